// Stand-in for the Facebook SDK's LoginResult (no login succeeds here, so none is ever made).
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private AccessToken accessToken;

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
