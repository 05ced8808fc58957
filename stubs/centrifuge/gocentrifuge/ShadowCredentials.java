// Stand-in for the Go side of centrifuge.Credentials, as a Robolectric shadow.
package gocentrifuge;

import centrifuge.Credentials;
import org.robolectric.annotation.Implements;

@Implements(Credentials.class)
public class ShadowCredentials {
    String user;
    String token;
}
