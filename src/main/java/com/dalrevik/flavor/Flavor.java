/*
 * Holds one process-wide FlavorConfiguration, fixed to GoGoFlavorConfiguration when the class
 * loads.
 */
package com.dalrevik.flavor;

public class Flavor {
    private static final FlavorConfiguration ourInstance = new GoGoFlavorConfiguration();

    public static FlavorConfiguration getInstance() {
        return ourInstance;
    }

    private Flavor() {
    }
}
