// Stand-in for the Go side of centrifuge.Client, as a Robolectric shadow: talks to the server over HTTP.
package gocentrifuge;

import centrifuge.Client;
import centrifuge.ConnectContext;
import centrifuge.DisconnectContext;
import centrifuge.Sub;
import centrifuge.SubEventHandler;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(Client.class)
public class ShadowClient {
    @RealObject Client client;
    String user;
    OkHttpClient http;
    private String url;
    private String token;
    private ShadowEventHandler events;
    volatile boolean connected;
    private volatile boolean wanted;
    private final Map<String, Sub> subs = new HashMap<>();

    void init(String url, ShadowCredentials credentials, ShadowEventHandler events, ShadowConfig config) {
        this.url = url;
        user = credentials.user;
        token = credentials.token;
        this.events = events;
        http = new OkHttpClient.Builder()
                .connectTimeout(config.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.timeout, TimeUnit.MILLISECONDS)
                .build();
    }

    @Implementation
    protected void connect() throws Exception {
        wanted = true;
        link();
    }

    @Implementation
    protected void disconnect() throws Exception {
        synchronized (this) {
            wanted = false;
            if (!connected) return;
            drop();
        }
        disconnected();
    }

    // A channel added before connect() is streamed once the client connects.
    @Implementation
    protected Sub subscribe(String channel, SubEventHandler events) throws Exception {
        Sub sub;
        synchronized (this) {
            sub = subs.get(channel);
            if (sub == null) {
                sub = new Sub();
                ShadowSub shadow = Shadow.extract(sub);
                shadow.client = this;
                shadow.channel = channel;
                shadow.events = Shadow.extract(events);
                subs.put(channel, sub);
            }
        }
        sub.subscribe();
        return sub;
    }

    private void link() throws Exception {
        synchronized (this) {
            if (connected || !wanted) return;
            // Connecting is one HTTP GET of /connect with user and token in the query, not the
            // centrifuge protocol over a WebSocket; a non-2xx status makes connect() throw
            // IOException and leaves connected false.
            try (Response r = http.newCall(request("/connect?user=" + enc(user) + "&token=" + enc(token))).execute()) {
                if (!r.isSuccessful()) throw new IOException("connect: HTTP " + r.code());
            }
            connected = true;
            for (Sub sub : subs.values()) ((ShadowSub) Shadow.extract(sub)).open();
        }
        if (events.connect != null) events.connect.onConnect(client, new ConnectContext());
    }

    private void drop() {
        connected = false;
        for (Sub sub : subs.values()) ((ShadowSub) Shadow.extract(sub)).close();
    }

    private DisconnectContext disconnected() {
        DisconnectContext ctx = new DisconnectContext();
        if (events.disconnect != null) events.disconnect.onDisconnect(client, ctx);
        return ctx;
    }

    // A stream ended without being closed: the connection is lost.
    void lost() {
        synchronized (this) {
            if (!connected) return;
            drop();
        }
        if (!disconnected().getReconnect()) return;
        Thread t = new Thread(() -> {
            while (wanted && !connected) {
                try {
                    Thread.sleep(1000);
                    link();
                } catch (Exception ignored) {
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    Request request(String path) {
        return new Request.Builder().url(url + path).build();
    }

    // Go strings have no null: a null Java string reaches Go as "".
    static String enc(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
