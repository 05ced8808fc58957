/*
 * Declares the settings and behaviours that differ between app flavors: feature switches, defaults
 * such as car type, region and minimum distance, address and tariff text formatting, and work
 * whose results come back through the nested callback interfaces. Callers reach the active
 * implementation through Flavor.getInstance. Address lookup, card setup and splash completion
 * report through GetAddressCallback, AddCardConfigurationCallback and OnSplashFinishedListener
 * rather than through return values.
 */
package com.dalrevik.flavor;

import android.app.Activity;
import android.view.View;

import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.dalrevik.models.NominatimAddressModel;
import com.dalrevik.models.PlaceEntity;
import com.dalrevik.models.Tariff;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface FlavorConfiguration {
    String TAG = "FlavorConfiguration";

    boolean isPaymentEnabled();

    boolean isShareCoinsEnabled();
    
    boolean isDiscountEnabled();

    boolean isInvestorMenuItemEnabled();

    boolean showPaidRoadsText();

    boolean isStayTimeEnabled();

    int getMinDistance();

    String getDefaultCarType();

    String getDefaultRegion();

    void initPhoneButton(View phoneButton, ButtonEventListener eventListener);

    interface AddCardConfigurationCallback {
        /**
         * Receives the endpoint, the form fields to post, and a numeric pay type for adding a
         * card.
         */
        void onConfigurationLoaded(String url, Map<String, String> postData, int payType);
    }

    void loadAddCardConfiguration(AddCardConfigurationCallback callback);

    interface OnSplashFinishedListener {
        void onSplashFinished();
    }

    void performSplash(Activity splashActivity, OnSplashFinishedListener onSplashFinished);

    interface GetAddressCallback {
        void addressLoaded(PlaceEntity placeEntity);
    }

    /**
     * Returns a View visibility constant such as View.VISIBLE or View.GONE.
     */
    int logoTextVisibility();

    int logoImageVisibility();

    boolean paymentSberbankAvailable();

    boolean isGoGo();

    void handleBranchReferral(JSONObject branchReferringParams);

    /**
     * Returns the index into tariffs of the tab to show first.
     */
    int getTabPositionToSelect(List<Tariff> tariffs);

    String parseAddress(NominatimAddressModel response);

    String getInviteSubject();

    String getTariffDescription(Tariff tariff);

    void getAddressByLatLon(double latitude, double longitude, final GetAddressCallback callback);
}
