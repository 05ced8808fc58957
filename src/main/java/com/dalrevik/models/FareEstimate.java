/*
 * Requests a fare estimate for a route from the API and turns the returned per-car-type price
 * breakdowns into display text. Both calculate methods join the route points into one string and
 * send it with the start, finish, promo code and discount. They then copy the response's error
 * flag, description, entry list and the finish point into this instance. Next they pick a
 * breakdown for the requested car type, falling back to the default type and then to the first
 * entry. The listener receives the routes and a formatted fare from that breakdown.
 * setFareEstimateListener must be called before either calculate method, because both callbacks
 * use the listener directly. The formatting methods read one Breakdown, and when cost is positive
 * they scale a price by cost divided by the price multiplier.
 */
package com.dalrevik.models;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.utils.Constants;
import com.dalrevik.utils.StringFormatter;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FareEstimate {

    private static final String TAG = "FareEstimate";

    private boolean error;
    private String description;

    /**
     * Per-car-type entries from the latest response. Each load replaces the whole list, and
     * getBreakdownBasedOnCarType searches it.
     */
    private List<BreakdownData> data = new ArrayList<>();
    /**
     * Stays null until a response arrives, and getFare returns null while it is null.
     */
    private LatLng finishPoint;

    private FareEstimateListener fareEstimateListener;

    public void setFareEstimateListener(FareEstimateListener fareEstimateListener) {
        this.fareEstimateListener = fareEstimateListener;
    }

    /**
     * Reports through fareEstimateListener: first the route list, then the fare text with the
     * multiplier. It calls onError instead when the request fails or no breakdown can be found.
     */
    public void calculate(String carType, LatLng start, final LatLng finish, List<LatLng> points, Integer promoCodeId, Double discount) {

        StringBuilder routePoints = new StringBuilder();
        // Builds "lat,lng|lat,lng" with no trailing separator, and an empty list yields an empty
        // string. For example, points (1.0,2.0) and (3.0,4.0) give "1.0,2.0|3.0,4.0".
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            routePoints.append(point.latitude).append(",").append(point.longitude);

            if (i != points.size() - 1) {
                routePoints.append("|");
            }
        }

        ApiManager.getInstance().getFareEstimate(start.latitude, start.longitude, finish.latitude, finish.longitude, promoCodeId, discount, routePoints.toString(), new ApiCallbacks() {
            @Override
            public void fareEstimateLoaded(final FareEstimate fareEstimate) {

                // Remember the city the route belongs to
                if (fareEstimate.data != null && !fareEstimate.data.isEmpty()) {
                    // The tariff city of the first entry is taken as the route's city. It is
                    // written to the shared GeoCityPathManager field and saved on the order
                    // singleton.
                    int cityId = fareEstimate.data.get(0).getTariff().getCityId();
                    GeoCityPathManager.cityId = cityId;

                    OrderEntity orderEntity = OrderEntity.getInstance();
                    orderEntity.setCityId(cityId);
                    orderEntity.save();
                }

                // These fields must be copied before the lookups below, because
                // getBreakdownBasedOnCarType searches this instance's data, not the response
                // object.
                FareEstimate.this.error  = fareEstimate.error;
                FareEstimate.this.description  = fareEstimate.description;
                FareEstimate.this.data  = fareEstimate.data;
                FareEstimate.this.finishPoint = finish;

                // Fallback order: requested car type, then the default car type, then the first
                // entry's breakdown.
                Breakdown breakdown = getBreakdownBasedOnCarType(carType);

                if(breakdown == null) {
                    breakdown = getBreakdownBasedOnCarType(Constants.DEFAULT_CAR_TYPE);
                }

                if(breakdown == null && FareEstimate.this.data != null && !FareEstimate.this.data.isEmpty()) {
                    breakdown = FareEstimate.this.data.get(0).getBreakdown();
                }

                if (breakdown != null) {
                    fareEstimateListener.onRouteLoaded(breakdown.getRoutes());
                    // A cost of -1 makes getFareNumber use the unscaled price.
                    fareEstimateListener.onCalculated(getFare(breakdown, -1, false), breakdown.getPriceMultiplier());
                } else {
                    // Sends a missing breakdown down the same failure path, so the listener gets
                    // onError.
                    fareEstimateFailed(new Exception("breakdown == null"));
                }

            }

            @Override
            public void fareEstimateFailed(Exception e) {
                e.printStackTrace();
                fareEstimateListener.onError();
            }
        });
    }

    /**
     * Uses the same request and breakdown selection as calculate. Here the city is saved only
     * after a breakdown is found, and the callback also receives the tariff of every entry. The
     * listener still gets onRouteLoaded and onCalculated first.
     */
    public void calculateWithCallback(String carType, LatLng start, final LatLng finish, List<LatLng> points, Integer promoCodeId, Double discount, final FareEstimateCallback callback) {

        StringBuilder routePoints = new StringBuilder();
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            routePoints.append(point.latitude).append(",").append(point.longitude);

            if (i != points.size() - 1) {
                routePoints.append("|");
            }
        }

        ApiManager.getInstance().getFareEstimate(start.latitude, start.longitude, finish.latitude, finish.longitude, promoCodeId, discount, routePoints.toString(), new ApiCallbacks() {
            @Override
            public void fareEstimateLoaded(final FareEstimate fareEstimate) {

                FareEstimate.this.error = fareEstimate.error;
                FareEstimate.this.description = fareEstimate.description;
                FareEstimate.this.data  = fareEstimate.data;
                FareEstimate.this.finishPoint = finish;

                Breakdown breakdown = getBreakdownBasedOnCarType(carType);

                if(breakdown == null) {
                    breakdown = getBreakdownBasedOnCarType(Constants.DEFAULT_CAR_TYPE);
                }

                if(breakdown == null && FareEstimate.this.data != null && !FareEstimate.this.data.isEmpty()) {
                    breakdown = FareEstimate.this.data.get(0).getBreakdown();
                }

                if (breakdown != null) {
                    fareEstimateListener.onRouteLoaded(breakdown.getRoutes());
                    fareEstimateListener.onCalculated(getFare(breakdown, -1, false), breakdown.getPriceMultiplier());

                    if(fareEstimate == null) {
                        fareEstimateListener.onError();
                    } else if(fareEstimate.data != null) {
                        // A breakdown can only be found when data holds at least one entry, so
                        // get(0) has an element here.
                        int cityId = fareEstimate.data.get(0).getTariff().getCityId();
                        GeoCityPathManager.cityId = cityId;

                        OrderEntity orderEntity = OrderEntity.getInstance();
                        orderEntity.setCityId(cityId);
                        orderEntity.save();

                        // Holds one tariff per entry, duplicates included, in response order.
                        List<Tariff> tariffs = new ArrayList<>();
                        for(BreakdownData data: fareEstimate.data) {
                            tariffs.add(data.getTariff());
                        }

                        callback.calculatedFinished(tariffs);
                    }

                } else {
                    fareEstimateFailed(new Exception("breakdown == null"));
                }

            }

            @Override
            public void fareEstimateFailed(Exception e) {
                e.printStackTrace();
                fareEstimateListener.onError();
            }
        });
    }

    /**
     * Replaces the stored tariffs for the first entry's city in one transaction. It deletes every
     * Tariff row with that cityId, then inserts a Tariffs record holding each entry's tariff and
     * the current time in milliseconds. data must be non-empty, or get(0) throws.
     */
    private void updateLocalTariffs(final List<BreakdownData> data) {

        final int cityId = data.get(0).getTariff().getCityId();

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.executeTransaction(r -> {
                r.where(Tariff.class).equalTo("cityId", cityId).findAll().deleteAllFromRealm();
                Tariffs tariffs = new Tariffs();

                List<Tariff> list = new ArrayList<>();
                for (BreakdownData breakdownData : data) {
                    list.add(breakdownData.getTariff());
                }

                tariffs.setData(list);
                tariffs.setCreated(new Date().getTime());
                r.insertOrUpdate(tariffs);
            });
        } finally {
            // Closing in finally releases the default instance even when the transaction throws.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Builds text of the form prefix, number, currency symbol, separated by spaces. The prefix
     * comes from the "from" string resource and is empty for fixed prices. Returns null when no
     * finish point is set yet or breakdown is null.
     */
    public SpannableString getFare(Breakdown breakdown, double cost, boolean timing) {
        SpannableString spannableString = null;
        if (finishPoint != null && breakdown != null) {
            String from = App.getInstance().getString(R.string.from);
            if(breakdown.isFixedPrice()) {
                from = "";
            }

            // With a fixed price the text starts with a space, because the prefix is empty.
            String text = from + " " + getFareNumber(breakdown, cost) + " " + breakdown.getCurrencySymbol();
            spannableString = new SpannableString(text);
            ForegroundColorSpan fcsLightning = new ForegroundColorSpan(ContextCompat.getColor(App.getInstance(), R.color.lightningBlue));
            ForegroundColorSpan fcsDiscount = new ForegroundColorSpan(ContextCompat.getColor(App.getInstance(), R.color.fromPoint));
            if(cost >= 1){
                // The span starts after the prefix and its space and ends one character before the
                // end. With a 4-character prefix, fare 250 and symbol "$", the text has length 10
                // and indices 5 to 9 are colored, covering "250 ".
                spannableString.setSpan(fcsDiscount, from.length() + 1 , text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                spannableString.setSpan(fcsLightning, from.length() + 1, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return spannableString;
    }

    /**
     * Uses the bonus price when a bonus is applied, otherwise the plain price, and rounds to the
     * nearest integer. With positive cost the price is first scaled. For example, price 300,
     * multiplier 1.5 and cost 1.2 give round(240) = 240. Negative results become 0, and a null
     * breakdown gives 0.
     */
    public int getFareNumber(Breakdown breakdown, double cost) {
        if (breakdown == null) {
            return 0;
        }

        int fare;
        // A cost of 0 or -1, as passed from the calculate methods, uses the price as is.
        if (cost > 0) {
            if (breakdown.isIsBonusApplied()) {
                fare = (int) Math.round(breakdown.getPriceWithAppliedBonus() / breakdown.getPriceMultiplier() * cost);
            } else {
                fare = (int) Math.round(breakdown.getPrice() / breakdown.getPriceMultiplier() * cost);
            }
        } else {
            if (breakdown.isIsBonusApplied()) {
                fare = (int) Math.round(breakdown.getPriceWithAppliedBonus());
            } else {
                fare = (int) Math.round(breakdown.getPrice());
            }
        }

        fare = (fare < 0) ? 0 : fare;
        return fare;
    }

    /**
     * Returns the first entry whose car type equals carType, or null when data is null or nothing
     * matches.
     */
    public Breakdown getBreakdownBasedOnCarType(String carType) {
        if (data != null) {
            for (BreakdownData breakdownData : data) {
                if (breakdownData.getBreakdown().getCarType().equals(carType)) {
                    return breakdownData.getBreakdown();
                }
            }
        }
        Log.d(TAG, "getBreakdownBasedOnCarType: NULL");
        return null;
    }

    /**
     * cost is unboxed to double, so it must not be null. An unknown car type leads to a null
     * result through getFare.
     */
    public SpannableString getFareBasedOnCarType(String carType, Double cost) {
        Breakdown breakdown = getBreakdownBasedOnCarType(carType);
        return getFare(breakdown, cost, false);
    }

    public SpannableString getMaxMinFareBasedOnCarType(String carType, Double cost) {
        Breakdown breakdown = getBreakdownBasedOnCarType(carType);
        return getFare(breakdown, cost, true);
    }

    /**
     * Returns 1 rather than 0 when no breakdown matches the car type.
     */
    public double getEstimatedPrice(String carType) {
        Breakdown breakdown = getBreakdownBasedOnCarType(carType);
        if (breakdown != null) {
            if (breakdown.isIsBonusApplied()) {
                return breakdown.getPriceWithAppliedBonus();
            } else {
                return breakdown.getPrice();
            }
        }
        return 1;
    }

    /**
     * Truncates toward zero instead of rounding as getFareNumber does. For example, a minimum of
     * 99.9 with cost <= 0 gives "99" followed by the symbol.
     */
    public String getPriceMinimum(Breakdown breakdown, double cost) {
        int minimum = 0;
        if (breakdown == null) {
            return "";
        }
        if (cost > 0) {
            minimum = (int) ((breakdown.getPriceMinimum() / breakdown.getPriceMultiplier() * cost));
        } else {
            minimum = (int) breakdown.getPriceMinimum();
        }
        return String.valueOf(minimum) + breakdown.getCurrencySymbol();
    }

    public String getDistancePrice(Breakdown breakdown) {
        if (breakdown == null) {
            return "";
        }
        // The distance price is appended as returned, without fixed decimals, followed by the
        // distance formatted in kilometres.
        return breakdown.getDistancePrice() + breakdown.getCurrencySymbol() + " (" + StringFormatter.distanceFormatKm(breakdown.getDistance()) + ")";
    }

    /**
     * Scales the in-city price the same way as getFareNumber but keeps two decimals.
     * Locale.ENGLISH makes the separator a period, so 120.5 gives "120.50".
     */
    public String getDistanceInCityPrice(Breakdown breakdown, double cost) {
        if (breakdown == null) {
            return "";
        }

        double distance;

        if (cost > 0) {
            distance = (breakdown.getCityPrice() / breakdown.getPriceMultiplier() * cost);
        } else {
            distance = breakdown.getCityPrice();
        }
        return String.format(Locale.ENGLISH, "%.2f", distance) + breakdown.getCurrencySymbol();
    }

    public String getInCityDistance(Breakdown breakdown) {
        // Uses the device locale with one decimal, unlike the price methods. breakdown must not be
        // null.
        return App.getInstance().getApplicationContext().getString(R.string.distancePriceInCity, String.format(Locale.getDefault(),"%.1f", breakdown.getCityDistance()));
    }

    /**
     * Same scaling and two-decimal English formatting as getDistanceInCityPrice, applied to the
     * out-of-city price.
     */
    public String getDistanceOutCityPrice(Breakdown breakdown, double cost) {
        if (breakdown == null) {
            return "";
        }

        double distance;

        if (cost > 0) {
            distance = (breakdown.getOutCityPrice() / breakdown.getPriceMultiplier() * cost);
        } else {
            distance = breakdown.getOutCityPrice();
        }

        return String.format(Locale.ENGLISH, "%.2f", distance) + breakdown.getCurrencySymbol();

    }

    public String getOutCityDistance(Breakdown breakdown) {
        return App.getInstance().getApplicationContext().getString(R.string.distancePriceOutCity, String.format(Locale.getDefault(),"%.1f", breakdown.getOutCityDistance()));
    }

    /**
     * breakdown must not be null here.
     */
    public String getTimePrice(Breakdown breakdown, double cost) {

        double price;

        if (cost > 0) {
            price = (breakdown.getTimePrice() / breakdown.getPriceMultiplier() * cost);
        } else {
            price = breakdown.getTimePrice();
        }

        return String.format(Locale.ENGLISH, "%.2f", price) + breakdown.getCurrencySymbol();
    }

    public String getTime(Breakdown breakdown) {
        // The time is rounded to a whole number before it goes into the string resource.
        return App.getInstance().getString(R.string.timePrice, String.valueOf(Math.round(breakdown.getTime())));
    }

    /**
     * Returns a View visibility constant that can be passed straight to setVisibility. A price of
     * exactly zero hides the row.
     */
    public int isPriceInCityVisible(Breakdown breakdown) {
        return breakdown.getCityPrice() == 0 ? View.GONE : View.VISIBLE;
    }

    public int isPriceOutCityVisible(Breakdown breakdown) {
        return breakdown.getOutCityPrice() == 0 ? View.GONE : View.VISIBLE;
    }

    public String getFreeWaitingTime(Breakdown breakdown) {
        if (breakdown == null) {
            return "";
        } else {
            return StringFormatter.timeFormatMinutes(breakdown.getFreeWaitingTime() / 60); // seconds to minutes
        }
    }

}
