/*
 * Runs the first screen the user sees. On creation it listens for referral data broadcast within
 * the app and stores an order described by an incoming deep link. It forwards to MainActivity when
 * a profile is stored locally or the server returns one. Otherwise it shows a pager of three
 * images with a tab indicator, plus buttons that open LoginSelectorActivity for login or, with the
 * registration extra, for registration. The Realm instance opened during the login check stays
 * open until onDestroy.
 */
package com.dalrevik.activities.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrevik.R;
import com.dalrevik.activities.BaseActivity;
import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.login.adapter.WelcomePagerAdapter;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.SystemUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeScreenActivity extends BaseActivity {

    public static final String REFERRING_PARAMS_KEY = "referring_params_key";
    public static final String REFERRING_PARAMS_BROADCAST_FILTER = "referring_params_broadcast_filter";

    private ViewPager2 mPager;
    private List<Integer> images;
    private TabLayout tabLayout;
    private CardView registration;
    private CardView login;
    private Realm realm;
    /**
     * Parses the string extra under REFERRING_PARAMS_KEY as JSON; missing extras, unparsable text
     * or an object with no keys leads to no handling.
     */
    private BroadcastReceiver branchDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            JSONObject referringParams = null;
            try {
                referringParams = new JSONObject(intent.getExtras() != null
                        ? intent.getExtras().getString(REFERRING_PARAMS_KEY, "")
                        : "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (referringParams != null && referringParams.length() > 0) {
                handleBranchDeepLinkData(referringParams);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome_screen);

        // Registered as not exported, so only broadcasts from this app reach it; it is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, branchDataReceiver,
                new IntentFilter(REFERRING_PARAMS_BROADCAST_FILTER),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // Runs before the login check so a linked order is saved even when this screen forwards at
        // once to MainActivity.
        handleDeepLink(getIntent());

        // finish inside the check does not end onCreate, so the views below are still set up on
        // that path.
        checkIsLogged();

        initViews();

        createDataList();

        WelcomePagerAdapter pagerAdapter = new WelcomePagerAdapter(images, this);
        mPager.setAdapter(pagerAdapter);

        attachTabsWithPager();

        setOnClickRegistration();

        setOnClickLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both the receiver and the Realm opened in checkIsLogged; any exception here is
        // swallowed.
        try {
            unregisterReceiver(branchDataReceiver);
            realm.close();
        } catch (Exception ignore) {
        }
    }

    private void checkIsLogged() {
        realm = Realm.getDefaultInstance();
        ProfileEntity profile = realm.where(ProfileEntity.class).findFirst();
        // A stored profile counts as logged in, so MainActivity opens without waiting for the
        // network. This screen is finished on this path.
        if (profile != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        // With no stored profile the server is asked. Only a successful reply forwards; on failure
        // this screen stays for login or registration.
        ApiManager.getInstance().getProfile(new ApiCallbacks() {
            @Override
            public void getProfile(boolean success, boolean isCache, ProfileEntity profileEntity) {
                if(success){
                    Intent intent = new Intent(WelcomeScreenActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void setOnClickLogin() {
        login.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginSelectorActivity.class));
        });
    }

    private void setOnClickRegistration() {
        registration.setOnClickListener(view -> {
            Intent intent = new Intent(WelcomeScreenActivity.this, LoginSelectorActivity.class);
            // This literal matches LoginSelectorActivity.IS_REG, which selects the registration
            // fragment there.
            intent.putExtra("is_registration", true);
            startActivity(intent);
        });
    }

    private void initViews() {
        mPager = findViewById(R.id.welcome_pager);
        tabLayout = findViewById(R.id.welcome_tab);
        registration = findViewById(R.id.button_registration);
        login = findViewById(R.id.button_login);
    }

    /**
     * Attaches the tab indicator to the pager, with one icon per page.
     */
    private void attachTabsWithPager() {
        new TabLayoutMediator(tabLayout, mPager, (tab, position) -> {
            tab.setIcon(R.drawable.tab_selector);
            mPager.setCurrentItem(tab.getPosition(), true);
        }).attach();
    }

    /**
     * Three entries, so the pager shows three pages and the mediator creates three tabs.
     */
    private void createDataList() {
        images = new ArrayList<>();
        images.add(R.drawable.img_enter_01);
        images.add(R.drawable.img_enter_02);
        images.add(R.drawable.img_enter_03);
    }

    /**
     * All three keys are required: a missing one throws before anything is stored or broadcast,
     * yet the flavor referral handling below still runs.
     */
    private void handleBranchDeepLinkData(JSONObject deepLinkData) {
        try {
            String addressFinish = deepLinkData.getString("addressFinish");
            String latitudeFinish = deepLinkData.getString("latitudeFinish");
            String longitudeFinish = deepLinkData.getString("longitudeFinish");

            SystemUtils.Log("address from branch: " + addressFinish + ", " + latitudeFinish + ", " + longitudeFinish);

            getSharedPreferences("Branch", MODE_PRIVATE).edit()
                    .putString("addressFinish", addressFinish)
                    .putString("latitudeFinish", latitudeFinish)
                    .putString("longitudeFinish", longitudeFinish)
                    .apply();

            // Notifies receivers of the Branch action that the finish address has been written to
            // the Branch preferences.
            sendBroadcast(new Intent("Branch"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Flavor.getInstance().handleBranchReferral(deepLinkData);

        SystemUtils.Log("deep link data: " + deepLinkData.toString());
    }

    /**
     * Reads query parameters such as from=50.45,30.52, which gives start latitude 50.45 and
     * longitude 30.52. The from parameter is required; to and oid are optional and leave the
     * finish coordinates and oid at zero.
     */
    private void handleDeepLink(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            OrderEntity entity = OrderEntity.getInstance();
            try {
                String startAddress = uri.getQueryParameter("from_str");
                String[] startCoordinates = TextUtils.split(uri.getQueryParameter("from"), ",");
                String finishAddress = uri.getQueryParameter("to_str");
                String oidParam = uri.getQueryParameter("oid");
                int oid = 0;
                if (oidParam != null)
                    oid = Integer.valueOf(oidParam);
                double stLat = Double.valueOf(startCoordinates[0]);
                double stLong = Double.valueOf(startCoordinates[1]);
                double finishLat = 0d;
                double finishLong = 0d;
                if (uri.getQueryParameter("to") != null) {
                    String[] finishCoordinates = TextUtils.split(uri.getQueryParameter("to"), ",");
                    finishLat = Double.valueOf(finishCoordinates[0]);
                    finishLong = Double.valueOf(finishCoordinates[1]);
                }
                // All parsing happens before any setter, so a malformed link throws into the catch
                // below and leaves the entity unchanged. The status is stored both on the entity
                // and in FragmentMain's static state.
                entity.setStatus(FragmentMain.OrderState.FROM_LINK.ordinal());
                FragmentMain.CurrentOrderState = FragmentMain.OrderState.FROM_LINK;
                entity.setAddressStart(startAddress);
                entity.setAddressFinish(finishAddress);
                entity.setLongitudeStart(stLong);
                entity.setLatitudeStart(stLat);
                entity.setLongitudeFinish(finishLong);
                entity.setLatitudeFinish(finishLat);
                entity.setOid(oid);
                // Waypoints are reset, so a linked order carries only its start and finish.
                entity.setWaypoints(new ArrayList<>());
                entity.save();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
