// Stand-in for the Go side of centrifuge.Message, as a Robolectric shadow.
package gocentrifuge;

import centrifuge.Message;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Message.class)
public class ShadowMessage {
    String channel;
    String data;

    @Implementation
    protected String getChannel() {
        return channel;
    }

    @Implementation
    protected String getData() {
        return data;
    }
}
