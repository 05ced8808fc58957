/*
 * Singleton wrapper over one private SharedPreferences file holding small user settings: payment
 * method, tutorial and tooltip flags, the friends-order flag, a driver wait counter and the last
 * map marker position. getInstance builds it lazily from the application object, and every setter
 * uses apply(), so a read right after a write sees the new value while the disk write happens in
 * the background.
 */
package com.dalrevik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrevik.App;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

public class PreferencesManager {
    private static final String PREF_NAME = "prefs";

    private static final String KEY_PAYMENT_METHOD = "payment_method";

    private static final String KEY_TUTORIAL_ORDER_CONFIRMATION = "tutorial_order_confirmation";
    private static final String KEY_IS_FRIENDS_ORDER = "IS_FRIENDS_ORDER";
    private static final String KEY_DRIVER_WAIT_ALERT = "driver_wait";
    private static final String KEY_LAST_MARKER_POSITION = "LAST_MARKER_POSITION";
    private static final String KEY_SHOW_GIFT_TOOLTIP = "show_gift_tooltip";

    private static PreferencesManager sInstance;

    private final SharedPreferences mPref;

    private PreferencesManager(Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads making the first call cannot create two instances;
     * App.getInstance() must already return the application.
     */
    public static synchronized PreferencesManager getInstance() {
        if (sInstance == null) {
            sInstance = new PreferencesManager(App.getInstance());
        }
        return sInstance;
    }

    public boolean getShowGiftTooltip() {
        return mPref.getBoolean(KEY_SHOW_GIFT_TOOLTIP, true);
    }

    public void setShowGiftTooltip(boolean show) {
        mPref.edit().putBoolean(KEY_SHOW_GIFT_TOOLTIP, show).apply();
    }

    public String getPaymentMethod() {
        // Falls back to "cash" when no method was ever stored.
        return mPref.getString(KEY_PAYMENT_METHOD, "cash");
    }

    public void setPaymentMethod(String paymentMethod) {
        mPref.edit().putString(KEY_PAYMENT_METHOD, paymentMethod).apply();
    }

    public int getShowDriverWaitAlert() {
        return mPref.getInt(KEY_DRIVER_WAIT_ALERT, 0);
    }

    public void setShowDriverWaitAlert(int waitAlert) {
        mPref.edit().putInt(KEY_DRIVER_WAIT_ALERT, waitAlert).apply();
    }

    public boolean getShowTutorialOrderConfirmation() {
        return mPref.getBoolean(KEY_TUTORIAL_ORDER_CONFIRMATION, true);
    }

    public void setShowTutorialOrderConfirmation(boolean show) {
        mPref.edit().putBoolean(KEY_TUTORIAL_ORDER_CONFIRMATION, show).apply();
    }


    /**
     * Both tutorial accessors share the order-confirmation key, so they always read and write the
     * same flag.
     */
    public boolean isShowTutorials() {
        return getShowTutorialOrderConfirmation();
    }

    public void setShowTutorials(boolean show) {
        setShowTutorialOrderConfirmation(show);
    }


    public void clearTutorials() {
        // Removing the key makes the next read fall back to the default true.
        mPref.edit().remove(KEY_TUTORIAL_ORDER_CONFIRMATION).apply();
    }

    public boolean isFriendsOrder() {
        return mPref.getBoolean(KEY_IS_FRIENDS_ORDER, false);
    }

    public void setFriendsOrder(boolean friendsOrder) {
        mPref.edit().putBoolean(KEY_IS_FRIENDS_ORDER, friendsOrder).apply();
    }

    public LatLng getLastMarkerPosition() {
        // When no position was saved, Gson parses the empty string to null, so callers must handle
        // a null LatLng.
        String savedString = mPref.getString(KEY_LAST_MARKER_POSITION, "");
        return new Gson().fromJson(savedString, LatLng.class);
    }

    public void setLastMarkerPosition(LatLng position) {
        String latLng = new Gson().toJson(position);
        mPref.edit().putString(KEY_LAST_MARKER_POSITION, latLng).apply();
    }


    public void clearAll() {
        // Wipes every key in the file, so all getters return their defaults afterwards.
        mPref.edit().clear().apply();
    }

    public void clear() {
        // Only resets the payment method to "cash"; every other key is left as it was.
        mPref.edit().putString(KEY_PAYMENT_METHOD, "cash").apply();
    }
}
