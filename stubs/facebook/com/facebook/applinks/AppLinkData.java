// Stand-in for the Facebook SDK's AppLinkData: there is never a deferred app link here.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private Uri targetUri;

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
