/*
 * Holds a package-visible list of three fixed title prefixes, filled once by the static
 * initializer when the class loads.
 */
package com.dalrevik.activities.login;

import java.util.ArrayList;

class LoginConstants {
    static ArrayList<String> titleCode = new ArrayList<>();

    static {
        titleCode.add("GoGo kod pidtverdjennya: ");
        titleCode.add("GoGo kod podtverjdenia: ");
        titleCode.add("GoGo submit code: ");
    }
}
