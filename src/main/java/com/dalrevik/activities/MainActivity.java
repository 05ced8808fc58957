/*
 * Hosts the app's main screen. On creation it sends the user to the welcome screen when no auth
 * token is stored; otherwise it builds the toolbar, the navigation drawer and a FragmentMain whose
 * child container holds the order-flow fragments. Those fragments change the toolbar through the
 * public mode methods (orderActive, search, ride and others), each of which sets the header text,
 * font, gift button and drawer or back indicator, while setCustomToolBarConfigs restores the
 * default look. A Realm instance opened in onCreate and closed in onDestroy is shared by the auth
 * check, the profile header and the profile callback. onNewIntent rewrites the shared OrderEntity
 * from JSON extras before rebuilding fragments, and activity results, permission results and back
 * presses are forwarded to FragmentMain and its children.
 */
package com.dalrevik.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.activities.favoritePlaces.FavoritePlacesActivity;
import com.dalrevik.activities.login.WelcomeScreenActivity;
import com.dalrevik.activities.shareCoins.ShareCoinsActivity;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.BoughtStickerCategories;
import com.dalrevik.apimodels.OrderHistory;
import com.dalrevik.apimodels.StickerCategory;
import com.dalrevik.apimodels.VersionResponse;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.fragments.order.FragmentOrderConfirmation;
import com.dalrevik.fragments.search.SearchFragment;
import com.dalrevik.helpers.OnBackPressed;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.Constants;
import com.dalrevik.utils.ImageUtil;
import com.dalrevik.utils.PreferencesManager;
import com.dalrevik.utils.SystemUtils;
import com.dalrevik.views.AlertDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Main activity which manages fragments, which are representing main app functionality
 */

