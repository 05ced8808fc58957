// Stand-in for Branch's BranchApp: the Application class the app extends.
package io.branch.referral;

import android.app.Application;

public class BranchApp extends Application {
}
