// Stand-in for the Go side of centrifuge.Sub, as a Robolectric shadow: one streamed HTTP response per channel.
package gocentrifuge;

import centrifuge.Message;
import centrifuge.Sub;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(Sub.class)
public class ShadowSub {
    @RealObject Sub sub;
    ShadowClient client;
    String channel;
    ShadowSubEventHandler events;
    private boolean subscribed;
    private Stream stream;

    @Implementation
    protected String channel() {
        return channel;
    }

    @Implementation
    protected void subscribe() throws Exception {
        synchronized (client) {
            subscribed = true;
            if (client.connected) open();
        }
    }

    @Implementation
    protected void unsubscribe() throws Exception {
        synchronized (client) {
            subscribed = false;
            close();
        }
    }

    /**
     * Publishing here is its own HTTP POST that throws on any non-2xx reply, unlike centrifuge,
     * which sends it over the client's connection.
     */
    @Implementation
    protected void publish(byte[] data) throws Exception {
        Request request = client.request("/publish?channel=" + ShadowClient.enc(channel)).newBuilder()
                .post(RequestBody.create(null, data)).build();
        try (Response r = client.http.newCall(request).execute()) {
            if (!r.isSuccessful()) throw new IOException("publish: HTTP " + r.code());
        }
    }

    // open and close run with the client locked.
    void open() {
        if (subscribed && stream == null) {
            stream = new Stream();
            stream.start();
        }
    }

    void close() {
        if (stream != null) {
            stream.close();
            stream = null;
        }
    }

    private final class Stream extends Thread {
        private volatile boolean closed;
        private volatile Call call;

        Stream() {
            setDaemon(true);
        }

        @Override
        public void run() {
            call = client.http.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build()
                    .newCall(client.request("/stream?channel=" + ShadowClient.enc(channel) + "&user=" + ShadowClient.enc(client.user)));
            if (closed) return;
            try (Response r = call.execute()) {
                BufferedSource in = r.body().source();
                // Each line of the streamed body becomes one message's data, whereas centrifuge
                // decodes publications from its own connection.
                for (String line; r.isSuccessful() && (line = in.readUtf8Line()) != null && !closed; ) {
                    Message message = new Message();
                    ShadowMessage shadow = Shadow.extract(message);
                    shadow.channel = channel;
                    shadow.data = line;
                    if (events.message != null) events.message.onMessage(sub, message);
                }
            } catch (IOException ignored) {
            }
            if (!closed) client.lost();
        }

        void close() {
            closed = true;
            if (call != null) call.cancel();
        }
    }
}