public class MainActivity extends CommonActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    /**
     * Request code passed to the Play Services error dialog in checkPlayServices; no result
     * handling for it appears in onActivityResult.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * SharedPreferences key in the "Settings" file under which requestComment stores the
     * millisecond time of its first call.
     */
    private static final String COMMENT_TAG = "COMMENT_TAG";
    private Toolbar toolbar;
    private ActionBarDrawerToggle toggle;
    /**
     * Options menu captured by onCreateOptionsMenu; it stays null until the framework calls that
     * method, so callers of getMenu must allow for null.
     */
    private Menu menu;

    private GeoCityPathManager geocodeManager;
    /**
     * Cached profile row, set by checkAuth and by onResume; onResume fills the drawer header from
     * it only when it is non-null and still valid in Realm.
     */
    private ProfileEntity profileEntity;

    private View headerLayout;
    /**
     * The fragment whose child FragmentManager holds the order-flow screens; it is reassigned
     * whenever setDefaultFragment runs, and the back, permission and result handlers all go
     * through it.
     */
    public FragmentMain fragmentMain;
    /**
     * Receives request-code-1 results in onActivityResult; nothing in this class assigns it, so it
     * must be set from outside or the call there throws and is only logged.
     */
    public FragmentOrderConfirmation fragmentOrderConfirmation;

    BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Not read or written by any code in this class.
     */
    private boolean taximeter;

    /**
     * Activity-scoped Realm opened in onCreate before checkAuth needs it and closed in onDestroy;
     * it must not be closed elsewhere, because onResume and the profile callback still query it.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        TextView header = (TextView) findViewById(R.id.header);
        ImageView logoImage = (ImageView) findViewById(R.id.logo_image);
        // The flavor decides whether the header shows a text logo, an image logo or both.
        header.setVisibility(Flavor.getInstance().logoTextVisibility());
        logoImage.setVisibility(Flavor.getInstance().logoImageVisibility());

        // Profile fetch starts before the auth check; if it fails, updateProfileCallback deletes
        // the local profile and runs checkAuth again, which may redirect to the welcome screen
        // even after setup finishes.
        ApiManager.getInstance().getProfile(updateProfileCallback);

        // A stored "bonus" payment method is reset to "cash" on every creation, so it never
        // carries over into a new session.
        if (PreferencesManager.getInstance().getPaymentMethod().equals("bonus")) {
            PreferencesManager.getInstance().setPaymentMethod("cash");
        }

        // Sets FirstLaunch to true in the "CarTabs" preferences on every creation, before the auth
        // check, so it happens even when the activity then finishes; the log line reports only
        // whether a token exists, never the token.
        SharedPreferences.Editor editorTabs = getSharedPreferences("CarTabs", Context.MODE_PRIVATE).edit();
        Log.d(TAG, "TOKEN present: " + (SystemUtils.getToken() != null));
        editorTabs.putBoolean("FirstLaunch", true);
        editorTabs.apply();

        // Must be opened before checkAuth, which queries ProfileEntity through this instance;
        // onDestroy closes it even when checkAuth finishes the activity right away.
        realm = Realm.getDefaultInstance();

        // With no token the welcome screen is started and this activity finishes, so all remaining
        // setup is skipped and toolbar, toggle and fragmentMain stay null.
        if (checkAuth()) {
            return;
        }

        ApiManager.getInstance().updatePromoCode();
        ApiManager.getInstance().updateDeviceInfo();

        toolbar = initHeader();

        // setDefaultFragment must run before the permission listener and the onNewIntent and back
        // handlers, because all of them use fragmentMain's child FragmentManager.
        fragmentMain = setDefaultFragment();

        // Only the denial callback of this listener has behavior: its dialog's OK shows
        // SearchFragment for manual entry, cancel hides the dialog, and the comment callback is
        // empty.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        AlertDialog dialog = new AlertDialog(MainActivity.this, "Enter manually",
                                "", "OK");
                        dialog.setCancelable(true);
                        dialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
                            @Override
                            public void onTapOk() {
                                presentSearchFragment();
                            }

                            @Override
                            public void onTapCancel() {
                                dialog.hide();
                            }

                            @Override
                            public void onTapAddComment(String comment, boolean shouldDriverCall) {

                            }
                        });
                    }

                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {}

                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                });

        // initDrawer needs the toolbar from initHeader, since the drawer toggle is bound to it; it
        // also sets the toggle that the toolbar mode methods use later.
        initDrawer();
        // Hides the investor item in every case; it does not depend on the flavor.
        hideMenuItemForGoGo();
        // Hides the payment item whenever the flavor is not GoGo.
        hideMenuItemPaymentForXcar();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header is view 0 of the navigation view; tapping it opens the profile screen the
        // same way the nav_profile menu item does.
        headerLayout = navigationView.getHeaderView(0);

        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProfile();
            }
        });

        View footerView = findViewById(R.id.footerView);
        TextView versionCode = (TextView) findViewById(R.id.version_code);
        // Stays 0 when the package lookup fails, so the footer then shows version 0 rather than
        // crashing.
        int code = 0;
        try {
            code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode.setText(String.format(getString(R.string.version_draw_menu), code));

        // Tries the store link first and falls back to the web URL when no installed app can
        // handle the store intent.
        footerView.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.driver_app_market))));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.driver_app_url))));
            }
        });

        // Each tap logs the promo analytics event before opening GiftActivity.
        getToolbar().findViewById(R.id.giftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().getAnalytics().logEvent("Promo_screen_open_inapp");
                Intent giftIntent = new Intent(MainActivity.this, GiftActivity.class);
                startActivity(giftIntent);
            }
        });

        // The share-coins item's visibility is decided by the flavor alone.
        navigationView.getMenu().findItem(R.id.nav_share_coins).setVisible(Flavor.getInstance().isShareCoinsEnabled());

        // A second profile fetch, issued after the drawer exists, with the same callback as the
        // first.
        ApiManager.getInstance().getProfile(updateProfileCallback);

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        try {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        // Runs last because it changes the coupons item in the navigation menu set up above.
        getBoughtCertificates();
    }

    /**
     * Replaces whatever is in the order container of fragmentMain with a fresh SearchFragment;
     * fragmentMain must be non-null and attached for its child FragmentManager to be usable.
     */
    public void presentSearchFragment() {
        fragmentMain.getChildFragmentManager().beginTransaction()
                .replace(R.id.main_contener_order, new SearchFragment())
                .commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");

        // The friends-order flag is cleared on every new intent and set again below only when a
        // friend's order arrives.
        PreferencesManager.getInstance().setFriendsOrder(false);

        Bundle extras = intent.getExtras();
        if (extras != null) {

            boolean removeFriendsOrder = extras.getBoolean("REMOVE_FRIENDS_ORDER", false);

            // Both extras default to an empty string, for which Gson returns null, so a missing
            // extra simply fails its branch test; repeat_order wins over FRIEND_ORDER_JSON, which
            // wins over REMOVE_FRIENDS_ORDER.
            OrderHistory order = new GsonBuilder().create().fromJson(extras.getString("FRIEND_ORDER_JSON", ""), OrderHistory.class);
            OrderHistory orderFromLink = new GsonBuilder().create().fromJson(extras.getString("repeat_order", ""), OrderHistory.class);

            if (orderFromLink != null) {
                // Rebuilds the shared order from the link's route and payment, forces the default
                // car type, marks the state FROM_LINK and persists it before showing the
                // confirmation screen; id and status from the link are not copied.
                OrderEntity orderEntity = OrderEntity.getInstance();
                orderEntity.setCarType(Constants.DEFAULT_CAR_TYPE);
                orderEntity.setPaymentMethod(orderFromLink.getPaymentMethod());
                orderEntity.setLatitudeStart(orderFromLink.getLatitudeStart());
                orderEntity.setLongitudeStart(orderFromLink.getLongitudeStart());
                orderEntity.setAddressStart(orderFromLink.getAddressStart());
                orderEntity.setLatitudeFinish(orderFromLink.getLatitudeFinish());
                orderEntity.setLongitudeFinish(orderFromLink.getLongitudeFinish());
                orderEntity.setAddressFinish(orderFromLink.getAddressFinish());
                orderEntity.setWaypoints(orderFromLink.getWaypointsArray());
                orderEntity.setStatus(FragmentMain.OrderState.FROM_LINK.ordinal());
                orderEntity.save();

                // This local variable is separate from the field with the same name; the field is
                // not assigned here.
                FragmentOrderConfirmation fragmentOrderConfirmation = FragmentOrderConfirmation.Companion.newInstance();

                Fragment fragment = fragmentMain.getChildFragmentManager().findFragmentById(R.id.main_contener_order);

                // commitAllowingStateLoss lets the swap go through even when the activity state
                // was already saved, which a plain commit would reject with an exception.
                if (fragment != null) {
                    fragmentMain.getChildFragmentManager().beginTransaction()
                            .remove(fragment)
                            .replace(R.id.main_contener_order, fragmentOrderConfirmation)
                            .commitAllowingStateLoss();
                } else {
                    fragmentMain.getChildFragmentManager().beginTransaction()
                            .replace(R.id.main_contener_order, fragmentOrderConfirmation)
                            .commitAllowingStateLoss();
                }


            } else if (order != null) {
                // A friend's order keeps its server id and status, unlike the link branch; the
                // default fragment is recreated only after the save so it starts from the stored
                // order.
                PreferencesManager.getInstance().setFriendsOrder(true);

                OrderEntity orderEntity = OrderEntity.getInstance();
                orderEntity.setId(order.getId());
                orderEntity.setStatus(order.getStatus());
                orderEntity.setCarType(Constants.DEFAULT_CAR_TYPE);
                orderEntity.setPaymentMethod(order.getPaymentMethod());
                orderEntity.setLatitudeStart(order.getLatitudeStart());
                orderEntity.setLongitudeStart(order.getLongitudeStart());
                orderEntity.setAddressStart(order.getAddressStart());
                orderEntity.setLatitudeFinish(order.getLatitudeFinish());
                orderEntity.setLongitudeFinish(order.getLongitudeFinish());
                orderEntity.setAddressFinish(order.getAddressFinish());

                orderEntity.save();
                fragmentMain = setDefaultFragment();
            } else if (removeFriendsOrder) {
                // Deletes the stored order before recreating the default fragment, so the new
                // fragment does not see the old order.
                OrderEntity.getInstance().remove();
                fragmentMain = setDefaultFragment();
            } else {
                fragmentMain = setDefaultFragment();
            }
        } else {
            fragmentMain = setDefaultFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // isValid is false once the Realm row is deleted, as removeProfile does when the fetch
        // fails, so the header is left alone in that case.
        if (profileEntity != null) {
            if (profileEntity.isValid()) {
                ImageView imageView = (ImageView) headerLayout.findViewById(R.id.avatarImage);
                ((TextView) headerLayout.findViewById(R.id.name)).setText(profileEntity.getName());

                // The avatar loads asynchronously; the default profile image shows until the
                // thumbnail arrives or if loading fails.
                Picasso.get()
                        .load(ImageUtil.getImageThumbnail(profileEntity.getPhotoThumb()))
                        .placeholder(R.drawable.profle_default)
                        .into(imageView);
            }
        } else {
            // With no cached profile, only the field is loaded here; the header is filled on the
            // next onResume.
            profileEntity = realm.where(ProfileEntity.class).findFirst();
        }

        // Runs on every resume, but checkVersion itself skips the request once the app-wide
        // version flag is set.
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; the field is never reopened, so nothing may use it
        // after this.
        realm.close();
    }

    /**
     * Drawer items for profile, payment, coupons, balance, favorites, history and share coins
     * close the drawer first; support, investor and promo open their screens with the drawer left
     * open.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            showProfile();
        } else if (id == R.id.nav_payment) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            Intent paymentIntent = new Intent(this, PaymentActivity.class);
            startActivity(paymentIntent);
        } else if (id == R.id.nav_coupons) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            Intent couponsIntent = new Intent(this, CouponCategoryActivity.class);
            startActivity(couponsIntent);
        } else if (id == R.id.nav_balance) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            Intent balanceIntent = new Intent(this, BalanceActivity.class);
            startActivity(balanceIntent);
        } else if (id == R.id.nav_favorites) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            Intent favoritesIntent = new Intent(this, FavoritePlacesActivity.class);
            startActivity(favoritesIntent);
        } else if (id == R.id.nav_history) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            Intent historyIntent = new Intent(this, OrdersHistoryActivity.class);
            startActivity(historyIntent);
        } else if (id == R.id.nav_share_coins) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            Intent shareCoinsIntent = new Intent(this, ShareCoinsActivity.class);
            startActivity(shareCoinsIntent);
        } else if (id == R.id.nav_support) {
            Intent supportService = new Intent(this, SupportServiceActivity.class);
            startActivity(supportService);
        } else if (id == R.id.nav_investor) {
            Intent investorService = new Intent(this, InvestotrActivity.class);
            startActivity(investorService);
        } else if (id == R.id.promo) {
            Intent promo = new Intent(this, PromoCodesActivity.class);
            startActivity(promo);
        }

        // Returning false tells NavigationView not to show the tapped item as selected, so no item
        // stays highlighted.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        // Request code 1 is also passed to the confirmation fragment; any exception from it,
        // including when that field is unset, is only logged.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            try {
                fragmentOrderConfirmation.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // super hands a result to the fragment that started the screen for it.
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to fragmentMain, even one already handled above, so its
        // handler must accept request code 1 too.
        if (fragmentMain != null) {
            fragmentMain.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Permission results are forwarded to fragmentMain so its fragments can react to grants they
     * asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fragmentMain != null) {
            fragmentMain.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Returning true lets the menu be displayed; the reference kept is the one getMenu hands
        // out.
        return true;
    }

    private void hideMenuItemForGoGo() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        MenuItem menu_nav_investor = menu.findItem(R.id.nav_investor);
        menu_nav_investor.setVisible(false);
    }

    private void hideMenuItemPaymentForXcar() {
        if (!Flavor.getInstance().isGoGo()) {
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            Menu menu = navigationView.getMenu();
            MenuItem menu_nav_payment = menu.findItem(R.id.nav_payment);
            menu_nav_payment.setVisible(false);
        }
    }

    /**
     * Removes the old toggle's listener before creating a new one, so repeated calls from
     * setCustomToolBarConfigs do not stack drawer listeners; syncState then matches the indicator
     * to the drawer's current open state.
     */
    private void initDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null && toggle != null) {
            drawer.removeDrawerListener(toggle);
        }
        toggle = new ActionBarDrawerToggle(this, drawer, getToolbar(),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawer != null) {
            drawer.addDrawerListener(toggle);
        }
        toggle.syncState();
    }

    public Menu getMenu() {
        return menu;
    }

    private ActionBarDrawerToggle getToggle() {
        return toggle;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Order-entry mode: large header text reading where_you_go, gift button hidden, Roboto font,
     * drawer icon replaced by a black back arrow. Returns early if initHeader never ran.
     */
    public void orderActive() {
        if (getToolbar() == null) {
            return;
        }
        Drawable arrowDrawable = ContextCompat.getDrawable(this, R.drawable.abc_back_material);
        arrowDrawable.setColorFilter(ContextCompat.getColor(this, android.R.color.black), PorterDuff.Mode.SRC_ATOP);

        // getDimension returns pixels while setTextSize(float) takes scaled pixels, so dividing by
        // density turns the resource back into sp units; a 54px dimension at density 3.0 gives 18.
        final float scale = getResources().getDimension(R.dimen.text_size_large) / getResources().getDisplayMetrics().density;
        ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
        ((TextView) getToolbar().findViewById(R.id.header)).setText(getResources().getString(R.string.where_you_go));
        getToolbar().findViewById(R.id.giftButton).setVisibility(View.INVISIBLE);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
        getToggle().setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrowDrawable);
    }

    /**
     * Same layout as orderActive but titled confirmation; a null toolbar is skipped through the if
     * rather than an early return.
     */
    public void orderActiveConfirmation() {
        if (getToolbar() != null) {
            Drawable arrowDrawable = ContextCompat.getDrawable(this, R.drawable.abc_back_material);
            arrowDrawable.setColorFilter(ContextCompat.getColor(this, android.R.color.black), PorterDuff.Mode.SRC_ATOP);

            final float scale = getResources().getDimension(R.dimen.text_size_large) / getResources().getDisplayMetrics().density;
            ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
            ((TextView) getToolbar().findViewById(R.id.header)).setText(getResources().getString(R.string.confirmation));
            getToolbar().findViewById(R.id.giftButton).setVisibility(View.INVISIBLE);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
            getToggle().setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(arrowDrawable);
        }
    }

    /**
     * Restores the default toolbar: logo-sized app name in Montserrat, gift button visible, drawer
     * indicator on, no up arrow. Any exception, such as a null toolbar, is swallowed silently.
     */
    public void setCustomToolBarConfigs() {
        try {
            float scale = getResources().getDimension(R.dimen.logo_font_size) / getResources().getDisplayMetrics().density;
            ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
            getToolbar().findViewById(R.id.giftButton).setVisibility(View.VISIBLE);
            ((TextView) getToolbar().findViewById(R.id.header)).setText(getString(R.string.app_name));
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.ttf");
            ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
            getToggle().setDrawerIndicatorEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // Each call replaces the drawer toggle and its drawer listener; getToggle()
            // returns the newest one.
            initDrawer();
        } catch (Exception e) {
        }
    }

    /**
     * Status mode for driver search: caller-supplied header, no up arrow and no drawer indicator,
     * so the user has neither; exceptions are swallowed without logging.
     */
    public void orderSearchingDriver(String text) {
        try {
            float scale = getResources().getDimension(R.dimen.text_size_large) / getResources().getDisplayMetrics().density;
            ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
            ((TextView) getToolbar().findViewById(R.id.header)).setText(text);
            getToolbar().findViewById(R.id.giftButton).setVisibility(View.INVISIBLE);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
            getToggle().setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(null);
        } catch (Exception e) {
        }
    }

    /**
     * Same layout as orderSearchingDriver with caller-supplied text, except that failures are
     * printed.
     */
    public void orderSubmitted(String text) {
        try {
            float scale = getResources().getDimension(R.dimen.text_size_large) / getResources().getDisplayMetrics().density;
            ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
            ((TextView) getToolbar().findViewById(R.id.header)).setText(text);
            getToolbar().findViewById(R.id.giftButton).setVisibility(View.INVISIBLE);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
            getToggle().setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout again for the driver-arrived state, with caller-supplied header text.
     */
    public void driverCame(String text) {
        try {
            float scale = getResources().getDimension(R.dimen.text_size_large) / getResources().getDisplayMetrics().density;
            ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
            ((TextView) getToolbar().findViewById(R.id.header)).setText(text);
            getToolbar().findViewById(R.id.giftButton).setVisibility(View.INVISIBLE);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
            getToggle().setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same no-navigation layout titled with the ride string resource.
     */
    public void ride() {
        try {
            float scale = getResources().getDimension(R.dimen.text_size_large) / getResources().getDisplayMetrics().density;
            ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
            ((TextView) getToolbar().findViewById(R.id.header)).setText(getResources().getString(R.string.ride));
            getToolbar().findViewById(R.id.giftButton).setVisibility(View.INVISIBLE);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
            getToggle().setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Search mode: empty header and a black back arrow in place of the drawer icon; does nothing
     * before initHeader has set the toolbar.
     */
    public void search() {
        if (getToolbar() == null) {
            return;
        }

        Drawable arrowDrawable = ContextCompat.getDrawable(this, R.drawable.abc_back_material);
        arrowDrawable.setColorFilter(ContextCompat.getColor(this, android.R.color.black), PorterDuff.Mode.SRC_ATOP);

        final float scale = getResources().getDimension(R.dimen.text_size_large) / getResources().getDisplayMetrics().density;
        ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
        ((TextView) getToolbar().findViewById(R.id.header)).setText("");
        getToolbar().findViewById(R.id.giftButton).setVisibility(View.INVISIBLE);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
        getToggle().setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrowDrawable);
    }

    /**
     * Like search mode but titled payment_and_comment; the header text is set from the resource id
     * directly.
     */
    public void paymentAndComment() {
        if (getToolbar() == null) {
            return;
        }

        Drawable arrowDrawable = ContextCompat.getDrawable(this, R.drawable.abc_back_material);
        arrowDrawable.setColorFilter(ContextCompat.getColor(this, android.R.color.black), PorterDuff.Mode.SRC_ATOP);

        final float scale = getResources().getDimension(R.dimen.text_size_large) / getResources().getDisplayMetrics().density;
        ((TextView) getToolbar().findViewById(R.id.header)).setTextSize(scale);
        ((TextView) getToolbar().findViewById(R.id.header)).setText(R.string.payment_and_comment);
        getToolbar().findViewById(R.id.giftButton).setVisibility(View.INVISIBLE);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        ((TextView) getToolbar().findViewById(R.id.header)).setTypeface(typeFace);
        getToggle().setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrowDrawable);
    }

    private void showProfile() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        Intent profileIntent = new Intent(MainActivity.this, ProfileActivity.class);
        startActivity(profileIntent);
    }

    /**
     * Opens its own Realm so the delete runs in a transaction that is closed in finally even if it
     * fails; every ProfileEntity row is deleted, which makes the cached field invalid for
     * onResume.
     */
    private void removeProfile() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    realm.delete(ProfileEntity.class);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    //Callback to check if profile updated from server
    private final ApiCallbacks updateProfileCallback = new ApiCallbacks() {
        @Override
        public void getProfile(boolean success, boolean updated, ProfileEntity entity) {
            if (!success) {
                removeProfile();
                checkAuth();
            } else if (updated) {
                // When Play Services are missing, checkPlayServices may show a fix dialog or
                // finish the activity, and the token update is skipped.
                if (checkPlayServices()) {
                    final ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();
                    if (profileEntity != null) {
                        final String token = FirebaseInstanceId.getInstance().getToken();

                        ApiManager.getInstance().updateMobileToken(token);

                        // A separate Realm instance runs the write transaction and is closed in
                        // finally; copyToRealmOrUpdate overwrites the stored row that has the same
                        // primary key.
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(@NonNull Realm realm) {
                                    profileEntity.setMobileToken(token);
                                    realm.copyToRealmOrUpdate(profileEntity);
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                }
            }
        }
    };

    //Checks if user have auth token and redirect to login activity
    private boolean checkAuth() {
        // Refreshes the cached profile field on every call, even when the token is present, so
        // callers see the current row or null.
        String token = SystemUtils.getToken();
        profileEntity = realm.where(ProfileEntity.class).findFirst();

        if (token == null) {
            Intent welcomeIntent = new Intent(this, WelcomeScreenActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP plus finish leaves the welcome screen as the visible task
            // entry; the incoming data URI is passed on so a deep link survives the login detour.
            welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            welcomeIntent.setData(getIntent().getData());
            startActivity(welcomeIntent);
            finish();
            return true;
        }

        return false;
    }

    /**
     * Returns true only for SUCCESS; a user-fixable error shows Google's resolution dialog, while
     * any other error finishes this activity, and both return false.
     */
    private boolean checkPlayServices() {
        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * If categories are already stored, the coupons item is left as the layout defines it;
     * otherwise the item is hidden and the bought categories are fetched, showing the item again
     * only when the server list is non-empty.
     */
    private void getBoughtCertificates() {

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu nav_Menu = navigationView.getMenu();
        MenuItem item = nav_Menu.findItem(R.id.nav_coupons);

        // This Realm stays open past the method when the fetch starts and is closed by whichever
        // of the two callbacks runs; in the early-return path it is closed immediately.
        Realm realm = Realm.getDefaultInstance();

        RealmResults<StickerCategory> entities = realm.where(StickerCategory.class).findAll();
        List<StickerCategory> stickerEntities = realm.copyFromRealm(entities);

        if (stickerEntities.isEmpty()) {
            item.setVisible(false);
        } else {
            realm.close();
            return;
        }

        ApiManager.getInstance().getBoughtStickerCategories(new ApiCallbacks() {
            @Override
            public void onBoughtStickerCategoriesSuccess(BoughtStickerCategories boughtStickerCategories) {
                if (!boughtStickerCategories.getData().isEmpty()) {
                    item.setVisible(true);
                }

                // Replaces the whole stored category set with the server list in one transaction,
                // so categories missing from the response are deleted.
                realm.executeTransaction(realm1 -> {
                    realm1.where(StickerCategory.class).findAll().deleteAllFromRealm();
                    for (StickerCategory category : boughtStickerCategories.getData()) {
                        realm1.copyToRealmOrUpdate(category);
                    }
                });

                realm.close();
            }

            @Override
            public void onBoughtStickerCategoriesFailure() {
                realm.close();
            }
        });
    }

    private void checkVersion() {
        // A forced update leaves the flag unset, so its non-cancelable dialog returns on every
        // resume until the app is updated; an optional update sets the flag first, so its dialog
        // appears once per app run.
        if (!App.getInstance().isVersionChecked()) {
            ApiManager.getInstance().checkVersion(new ApiManager.CallbackGeneric<VersionResponse>() {
                @Override
                public void onSuccess(VersionResponse response) {
                    if (response.getVersionResponseData().getForced()) {
                        AlertDialog alertDialog = new AlertDialog(MainActivity.this, getString(R.string.download),
                                "", "", getString(R.string.alert_must_update));
                        alertDialog.setCancelable(false);
                        alertDialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
                            @Override
                            public void onTapOk() {
                                launchGooglePlay();
                            }

                            @Override
                            public void onTapCancel() {
                                Log.d(TAG, "onTapCancel: Do nothing");
                            }

                            @Override
                            public void onTapAddComment(String comment, boolean shouldDriverCall) {

                            }
                        });
                        alertDialog.show();
                    } else {
                        if (response.getVersionResponseData().getShouldUpdate()) {
                            App.getInstance().setVersionChecked(true);
                            AlertDialog alertDialog = new AlertDialog(MainActivity.this, getString(R.string.download),
                                    getString(R.string.cancel_bt), "", getString(R.string.alert_newer_version));
                            alertDialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
                                @Override
                                public void onTapOk() {
                                    launchGooglePlay();
                                }

                                @Override
                                public void onTapAddComment(String comment, boolean shouldDriverCall) {

                                }

                                @Override
                                public void onTapCancel() {
                                    // Do nothing
                                }
                            });
                            alertDialog.show();
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Errors are only logged and the flag stays unset, so the check is retried on
                    // the next resume.
                    Log.i(TAG, "onError: " + message);
                }
            });
        }
    }

    /**
     * Opens this app's store page via the market scheme and falls back to the https store page
     * when no app handles market links.
     */
    private void launchGooglePlay() {
        final String packageName = getPackageName();

        final String marketUrl = "market://details?id=" + packageName;
        final String webUrl = "https://play.google.com/store/apps/details?id=" + packageName;

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));

        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    /**
     * The first call only records the current time; any later call at least 3 days after it
     * (24*60*60*1000*3 = 259,200,000 ms, which still fits in an int before it is added to the
     * long) asks Play for the review flow. The stored time is never updated, so each later call
     * asks again.
     */
    private void requestComment() {
        Log.d(TAG, "requestComment: ");
        final SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        final long saveTime = sharedPreferences.getLong(COMMENT_TAG, 0);

        if (saveTime == 0) {
            final SharedPreferences.Editor editor =  sharedPreferences.edit();
            editor.putLong(COMMENT_TAG, System.currentTimeMillis());
            editor.apply();
        } else if (saveTime + (24 * 60 * 60 * 1000 * 3) <= System.currentTimeMillis()) {

            final ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        // The review UI launches only when requesting ReviewInfo succeeded; a
                        // failed request is ignored silently.
                        manager.launchReviewFlow(MainActivity.this, task.getResult());
                    }
                }
            });
        }
    }

    /**
     * Offers the back press to each child fragment of fragmentMain that implements OnBackPressed,
     * in the FragmentManager's list order; the first one that returns true consumes it, and only
     * if none does is the default back behavior run.
     */
    @Override
    public void onBackPressed() {
        boolean isBackPressed = false;

        for (final Fragment fragment : fragmentMain.getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof OnBackPressed)) {
                continue;
            }

            isBackPressed = ((OnBackPressed) fragment).onBackPressed();

            if (isBackPressed) {
                break;
            }
        }

        if (!isBackPressed) {
            super.onBackPressed();
        }
    }
}
