/*
 * Declares a public class in the managers package that has no members.
 */
package com.dalrevik.managers;

public class ApiManagerNominatim {
}
