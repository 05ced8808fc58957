package com.dalrevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.dalrevik.api.ApiManager;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.managers.CarMarkerManager;
import com.dalrevik.managers.CentrifugeManager;
import com.dalrevik.managers.GPSLocationManager;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.managers.LowPriceMarkerManager;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.models.SettingsCentrifuge;
import com.dalrevik.utils.PreferencesManager;
import com.dalrevik.utils.SystemUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.Backend;

/** Does the host's part for the start and the tests: the backend, the launcher, the waiting user. */
public class Host {
    public final Backend backend = new Backend();
    public Activity activity;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public Host() throws Exception {
        newProcess();
        backend.start(Backend.DEFAULT_PORT);
        // The device signs the package; the SMS retriever hash is computed from that signature.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.dalrevik");
        info.signatures = new Signature[]{new Signature("3082010a0282010100c0ffee")};
        // Robolectric doesn't create the manifest's providers; the host does.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.dalrevik.com.squareup.picasso");
    }

    /** A device starts each run as a new process: no singleton or screen state left by an earlier test. */
    private static void newProcess() throws Exception {
        Object live = ReflectionHelpers.getField(CentrifugeManager.Companion, "instance");
        if (live != null) ((centrifuge.Client) ReflectionHelpers.getField(live, "client")).disconnect();
        ReflectionHelpers.setField(CentrifugeManager.Companion, "instance", null);
        ReflectionHelpers.setField(CentrifugeManager.Companion, "creator", (Function1<SettingsCentrifuge, CentrifugeManager>) CentrifugeManager::new);
        App.setCentrifugeManager(null);
        for (Class<?> c : List.of(ApiManager.class, CarMarkerManager.class, LowPriceMarkerManager.class)) ReflectionHelpers.setStaticField(c, "_instance", null);
        for (Class<?> c : List.of(GPSLocationManager.class, PreferencesManager.class)) ReflectionHelpers.setStaticField(c, "sInstance", null);
        GPSLocationManager.requestingLocationUpdates = false;
        ReflectionHelpers.setStaticField(GeoCityPathManager.class, "isContactsLoaded", false);
        GeoCityPathManager.cityId = 0;
        FragmentMain.CurrentOrderState = FragmentMain.OrderState.NONE;
    }

    /** A customer who logged in before: the token, id and profile the app keeps after the SMS code. */
    public ProfileEntity signIn(String phone, String name) throws Exception {
        JsonObject code = post("v2/user/customer/login", "phoneNumber=" + URLEncoder.encode(phone, "UTF-8")
                + "&name=" + URLEncoder.encode(name, "UTF-8")).getAsJsonObject("data");
        JsonObject profile = post("v2/user/customer/submit-code", "sessionId=" + code.get("sessionId").getAsString()
                + "&code=" + code.get("code").getAsInt()).getAsJsonObject("data");
        ProfileEntity entity = new Gson().fromJson(profile, ProfileEntity.class);
        SystemUtils.setId(entity.getIdentifier());
        SystemUtils.setToken(entity.getSessionToken());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(entity));
        }
        return entity;
    }

    /** A form posted to the backend by someone not signed in; an error's page is returned too. */
    public static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = request(path, form, null);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The customer with the token asks the backend: a GET, or a form POST when form is given; an error throws. */
    public static String page(String path, String form, String token) throws Exception {
        try (InputStream in = request(path, form, token).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static JsonObject call(String path, String form, String token) throws Exception {
        return JsonParser.parseString(page(path, form, token)).getAsJsonObject();
    }

    private static HttpURLConnection request(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + Backend.DEFAULT_PORT + "/" + path).openConnection();
        if (token != null) c.setRequestProperty("customerToken", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    /** Location permission granted and the device at the given point. */
    public void locate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(location);
    }

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage("com.dalrevik"));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            activity = controller.get();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller of a started screen, to move it through its lifecycle as the system does. */
    public ActivityController<?> controller(Activity screen) {
        for (ActivityController<?> c : controllers) if (c.get() == screen) return c;
        throw new IllegalStateException(screen + " was not started");
    }

    /** Waits as a user would, at most the given time, until done holds; fails otherwise. */
    public void until(Callable<Boolean> done, long millis) throws Exception {
        for (long t = 0; t < millis && !done.call(); t += 100) waitFor(100);
        assertTrue("not reached in " + millis + " ms on " + activity, done.call());
    }

    /** Waits until the given screen shows (at most 10 s); returns it. */
    public Activity until(Class<?> screen) throws Exception {
        until(() -> screen.isInstance(activity), 10000);
        return activity;
    }

    /** Lets the main looper run for the given time, as a user waits, and follows started screens. */
    public Activity waitFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals("com.dalrevik")) {
                start(next);
            }
        }
        return activity;
    }

    /** Open streams of a live channel at the backend stand-in. */
    public int streams(String channel) {
        Map<String, List<?>> subscribers = ReflectionHelpers.getField(ReflectionHelpers.getField(backend, "live"), "subscribers");
        return subscribers.getOrDefault(channel, List.of()).size();
    }

    /** Whether the map shows a marker at the point. */
    public static boolean markerAt(GoogleMap map, double lat, double lon) {
        for (Marker m : ReflectionHelpers.<List<Marker>>getField(map, "markers")) {
            if (Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lon) < 1e-6) return true;
        }
        return false;
    }

    /** Broadcasts the app has sent so far: a copy, as the app's own threads broadcast too. */
    public static List<Intent> broadcasts() {
        return new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    public void picture(String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void close() {
        for (ActivityController<?> c : controllers) {
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        backend.stop();
    }
}
