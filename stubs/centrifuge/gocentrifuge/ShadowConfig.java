// Stand-in for the Go side of centrifuge.Config, as a Robolectric shadow.
package gocentrifuge;

import centrifuge.Centrifuge;
import centrifuge.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Config.class)
public class ShadowConfig {
    long timeout = Centrifuge.DefaultTimeoutMilliseconds;

    @Implementation
    protected void setTimeoutMilliseconds(long v) {
        timeout = v;
    }
}
