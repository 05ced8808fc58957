/*
 * Supplies the GoGo flavor's answers to FlavorConfiguration; most methods return fixed switches
 * and defaults, and a few do real work. parseAddress turns a Nominatim display name into a short
 * street-first line, and getTariffDescription builds a multi-line price summary from string
 * resources. getAddressByLatLon turns a reverse-geocoding response from ApiManager into a
 * PlaceEntity. Card setup builds a payment URL and token form synchronously, and the splash waits
 * a fixed delay on a view before notifying its listener.
 */
package com.dalrevik.flavor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.geocoder.GeocoderReverseResponse;
import com.dalrevik.models.NominatimAddressModel;
import com.dalrevik.models.PlaceEntity;
import com.dalrevik.models.Tariff;
import com.dalrevik.utils.Constants;
import com.dalrevik.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GoGoFlavorConfiguration implements FlavorConfiguration {
    @Override
    public boolean isGoGo() {
        return true;
    }

    @Override
    public String parseAddress(NominatimAddressModel response) {
        // Requires a non-null address, since each comparison below dereferences it.
        NominatimAddressModel.AddressBean address = response.getAddress();
        // Drop display-name parts that are known address fields, then append those fields in a fixed order
        ArrayList<String> addressParts = new ArrayList<>(Arrays.asList(response.getDisplay_name().split(", ")));
        // Iterating backwards keeps the indices of unvisited parts valid as matches are removed;
        // parts that match no field keep their original order at the front.
        for (int i = addressParts.size() - 1; i >= 0; i--) {
            String partOfAddress = addressParts.get(i);
            if (partOfAddress.equals(address.getVillage()) || partOfAddress.equals(address.getTown())
                    || partOfAddress.equals(address.getSuburb())
                    || partOfAddress.equals(address.getState()) || partOfAddress.equals(address.getRoad())
                    || partOfAddress.equals(address.getNeighbourhood())
                    || partOfAddress.equals(address.getResidential()) || partOfAddress.equals(address.getPostcode())
                    || partOfAddress.equals(address.getHouse_number()) || partOfAddress.equals(address.getCounty())
                    || partOfAddress.equals(address.getCountry()) || partOfAddress.equals(address.getCity())) {
                addressParts.remove(i);
            }
        }
        // Example: display name "12, Main St, Kyiv, Ukraine" with road Main St, house number 12,
        // city Kyiv, country Ukraine and no suburb or county loses every part. It then gets Main
        // St, 12, null, null, null, Kyiv, which is joined as "Main St, 12, Kyiv". State, county,
        // country, postcode, neighbourhood and residential are never added back.
        addressParts.add(address.getRoad());
        addressParts.add(address.getHouse_number());

        addressParts.add(address.getSuburb());
        addressParts.add(address.getVillage());
        addressParts.add(address.getTown());
        // The city is added only when both suburb and county are null, so a county alone leaves
        // the city out.
        if (address.getSuburb() == null && address.getCounty() == null) {
            addressParts.add(address.getCity());
        }
        // Removes every empty or null part, including the null fields just added.
        addressParts.removeAll(Arrays.asList("", null));
        return TextUtils.join(", ", addressParts);
    }

    @Override
    public String getTariffDescription(Tariff tariff) {
        // Minimum fare for the shortest trip: the base price plus the per-minute and per-km rates
        // times their minimums; for example 30 + 2×5 + 8×3 = 64.
        float price = (float) (tariff.getPriceMinimum()
                + (tariff.getPricePerMinute() * tariff.getMinuteMinimum())
                + (tariff.getPricePerKm() * tariff.getKmMinimum()));

        String priceString = Double.toString(price);
        String currency = tariff.getCurrencySymbol();
        StringBuilder sb = new StringBuilder();
        // When the computed minimum is 0 these two lines are skipped, and the text then starts
        // with a newline if any later rate is nonzero; each rate line below appears only when that
        // rate is nonzero.
        if (price != 0) {
            /* Min price for shortest trip duration */
            sb.append(App.getInstance().getString(R.string.priceMinimal) + " " + price + " " + currency);
            sb.append("\n");
            sb.append(App.getInstance().getString(R.string.priceStart) + " " + tariff.getPriceMinimum() + " " + currency);
        }
        if (tariff.getPricePerKm() != 0) {
            /* Price per km */
            sb.append("\n");
            sb.append(App.getInstance().getString(R.string.pricePerKm) + " " + tariff.getPricePerKm() + " " + currency);
        }
        if (tariff.getPricePerKmOutCity() != 0) {
            /* Price per km out city */
            sb.append("\n");
            sb.append(App.getInstance().getString(R.string.pricePerKmOutCity) + " "
                    + tariff.getPricePerKmOutCity() + " " + currency);
        }
        if (tariff.getPricePerMinute() != 0) {
            /* Price per min */
            sb.append("\n");
            sb.append(App.getInstance().getString(R.string.pricePerMin) + " " + tariff.getPricePerMinute() + " " + currency);
        }
        return sb.toString();
    }

    @Override
    public void getAddressByLatLon(double latitude, double longitude, final GetAddressCallback callback) {
        getPlaceByLatLong(latitude, longitude, callback);
    }

    private void getPlaceByLatLong(final double latitude, final double longitude, final GetAddressCallback callback) {
        ApiManager.getInstance().fetchAddressByLatLon(latitude, longitude, new ApiCallbacks() {
            @Override
            public void addressLoaded(GeocoderReverseResponse response) {
                PlaceEntity place = new PlaceEntity();

                Log.d(FlavorConfiguration.TAG, "address name: " + response.getData().getName());
                // A null name or description becomes an empty string, so the place's primary and
                // secondary text are never null; response.getData() itself must be non-null.
                if (response.getData().getName() != null) {
                    place.setPrimaryText(response.getData().getName());
                } else {
                    place.setPrimaryText("");
                }
                if (response.getDescription() != null) {
                    place.setSecondaryText(response.getDescription());
                } else {
                    place.setSecondaryText("");
                }

                // Stores the requested coordinates, not any returned by the geocoder, and stamps
                // the current time in milliseconds.
                place.setLatitude(latitude);
                place.setLongitude(longitude);
                place.setTimestamp(System.currentTimeMillis());
                place.setPlaceId(response.getData().getId());

                callback.addressLoaded(place);
            }
        });
    }


    @Override
    public int getTabPositionToSelect(List<Tariff> tariffs) {
        // Returns the first tariff whose car type equals Constants.DEFAULT_CAR_TYPE, or 0 when
        // none match or the list is empty; a null car type throws NullPointerException.
        for (int i = 0; i < tariffs.size(); i++) {
            if (tariffs.get(i).getCarType().equals(Constants.DEFAULT_CAR_TYPE)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int logoImageVisibility() {
        return View.GONE;
    }

    @Override
    public int logoTextVisibility() {
        return View.VISIBLE;
    }

    @Override
    public String getDefaultRegion() {
        return "UA";
    }

    @Override
    public boolean paymentSberbankAvailable() {
        return false;
    }

    @Override
    public void handleBranchReferral(JSONObject branchReferringParams) {

    }

    @Override
    public String getDefaultCarType() {
        return "comfort";
    }

    @Override
    public void initPhoneButton(View phoneButton, ButtonEventListener eventListener) {

    }


    @Override
    public void loadAddCardConfiguration(AddCardConfigurationCallback callback) {
        // The host resource is concatenated as is, so it must already end with its own path
        // separator.
        String paymentUrl = App.getInstance().getString(R.string.host_new_url) + "payment/addcc";
        Map<String, String> postData = new HashMap<>();
        // Posts the token from SystemUtils under customerToken; the callback is invoked
        // synchronously, before this method returns.
        postData.put("customerToken", SystemUtils.getToken());
        int payType = 4;

        callback.onConfigurationLoaded(paymentUrl, postData, payType);
    }

    @Override
    public String getInviteSubject() {
        return "GoGo";
    }

    @Override
    public int getMinDistance() {
        return 15000;
    }


    @Override
    public void performSplash(Activity splashActivity, final OnSplashFinishedListener onSplashFinished) {
        // The activity layout must contain R.id.image, since findViewById's result is used
        // directly; the listener runs 1000 ms later through that view's message queue, on the UI
        // thread.
        splashActivity.findViewById(R.id.image).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashFinished.onSplashFinished();
            }
        }, 1000);
    }

    @Override
    public boolean isInvestorMenuItemEnabled() {
        return false;
    }

    @Override
    public boolean isPaymentEnabled() {
        return true;
    }

    @Override
    public boolean isShareCoinsEnabled() {
        return false;
    }
    
    @Override
    public boolean isDiscountEnabled() {
        return true;
    }

    @Override
    public boolean showPaidRoadsText() {
        return false;
    }

    @Override
    public boolean isStayTimeEnabled() {
        return true;
    }
}
