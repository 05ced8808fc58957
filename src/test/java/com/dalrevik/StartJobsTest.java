/*
 * Robolectric tests of how the app starts and of its welcome screen, each driven through a fresh
 * Host. Most tests set up state with signIn or by changing host.backend, then call launch and
 * waitFor(1500), and assert which activity host.activity holds. The last test deletes the stored
 * profile and starts WelcomeScreenActivity directly instead of launching.
 */
package com.dalrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.SplashScreenActivity;
import com.dalrevik.activities.login.LoginSelectorActivity;
import com.dalrevik.activities.login.WelcomeScreenActivity;
import com.dalrevik.activities.login.fragments.LoginFragment;
import com.dalrevik.activities.login.fragments.RegistrationFragment;
import com.dalrevik.models.ProfileEntity;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start with its version check, and the welcome carousel with login or registration. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Built anew in setUp before each test and closed in tearDown; its activity field is what the
     * assertions treat as the current screen.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void newUserStartsAtWelcome() throws Exception {
        // App.onCreate ran: analytics set up, the app watches the process lifecycle.
        assertNotNull(App.getInstance().getAnalytics());
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, which makes the cast and
        // getObserverCount() work; any count above zero passes.
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
        assertTrue(host.launch() instanceof SplashScreenActivity);
        host.waitFor(1500);
        assertTrue(host.activity instanceof WelcomeScreenActivity);
        // containsAll ignores order, so both button labels only need to appear somewhere among the
        // texts under the decor view.
        assertTrue(Host.texts(host.activity.getWindow().getDecorView()).containsAll(
                List.of(host.activity.getString(R.string.welcome_registration), host.activity.getString(R.string.welcome_login))));
    }

    @Test
    public void storedProfileStartsAtMain() throws Exception {
        host.signIn("+380671234567", "Olena");
        host.launch();
        host.waitFor(1500);
        assertTrue(host.activity instanceof MainActivity);
    }

    @Test
    public void forcedVersionShowsOnlyTheUpdateDialog() throws Exception {
        host.backend.setForcedUpdate(true);
        SplashScreenActivity splash = (SplashScreenActivity) host.launch();
        host.waitFor(1500);
        // assertSame shows the splash is still current after the wait, so the forced update kept
        // the app from moving on.
        assertSame(splash, host.activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.update_now).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=com.dalrevik", store.getDataString());
    }

    @Test
    public void unreachableServerStillOpensWelcome() throws Exception {
        host.backend.stop();
        host.launch();
        host.waitFor(1500);
        assertTrue(host.activity instanceof WelcomeScreenActivity);
        assertFalse(host.activity.isFinishing());
    }

    @Test
    public void carouselAndBothButtons() throws Exception {
        host.launch();
        WelcomeScreenActivity welcome = (WelcomeScreenActivity) host.waitFor(1500);
        ViewPager2 pager = welcome.findViewById(R.id.welcome_pager);
        TabLayout tabs = welcome.findViewById(R.id.welcome_tab);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        host.waitFor(100);
        // Selecting the tab at index 2 must move the pager to item 2, which shows the tabs and the
        // pager are linked.
        assertEquals(2, pager.getCurrentItem());

        welcome.findViewById(R.id.button_login).performClick();
        host.waitFor(100);
        assertTrue(shown(host.activity) instanceof LoginFragment);
        // The login click may have changed host.activity; pointing it back at the welcome screen
        // makes the registration click start from the same screen.
        host.activity = welcome;
        welcome.findViewById(R.id.button_registration).performClick();
        host.waitFor(100);
        assertTrue(host.activity instanceof LoginSelectorActivity);
        assertTrue(shown(host.activity) instanceof RegistrationFragment);
    }

    @Test
    public void tokenWithoutLocalProfileAsksServer() throws Exception {
        host.signIn("+380671234568", "Taras");
        // Deleting every ProfileEntity leaves the token from signIn with no local profile, so
        // reaching MainActivity depends on the profile coming from the server.
        Realm.getDefaultInstance().executeTransaction(r -> r.delete(ProfileEntity.class));
        host.start(new Intent(App.getInstance(), WelcomeScreenActivity.class));
        host.waitFor(1000);
        assertTrue(host.activity instanceof MainActivity);
    }

    /**
     * Returns the fragment in R.id.content_frame, or null if there is none; a non-FragmentActivity
     * argument makes the cast throw ClassCastException.
     */
    static Object shown(android.app.Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
