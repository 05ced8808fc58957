// Stand-in for the Go side of centrifuge.DisconnectContext, as a Robolectric shadow.
package gocentrifuge;

import centrifuge.DisconnectContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DisconnectContext.class)
public class ShadowDisconnectContext {
    private boolean reconnect;

    @Implementation
    protected boolean getReconnect() {
        return reconnect;
    }

    @Implementation
    protected void setReconnect(boolean v) {
        reconnect = v;
    }
}
