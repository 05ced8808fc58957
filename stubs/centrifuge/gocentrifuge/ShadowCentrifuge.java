// Stand-in for the Go side of the centrifuge binding: the package functions, as a Robolectric shadow.
package gocentrifuge;

import centrifuge.Centrifuge;
import centrifuge.Client;
import centrifuge.Config;
import centrifuge.Credentials;
import centrifuge.EventHandler;
import centrifuge.SubEventHandler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(Centrifuge.class)
public class ShadowCentrifuge {

    @Implementation
    protected static Credentials newCredentials(String user, String timestamp, String info, String token) {
        Credentials credentials = new Credentials(user, timestamp, info, token);
        ShadowCredentials shadow = Shadow.extract(credentials);
        shadow.user = user;
        shadow.token = token;
        return credentials;
    }

    @Implementation
    protected static EventHandler newEventHandler() {
        return new EventHandler();
    }

    @Implementation
    protected static SubEventHandler newSubEventHandler() {
        return new SubEventHandler();
    }

    @Implementation
    protected static Config defaultConfig() {
        return new Config();
    }

    /**
     * The client only keeps url and sends plain HTTP requests to it through ShadowClient, where
     * the centrifuge client opens a WebSocket to that address.
     */
    @Implementation
    protected static Client new_(String url, Credentials credentials, EventHandler events, Config config) {
        Client client = new Client();
        ShadowClient shadow = Shadow.extract(client);
        shadow.init(url, Shadow.extract(credentials), Shadow.extract(events), Shadow.extract(config));
        return client;
    }
}
