/*
 * Tells which end of a ride an address fills: its start or its finish.
 */
package com.dalrevik.utils;

public enum AddressType {
    START, FINISH
}
