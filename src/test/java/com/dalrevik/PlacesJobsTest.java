/*
 * Exercises the favourite places screen, the address search's starred results and the support
 * screen through the app's own views under Robolectric, with a backend and a GPS fix set up per
 * test. Favourites are set through the map editor, whose result is delivered by hand, then swiped
 * away and restored with the snackbar's undo. Starred results and the cached support phone number
 * are checked in the default Realm, and sent support messages are read back from the backend by
 * reflection. The field main is set by drawer() or a test and must be set before search() runs.
 */
package com.dalrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.activities.MainActivity;
import com.dalrevik.fragments.search.SearchFragment;
import com.dalrevik.models.PlaceEntity;
import com.dalrevik.models.PlaceObject;
import com.dalrevik.models.SupportEntity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.List;

import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class PlacesJobsTest {
    private Host host;
    /**
     * Set by drawer() or directly by a test, and read by search(), which must not run before it is
     * set.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn("+380501112244", "Oleh Bondar");
        host.locate(50.4501, 30.5234);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Logged-in launch, then a drawer item. */
    private Activity drawer(int item) throws Exception {
        host.launch();
        // The drawer lives on the main screen, so the launch must reach it first.
        main = (MainActivity) host.until(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The screen the drawer item opened, once 200 ms have passed.
        return host.waitFor(200);
    }

    /** The main screen's address search, opened from the start address. */
    private SearchFragment search() throws Exception {
        // Moves the host back to the main screen, since a drawer screen may have been current.
        host.activity = main;
        main.findViewById(R.id.itemAddressFrom).performClick();
        host.waitFor(1000);
        // The cast throws if the tap did not bring up the search in the order container within the
        // second waited.
        return (SearchFragment) main.fragmentMain.getChildFragmentManager().findFragmentById(R.id.main_contener_order);
    }

    private static void swipe(View v, float x0, float y, float dx) {
        // One down time for all events, so they form a single gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Ten moves of a tenth of dx each, 16 ms apart, then the up event 170 ms in; with dx 500
        // the touch ends 500 px right of x0.
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x0 + dx * i / 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 170, MotionEvent.ACTION_UP, x0 + dx, y, 0));
    }

    /** Taps a favourites row, lets the map editor open (moved by a drag when asked) and keeps its point. */
    private void pick(Activity fav, RecyclerView list, int row, float dragX, float dragY) throws Exception {
        // The click goes to the row's foreground view, the part that receives taps.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.foreground_view).performClick();
        Activity edit = host.waitFor(1000);
        View map = edit.findViewById(R.id.map);
        // With no drag the editor keeps the point it opened on. Otherwise only dragX sets how far
        // the map moves, and the map is dragged from its centre.
        if (dragX != 0 || dragY != 0) {
            swipe(map, map.getWidth() / 2f, map.getHeight() / 2f, dragX);
            host.waitFor(800);
        }
        edit.findViewById(R.id.button_change).performClick();
        // Robolectric does not return the editor's result by itself, so it is delivered to the
        // favourites screen here.
        shadowOf(fav).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        host.activity = fav;
        host.waitFor(200);
    }

    @Test
    public void favouritePlacesAreKeptSwipedAwayWithUndoAndOfferedInSearch() throws Exception {
        Activity fav = drawer(R.id.nav_favorites);
        RecyclerView list = fav.findViewById(R.id.favorite_places_list);
        // Each row gives two texts, a title and an address, and an empty slot shows " " as its
        // address: home, work, and an open custom place.
        assertEquals(List.of("Add home", " ", "Add work", " ", "Add a place", " "), Host.texts(list));

        pick(fav, list, 0, 0, 0);
        // A custom place: the map is dragged west to another address, then the place is named.
        pick(fav, list, 2, 500, 0);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("Gym");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.waitFor(200);
        // Naming the custom place adds a fresh "Add a place" slot after it, so there are four
        // rows.
        assertEquals(List.of("Home", "Maidan Nezalezhnosti", "Add work", " ", "Gym", "Sofiivska Sq, 1", "Add a place", " "), Host.texts(list));

        View home = list.findViewHolderForAdapterPosition(0).itemView;
        // The swipe starts at x 20 and covers 80 % of the list's width along the home row's
        // middle, far enough to remove it.
        swipe(list, 20, home.getTop() + home.getHeight() / 2f, list.getWidth() * 0.8f);
        host.waitFor(800);
        // A removed home falls back to its empty slot.
        assertEquals("Add home", Host.texts(list).get(0));
        assertEquals("Home removed from favourites", ((TextView) fav.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        fav.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        host.waitFor(200);
        assertEquals("Home", Host.texts(list).get(0));

        fav.finish();
        // Only filled places appear in the search: the two addresses, not the empty work slot.
        assertEquals(List.of("Maidan Nezalezhnosti", "Sofiivska Sq, 1"), Host.texts(search().requireView().findViewById(R.id.recyclerViewFavorites)));
    }

    @Test
    public void starredSearchResultsAreKeptApartAndUnstarred() throws Exception {
        host.launch();
        main = (MainActivity) host.until(MainActivity.class);
        SearchFragment search = search();
        EditText finish = search.requireView().findViewById(R.id.searchAddressFinish);
        finish.requestFocus();
        host.waitFor(500);
        finish.setText("Sq");
        host.waitFor(800);
        // Typing in the destination field after it has focus brings up results, among them the
        // address starred below.
        assertTrue(Host.texts(search.requireView().findViewById(R.id.address_recyclerview)).contains("Kontraktova Sq, 4"));

        // Nothing in the result rows calls the star yet: its listener is called as a row's star would.
        search.onFavoriteChanged(0, true, place("a5", "Kontraktova Sq, 4", 50.4652, 30.5155));
        search.onFavoriteChanged(1, true, place("a4", "Sofiivska Sq, 1", 50.453, 30.5143));
        // Starring and then unstarring the same place must leave only the other place in Realm.
        search.onFavoriteChanged(0, false, place("a5", "Kontraktova Sq, 4", 50.4652, 30.5155));
        try (Realm realm = Realm.getDefaultInstance()) {
            List<PlaceEntity> kept = realm.where(PlaceEntity.class).findAll();
            assertEquals(1, kept.size());
            assertEquals("a4", kept.get(0).getPlaceId());
            assertEquals("Sofiivska Sq, 1", kept.get(0).getPrimaryText());
            // The stored point keeps the exact latitude passed in.
            assertEquals(50.453, kept.get(0).getLatitude(), 1e-9);
        }
    }

    private static PlaceObject place(String id, String name, double lat, double lon) {
        // Only the id, name and coordinates are set, the fields the starred-place check reads.
        PlaceObject p = new PlaceObject();
        p.setPlaceId(id);
        p.setPrimaryText(name);
        p.setLatitude(lat);
        p.setLongitude(lon);
        return p;
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> supportMessages() throws Exception {
        // The backend keeps sent messages in a private field, so reflection is the only way to
        // read them; the cast is unchecked.
        Field f = Backend.class.getDeclaredField("supportMessages");
        f.setAccessible(true);
        return (List<JsonObject>) f.get(host.backend);
    }

    @Test
    public void supportMessageIsSentAndTheMenuDialsTheCitySupport() throws Exception {
        Activity support = drawer(R.id.nav_support);
        ((EditText) support.findViewById(R.id.text_message)).setText("I left my umbrella in the car");
        support.findViewById(R.id.button_send).performClick();
        host.waitFor(500);
        Dialog result = ShadowDialog.getLatestDialog();
        // The success dialog reuses a view with the id fare_description for its text.
        assertEquals(support.getString(R.string.alert_support_success), ((TextView) result.findViewById(R.id.fare_description)).getText().toString());
        assertEquals("I left my umbrella in the car", supportMessages().get(0).get("body").getAsString());

        // No number is cached yet: the first tap fetches it, the next one dials it.
        shadowOf(support).clickMenuItem(R.id.support_service_call);
        host.waitFor(300);
        try (Realm realm = Realm.getDefaultInstance()) {
            // The first tap stored the fetched number in Realm for city 1.
            assertEquals("+380441234567", realm.where(SupportEntity.class).equalTo("cityId", 1).findFirst().getPhoneNumber());
        }
        shadowOf(support).clickMenuItem(R.id.support_service_call);
        // The second tap dials the cached number without fetching, so the next started activity is
        // the dial intent.
        Intent dial = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+380441234567", dial.getDataString());
    }

    @Test
    public void emptySupportMessageIsNotSent() throws Exception {
        Activity support = drawer(R.id.nav_support);
        support.findViewById(R.id.button_send).performClick();
        host.waitFor(300);
        // An empty message is stopped with an error on the field itself.
        assertEquals(support.getString(R.string.errorEmptyField), ((EditText) support.findViewById(R.id.text_message)).getError().toString());
        // Nothing reaches the backend when the field is empty.
        assertTrue(supportMessages().isEmpty());
    }
}
