// Stand-in for the Facebook SDK's AccessToken (no login succeeds here, so none is ever made).
package com.facebook;

public class AccessToken {
}
