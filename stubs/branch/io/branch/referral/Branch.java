// Stand-in for Branch's Branch: sessions open with no referral data.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {
    private static final Branch INSTANCE = new Branch();

    public static Branch getAutoInstance(Context context) {
        return INSTANCE;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The URI is ignored and init() reports an empty JSONObject, where Branch reads the link's
         * parameters from it.
         */
        public InitSessionBuilder withData(Uri data) {
            return this;
        }

        public void init() {
            callback.onInitFinished(new JSONObject(), null);
        }
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}
