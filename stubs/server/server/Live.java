// Stands in for the Centrifugo server: credentials, channel streams (one publication per line) and publishing.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

class Live {
    private static final String CLOSE = new String("close");
    private final Map<String, List<BlockingQueue<String>>> subscribers = new ConcurrentHashMap<>();
    final Map<String, String> credentials = new ConcurrentHashMap<>();

    void publish(String channel, String data) {
        for (BlockingQueue<String> q : subscribers.getOrDefault(channel, List.of())) q.offer(data);
    }

    boolean known(String user, String token) {
        return user != null && token != null && token.equals(credentials.get(user));
    }

    /** Keeps the response open and writes each publication on the channel as one line. */
    void stream(HttpExchange ex, String channel) throws IOException {
        BlockingQueue<String> q = new LinkedBlockingQueue<>();
        List<BlockingQueue<String>> list = subscribers.computeIfAbsent(channel, k -> new CopyOnWriteArrayList<>());
        list.add(q);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            out.flush();
            for (String data = q.take(); data != CLOSE; data = q.take()) {
                out.write((data + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        } finally {
            list.remove(q);
        }
    }

    void close() {
        for (List<BlockingQueue<String>> list : subscribers.values()) {
            for (BlockingQueue<String> q : list) q.offer(CLOSE);
        }
    }
}
