// Stand-in for the Go side of centrifuge.EventHandler, as a Robolectric shadow.
package gocentrifuge;

import centrifuge.ConnectHandler;
import centrifuge.DisconnectHandler;
import centrifuge.EventHandler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(EventHandler.class)
public class ShadowEventHandler {
    ConnectHandler connect;
    DisconnectHandler disconnect;

    @Implementation
    protected void onConnect(ConnectHandler h) {
        connect = h;
    }

    @Implementation
    protected void onDisconnect(DisconnectHandler h) {
        disconnect = h;
    }
}
