// Stand-in for the Go side of centrifuge.SubEventHandler, as a Robolectric shadow.
package gocentrifuge;

import centrifuge.MessageHandler;
import centrifuge.SubEventHandler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SubEventHandler.class)
public class ShadowSubEventHandler {
    MessageHandler message;

    @Implementation
    protected void onMessage(MessageHandler h) {
        message = h;
    }
}
