// Stand-in for Google Play services GoogleSignInAccount (sign-in never succeeds here, so none is made).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public abstract class GoogleSignInAccount {
    public abstract String getGivenName();

    public abstract String getFamilyName();

    public abstract Uri getPhotoUrl();
}
