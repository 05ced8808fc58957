// Stand-in for Google Play services Auth: every sign-in comes back cancelled.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi =
            data -> new GoogleSignInResult(null, new Status(CommonStatusCodes.CANCELED, "sign-in cancelled", null));

    private Auth() {
    }
}
