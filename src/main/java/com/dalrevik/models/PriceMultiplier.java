/*
 * Holds a price multiplier together with two flags, one for whether the user changed it and one
 * for whether the coefficient was increased. It is a plain mutable holder: the constructor sets
 * the value and clears both flags, and callers update them through the setters.
 */
package com.dalrevik.models;

import java.util.Locale;

public class PriceMultiplier {

    private double multiplier;
    private boolean wasChangedByUser;
    private boolean increasedCoeff;

    public PriceMultiplier(double multiplier){
        this.multiplier = multiplier;
        wasChangedByUser = false;
        increasedCoeff = false;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public String getFormattedMultiplier() {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, and %.2f
        // rounds to two places: 1.5 gives "1.50" and 1.234 gives "1.23".
        return String.format(Locale.ENGLISH, "%.2f", multiplier);
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    public boolean isWasChangedByUser() {
        return wasChangedByUser;
    }

    public void setWasChangedByUser(boolean wasChangedByUser) {
        this.wasChangedByUser = wasChangedByUser;
    }

    public boolean isIncreasedCoeff() {
        return increasedCoeff;
    }

    public void setIncreasedCoeff(boolean increasedCoeff){
        this.increasedCoeff = increasedCoeff;
    }
}
