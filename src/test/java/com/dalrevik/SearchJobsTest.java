/*
 * Robolectric tests of picking addresses on the main screen's order card. They cover typed search
 * with suggestions, past destinations from the server and saved favourites, the map picker, a trip
 * with no destination, stops added before the destination, and swiping history rows with undo.
 * Each test sets seed if it needs one, then calls search(), which builds the Host, signs in, seeds
 * history or a past order, launches the app and opens SearchFragment from an item of the card.
 * card() reads the fragment in the order container, and until polls for up to 15 s. Results are
 * checked against shown texts, the Realm history of FinishAddressEntity rows, OrderEntity, and
 * server replies fetched with the token saved by search().
 */
package com.dalrevik;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.activities.MainActivity;
import com.dalrevik.apimodels.FinishAddressEntity;
import com.dalrevik.fragments.order.FragmentOrder;
import com.dalrevik.fragments.order.FragmentOrder2;
import com.dalrevik.fragments.order.FragmentOrderConfirmation;
import com.dalrevik.fragments.order.TagsOrder;
import com.dalrevik.fragments.search.SearchFragment;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.models.FavoritePlacesModel;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.utils.FavoritePlacesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Address search, history and favourites, the map picker, the trip without destination and stops. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * Null until search() runs, hence the null check in close().
     */
    private Host host;
    private String token;
    /**
     * The number of history rows search() inserts into Realm. At -1 it creates and runs a past
     * order on the server instead; at 0 it inserts nothing.
     */
    private int seed;

    @After
    public void close() {
        if (host != null) host.close();
    }

    @Test
    public void typedStartAndDestinationAreLookedUpAndConfirmed() throws Exception {
        SearchFragment search = search(R.id.itemAddressFrom);
        search.mBinding.searchAddressEt.setText("Sofii");
        // pick waits until the first suggestion contains the name, then taps it.
        pick(search, "Sofiivska Sq, 1");
        // Taking a start moves focus on to the destination field.
        until(() -> search.mBinding.searchAddressFinish.hasFocus());
        assertEquals("Sofiivska Sq, 1", search.mBinding.searchAddressEt.getText().toString());

        // A later answer with two suggestions shows both rows; the second is taken.
        EditText finish = search.mBinding.searchAddressFinish;
        finish.setText("Stadium");
        // The list first has to show the Stadium answer; the later "airport" answer then has to
        // replace it with two rows.
        RecyclerView list = suggested(search, "Velyka Vasylkivska St, 55");
        finish.setText("airport");
        until(() -> list.getChildCount() == 2 && Host.texts(list.getChildAt(1)).contains("Boryspil Airport"));
        list.getChildAt(1).performClick();
        until(() -> card() instanceof FragmentOrderConfirmation);
        assertTrue(shown().containsAll(List.of("Sofiivska Sq, 1", "Boryspil Airport")));
        // History keeps only the destination taken, not the start.
        assertEquals(List.of("Boryspil Airport"), history());
    }

    @Test
    public void pastDestinationsComeFromTheServerAndFavouritesAreOffered() throws Exception {
        // The favourite is saved before the app launches, so the search screen lists it.
        FavoritePlacesUtil.saveFavouritePlaces(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{favoritePlaces: [{address: 'Boryspil Airport', latitude: 50.345, longitude: 30.8947}]}", FavoritePlacesModel.class));
        seed = -1;

        SearchFragment search = search(R.id.item_address_to);
        until(() -> search.mBinding.recyclerViewHistory.getChildCount() > 0);
        // The one past destination is the finish of the order search() ran on the server.
        assertEquals(List.of("Lavrska St, 15"), Host.texts(search.mBinding.recyclerViewHistory));
        assertEquals(List.of("Boryspil Airport"), Host.texts(search.mBinding.recyclerViewFavorites));
        search.mBinding.recyclerViewFavorites.getChildAt(0).performClick();
        until(() -> card() instanceof FragmentOrderConfirmation);
        assertTrue(shown().contains("Boryspil Airport"));
        // History now has the server's past destination and the favourite just taken.
        assertEquals(List.of("Lavrska St, 15", "Boryspil Airport"), history());
    }

    @Test
    public void theMapPickerSetsTheStartTheDestinationAndAStop() throws Exception {
        SearchFragment search = search(R.id.item_address_to);
        // With the start field focused, the picker sets the start, and its button reads i_am_here.
        search.mBinding.searchAddressEt.requestFocus();
        FragmentOrder2 start = showOnMap(search, R.string.i_am_here);
        start.mBinding.next.performClick();
        until(() -> card() instanceof SearchFragment);
        assertEquals(start.mBinding.itemAddress.getModel().getTitle(), OrderEntity.getInstance().getAddressStart());

        search = (SearchFragment) card();
        search.mBinding.searchAddressFinish.requestFocus();
        FragmentOrder2 finish = showOnMap(search, R.string.here);
        String place = finish.mBinding.itemAddress.getModel().getTitle();
        finish.mBinding.next.performClick();
        // "Comfort" showing marks the confirmation as fully loaded.
        until(() -> card() instanceof FragmentOrderConfirmation && shown().contains("Comfort"));
        assertTrue(shown().contains(place));
        assertEquals(finish.mBinding.itemAddress.getModel().getLatitude(), OrderEntity.getInstance().getLatitudeFinish(), 1e-9);

        // "+" opens search for a new destination. After it the old destination shows as the only
        // stop, and the place picked here becomes the destination.
        FragmentOrder2 stop = showOnMap(plus(), R.string.waypoint);
        stop.mBinding.next.performClick();
        until(() -> card() instanceof FragmentOrderConfirmation && shown().contains("Comfort"));
        assertEquals(List.of(place), Host.texts(((FragmentOrderConfirmation) card()).mBinding.orderBottomSheet.waypointsRecycler));
        assertEquals(stop.mBinding.itemAddress.getModel().getTitle(), OrderEntity.getInstance().getAddressFinish());
    }

    @Test
    public void aTripWithoutDestinationIsConfirmedWithNoFinish() throws Exception {
        SearchFragment search = search(R.id.item_address_to);
        // The showDriver button only shows once the destination has been deleted.
        assertFalse(search.mBinding.showDriver.isShown());
        search.mBinding.deleteFinishAddress.performClick();
        search.mBinding.showDriver.performClick();
        until(() -> card() instanceof FragmentOrderConfirmation && shown().contains("Comfort"));
        TextView finish = ((FragmentOrderConfirmation) card()).mBinding.orderBottomSheet.itemAddressTo.placeTitle;
        // With no destination, the card shows only the address_in_city_hint, no "+", and a finish
        // latitude of 0.
        assertEquals("", finish.getText().toString());
        assertEquals(host.activity.getString(R.string.address_in_city_hint), finish.getHint().toString());
        assertFalse(((FragmentOrderConfirmation) card()).mBinding.orderBottomSheet.itemAddressTo.plusButton.isShown());
        assertEquals(0, OrderEntity.getInstance().getLatitudeFinish(), 0);
    }

    @Test
    public void upToFiveStopsAreAddedBeforeTheDestinationAndOrdered() throws Exception {
        List<String> places = List.of("Vokzalna Sq, 1", "Kontraktova Sq, 4", "Sofiivska Sq, 1", "Lavrska St, 15",
                "Velyka Vasylkivska St, 55", "Boryspil Airport");
        SearchFragment search = search(R.id.item_address_to);
        // Each round after the first goes through "+", so the previous destination becomes a stop;
        // six rounds leave five stops and the airport as the destination.
        for (int i = 0; i < 6; i++) {
            if (i > 0) search = plus();
            // The start field only shows in the first round.
            assertEquals(i == 0, search.mBinding.addressStartContainer.isShown());
            EditText finish = search.mBinding.searchAddressFinish;
            // The first six characters are typed, for example "Vokzal".
            finish.setText(places.get(i).substring(0, 6));
            if (i == 5) { // the keyboard's action key takes the first suggestion
                suggested(search, places.get(i));
                EditorInfo editor = new EditorInfo();
                // The field fills imeOptions in onCreateInputConnection; the masked action is then
                // performed, as the keyboard's action key would.
                finish.onCreateInputConnection(editor).performEditorAction(editor.imeOptions & EditorInfo.IME_MASK_ACTION);
            } else pick(search, places.get(i));
            until(() -> card() instanceof FragmentOrderConfirmation && shown().contains("Comfort"));
        }
        FragmentOrderConfirmation confirmation = (FragmentOrderConfirmation) card();
        assertEquals(places.subList(0, 5), Host.texts(confirmation.mBinding.orderBottomSheet.waypointsRecycler));
        // At five stops the "+" is hidden.
        assertFalse(confirmation.mBinding.orderBottomSheet.itemAddressTo.plusButton.isShown());

        confirmation.mBinding.nextBtn.performClick();
        until(() -> !(card() instanceof FragmentOrderConfirmation));
        // The first entry of the history is the order just sent. Its waypoints come back as a JSON
        // string, parsed here, and index 2 is the third stop.
        JsonObject order = server("v2/user/customer/history?start=0", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Boryspil Airport", order.get("addressFinish").getAsString());
        assertEquals("Sofiivska Sq, 1", JsonParser.parseString(order.get("waypoints").getAsString())
                .getAsJsonArray().get(2).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void swipedHistoryRowsGoWithUndoAndFiftyStayInView() throws Exception {
        // 52 rows, Place 0 to Place 51, are seeded; the list shows 50.
        seed = 52;
        RecyclerView rows = search(R.id.item_address_to).mBinding.recyclerViewHistory;
        until(() -> rows.getChildCount() == 50);
        View window = host.activity.getWindow().getDecorView();
        String removed = host.activity.getString(R.string.removed_from_history);
        // The swipe starts 20 px in, at half the first row's height, and runs 300 px to the right.
        slide(rows, 20, rows.getChildAt(0).getHeight() / 2f, 0);
        // The next swipe waits for the list to settle and for this undo bar to show.
        until(() -> !Host.texts(rows).contains("Place 0") && rows.getChildCount() == 50 && !rows.isAnimating()
                && Host.texts(window).contains("Place 0 " + removed));
        // Place 50 moves up to fill the last of the 50 rows.
        assertEquals("Place 50", Host.texts(rows).get(49));
        slide(rows, 20, rows.getChildAt(0).getHeight() / 2f, 0);
        // The second swipe brings in Place 51 and replaces the undo bar with one for Place 1.
        until(() -> Host.texts(rows).contains("Place 51") && !Host.texts(window).contains("Place 0 " + removed)
                && Host.texts(window).contains("Place 1 " + removed));
        // The row has already left Realm while undo is still offered.
        assertFalse(history().contains("Place 1"));
        window.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        List<String> restored = new ArrayList<>();
        for (int i = 1; i <= 50; i++) restored.add("Place " + i);
        // Undo puts Place 1 back at the top; Place 51 drops out, leaving Place 1 to Place 50.
        until(() -> Host.texts(rows).equals(restored));
        assertTrue(history().contains("Place 1"));
    }

    // ---- helpers ----

    /** A signed-in customer (with seed rows of history, or a past order for -1) opens the app and taps an item of the order card. */
    private SearchFragment search(int item) throws Exception {
        host = new Host();
        token = host.signIn("+380501112233", "Ann").getSessionToken();
        if (seed < 0) {
            // For seed -1 an order is created on the server and stepped on four times, so that its
            // finish becomes a past destination.
            server("v2/order/create?platform=android", "cityId=1&carType=comfort&addressStart=Maidan"
                    + "&latitudeStart=50.45&longitudeStart=30.52&addressFinish=Lavrska+St%2C+15&latitudeFinish=50.4347&longitudeFinish=30.5573");
            for (int i = 0; i < 4; i++) host.backend.advance(null, false);
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (int i = 0; i < seed; i++) {
                    // Row i sits 0.001 degree further north per step, and its id is i + 1, so ids
                    // start at 1.
                    FinishAddressEntity place = new FinishAddressEntity("Place " + i, 50.44 + i / 1000.0, 30.52);
                    place.setId(i + 1);
                    r.insertOrUpdate(place);
                }
            });
        }
        host.locate(50.4501, 30.5234);
        host.launch();
        // Ready once the order card shows, a city id is known and the start address has a title.
        until(() -> card() instanceof FragmentOrder && GeoCityPathManager.cityId != 0
                && ((FragmentOrder) card()).mBinding.itemAddressFrom.getModel().getTitle().length() > 0);
        host.activity.findViewById(item).performClick();
        // The search screen counts as open once an EditText inside it has focus.
        until(() -> card() instanceof SearchFragment && card().getView().findFocus() instanceof EditText);
        return (SearchFragment) card();
    }

    /** Taps "+" on the destination of the confirmation. */
    private SearchFragment plus() throws Exception {
        ((FragmentOrderConfirmation) card()).mBinding.orderBottomSheet.itemAddressTo.plusButton.performClick();
        until(() -> card() instanceof SearchFragment && ((SearchFragment) card()).mBinding.searchAddressFinish.hasFocus());
        return (SearchFragment) card();
    }

    private Fragment card() {
        // Null while another activity is current, so waiting conditions are simply false instead
        // of throwing.
        if (!(host.activity instanceof MainActivity)) return null;
        return ((MainActivity) host.activity).fragmentMain.getChildFragmentManager().findFragmentById(R.id.main_contener_order);
    }

    private List<String> shown() {
        return Host.texts(card().getView());
    }

    private void until(BooleanSupplier done) throws Exception {
        host.until(done::getAsBoolean, 15000);
    }

    private void pick(SearchFragment search, String name) throws Exception {
        suggested(search, name).getChildAt(0).performClick();
    }

    /** The suggestions once the first one is the given place. */
    private RecyclerView suggested(SearchFragment search, String name) throws Exception {
        RecyclerView list = search.addressFragment.getView().findViewById(R.id.address_recyclerview);
        until(() -> list.isShown() && list.getChildCount() > 0 && Host.texts(list.getChildAt(0)).contains(name));
        return list;
    }

    /** Opens the map picker, drags the map and waits for the address under the pointer. */
    private FragmentOrder2 showOnMap(SearchFragment search, int button) throws Exception {
        search.mBinding.showOnMap.performClick();
        // Ready once the picker shows and no address lookup is pending.
        until(() -> card() instanceof FragmentOrder2 && moves()[1] == 1);
        FragmentOrder2 picker = (FragmentOrder2) card();
        assertEquals(host.activity.getString(button), picker.mBinding.nextButton.getText().toString());
        // The lookup count before the drag lets the wait know a new lookup was asked and answered.
        int before = moves()[0];
        slide(((MainActivity) host.activity).fragmentMain.getChildFragmentManager().findFragmentById(R.id.map).getView(), 200, 300, -25);
        until(() -> moves()[0] > before && moves()[1] == 1);
        return picker;
    }

    /** Map moves the app looked up, and 1 once the last address has arrived. */
    private int[] moves() {
        // Starts at {0, 1}: no lookups yet, and nothing pending.
        int[] moves = {0, 1};
        for (Intent sent : Host.broadcasts()) {
            boolean asked = TagsOrder.INSTANCE.getSTART_DRAG_DROP_ADDRESS().equals(sent.getAction());
            if (asked) moves[0]++;
            // Each START broadcast counts a lookup and sets the flag to 0; an UPDATE sets it back
            // to 1. START, UPDATE, START gives {2, 0}.
            if (asked || TagsOrder.INSTANCE.getUPDATE_DRAG_DROP_ADDRESS().equals(sent.getAction())) moves[1] = asked ? 0 : 1;
        }
        return moves;
    }

    /** A finger slides over the view from (x, y), 50 px right and d px down per step. */
    private static void slide(View view, float x, float y, int d) {
        // Press at (x, y); six moves 16 ms apart, each 50 px right and d px down; the lift comes
        // at 112 ms. With d = -25 the finger ends 300 px right and 150 px up.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + i * 50, y + i * d, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 112, MotionEvent.ACTION_UP, x + 300, y + 6 * d, 0));
    }

    private static List<String> history() {
        List<String> out = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (FinishAddressEntity e : realm.where(FinishAddressEntity.class).findAll()) out.add(e.getAddress());
        }
        return out;
    }

    /**
     * Server calls use the token of the customer search() signed in.
     */
    private JsonObject server(String path, String form) throws Exception {
        return Host.call(path, form, token);
    }
}
