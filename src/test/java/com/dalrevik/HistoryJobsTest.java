/*
 * Robolectric tests of the order history screens, each run against a fresh Host whose backend
 * holds only the orders the test creates. setUp signs a customer in before anything else, because
 * every call() sends that customer's session token. Orders are placed over HTTP with a fixed
 * pickup, then advanced by the backend four times. The history screen is reached through the main
 * screen's navigation drawer. Its two ViewPager pages are then read through their RecyclerViews,
 * refreshed by a synthetic swipe, rebuilt by recreation, or left through the receipt screen's
 * repeat button.
 */
package com.dalrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.OrdersHistoryCheckActivity;
import com.dalrevik.fragments.order.FragmentOrderConfirmation;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.ProfileEntity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    private Host host;
    private ProfileEntity me;
    /**
     * Set only by openHistory; the receipt test later hands the repeat intent to this instance, so
     * openHistory must run first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // signIn also stores the id, token and profile where the app looks for them, so the
        // launched app starts signed in.
        me = host.signIn("+380501112255", "Iryna");
        host.locate(50.4501, 30.5234);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * A null form sends a GET and anything else a form POST; an HTTP error status throws rather
     * than returning JSON.
     */
    private JsonObject call(String path, String form) throws Exception {
        return Host.call(path, form, me.getSessionToken());
    }

    /** An order sent as the app sends it, then driven to its end by the dispatch stand-in. */
    private int finishedOrder(String to, double lat, double lon, String extra) throws Exception {
        // The endpoint follows the extra: an extra containing customerName, such as
        // "&phoneNumber=%2B380671234567&customerName=Taras", posts to v2/order/createByPhone,
        // which the tests expect on the friends' tab. Only spaces in the destination are encoded,
        // and extra is appended raw, so it must start with '&' and be encoded already.
        JsonObject o = call("v2/order/" + (extra.contains("customerName") ? "createByPhone" : "create"),
                "cityId=1&carType=comfort&paymentMethod=cash&estimatedPrice=120&addressStart=Maidan%20Nezalezhnosti&latitudeStart=50.4501&longitudeStart=30.5241"
                        + "&addressFinish=" + to.replace(" ", "%20") + "&latitudeFinish=" + lat + "&longitudeFinish=" + lon + extra).getAsJsonObject("data");
        int id = o.get("id").getAsInt();
        // The JSON each advance returns is ignored; only the id is kept for later calls such as
        // the rating.
        for (int i = 0; i < 4; i++) host.backend.advance(id, false);
        return id;
    }

    private Activity openHistory() throws Exception {
        host.launch();
        main = (MainActivity) host.until(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        // waitFor runs the looper and starts any screen the app launched, so the activity it
        // returns is the history screen.
        return host.waitFor(800);
    }

    private View page(Activity history, int tab) {
        ViewPager pager = history.findViewById(R.id.orderHistory_viewPager);
        // The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives
        // its pages, so tab 0 is the customer's own orders and tab 1 the friends'. requireView
        // throws if that page has no view yet.
        return ((AppCompatActivity) history).getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab).requireView();
    }

    private static RecyclerView rows(View page) {
        return page.findViewById(R.id.recycleview);
    }

    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // A downward drag sent straight to the view: down at y=10, then ten moves 60 px and 16 ms
        // apart, ending at y=610 after 160 ms, then up at 170 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + 60 * i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 170, MotionEvent.ACTION_UP, x, 610, 0));
    }

    @Test
    public void myAndFriendsOrdersArePagedAndRefreshed() throws Exception {
        // Eleven own orders numbered 1 to 11 against a first page of ten, newest first, so
        // "Kontraktova Sq, 11" is the top row and number 1 needs a second page.
        for (int i = 1; i <= 11; i++) finishedOrder("Kontraktova Sq, " + i, 50.4652, 30.5155, "");
        finishedOrder("Lavrska St, 15", 50.4347, 30.5573, "&phoneNumber=%2B380671234567&customerName=Taras");
        Activity history = openHistory();
        RecyclerView mine = rows(page(history, 0));
        assertEquals(10, mine.getAdapter().getItemCount());
        assertTrue(Host.texts(mine.getChildAt(0)).contains("Kontraktova Sq, 11"));
        // Scrolling to the last loaded row triggers the next page, which adds the one remaining
        // order.
        mine.scrollToPosition(9);
        host.waitFor(500);
        assertEquals(11, mine.getAdapter().getItemCount());

        ((ViewPager) history.findViewById(R.id.orderHistory_viewPager)).setCurrentItem(1);
        host.waitFor(300);
        View friends = page(history, 1);
        assertEquals(1, rows(friends).getAdapter().getItemCount());
        assertTrue(Host.texts(rows(friends)).contains("Lavrska St, 15"));
        // Created after the friends' page has loaded, so it can appear only through the pull to
        // refresh below.
        finishedOrder("Boryspil Airport", 50.345, 30.8947, "&phoneNumber=%2B380671234567&customerName=Taras");
        pull(friends.findViewById(R.id.swipe_refresh_layout));
        host.waitFor(1000);
        assertEquals(2, rows(friends).getAdapter().getItemCount());
        assertTrue(Host.texts(rows(friends)).contains("Boryspil Airport"));

        // After a rotation the system rebuilds both pages, and the friends' page stays the friends'.
        Activity turned = host.controller(history).recreate().get();
        host.waitFor(1000);
        assertEquals(2, rows(page(turned, 1)).getAdapter().getItemCount());
        assertTrue(Host.texts(rows(page(turned, 1))).contains("Lavrska St, 15"));
    }

    @Test
    public void noOrdersShowTheEmptyView() throws Exception {
        Activity history = openHistory();
        for (int tab = 0; tab < 2; tab++) {
            assertEquals(View.VISIBLE, page(history, tab).findViewById(R.id.empty_view).getVisibility());
            assertEquals(0, rows(page(history, tab)).getAdapter().getItemCount());
        }
    }

    @Test
    public void receiptShowsThePastOrderAndRepeatsIt() throws Exception {
        // A single stop encoded as a JSON array in one form field; the receipt and the repeated
        // order must both show it.
        int id = finishedOrder("Lavrska St, 15", 50.4347, 30.5573,
                "&waypoints=" + URLEncoder.encode("[{\"address\":\"Sofiivska Sq, 1\",\"latitude\":50.453,\"longitude\":30.5143}]", "UTF-8"));
        call("api/order/addrating", "id=" + id + "&rating=3&ratingComment=Smooth%20ride");
        rows(page(openHistory(), 0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity receipt = host.until(OrdersHistoryCheckActivity.class);
        // The estimatedPrice of 120 sent by finishedOrder, shown with two decimals and the hryvnia
        // sign.
        assertEquals("120.00 \u20b4", ((TextView) receipt.findViewById(R.id.text_fare)).getText().toString());
        assertEquals(List.of("Sofiivska Sq, 1"), Host.texts(receipt.findViewById(R.id.waypointsRv)));
        assertTrue(((TextView) receipt.findViewById(R.id.text_distance)).getText().toString().endsWith(" km"));
        RatingBar stars = receipt.findViewById(R.id.ratingBar);
        // numStars and rating are joined into one string so a failure shows both.
        assertEquals("3 3.0", stars.getNumStars() + " " + stars.getRating());
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.isPaid).getVisibility());
        assertTrue(Host.texts(receipt.getWindow().getDecorView()).contains("Smooth ride"));

        receipt.findViewById(R.id.repeat_order).performClick();
        assertTrue(receipt.isFinishing());
        // MainActivity is singleTop and asked with CLEAR_TOP: the system hands the intent to the running one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(receipt).getNextStartedActivity());
        // waitFor follows screens started by host.activity, so it must point back at the main
        // screen.
        host.activity = main;
        host.waitFor(800);
        assertTrue(main.fragmentMain.getChildFragmentManager().findFragmentById(R.id.main_contener_order) instanceof FragmentOrderConfirmation);
        OrderEntity order = OrderEntity.getInstance();
        assertEquals("Maidan Nezalezhnosti", order.getAddressStart());
        assertEquals("Lavrska St, 15", order.getAddressFinish());
        assertEquals("Sofiivska Sq, 1", order.getWaypoints().get(0).getAddress());
        List<String> shown = Host.texts(main.findViewById(R.id.main_contener_order));
        assertTrue(shown.toString(), shown.containsAll(List.of("Maidan Nezalezhnosti", "Sofiivska Sq, 1", "Lavrska St, 15")));
    }
}
