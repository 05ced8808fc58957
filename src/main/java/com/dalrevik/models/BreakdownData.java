package com.dalrevik.models;

/**
 * One entry of the fare estimate: a car type's tariff and its breakdown.
 */
public class BreakdownData {
    private Breakdown breakdown;
    private Tariff tariff;

    public Breakdown getBreakdown() {
        return breakdown;
    }

    public Tariff getTariff() {
        return tariff;
    }
}
