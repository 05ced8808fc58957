/*
 * Sets up process-wide state once when the app process starts: a static instance, analytics, user
 * data, the Realm database, Branch, a font override and a process lifecycle observer. Other code
 * reaches these through the companion (instance, userData, centrifugeManager) and through
 * instance.analytics, so they can only be read after onCreate has run. The companion also forwards
 * log messages and exceptions to FirebaseCrashlytics.
 */
package com.dalrevik

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.dalrevik.analytics.AppAnalytics
import com.dalrevik.analytics.FirebaseAppAnalytics
import com.dalrevik.data.PassengerUserData
import com.dalrevik.data.UserData
import com.dalrevik.managers.CentrifugeManager
import com.dalrevik.utils.SystemUtils
import com.dalrevik.utils.TypefaceUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.branch.referral.Branch
import io.branch.referral.BranchApp
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File

class App : BranchApp(), LifecycleObserver {

    private val TAG = "GoGoApp"

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        var centrifugeManager: CentrifugeManager? = null

        /**
         * The !! makes a null message throw NullPointerException instead of being logged; the same
         * holds for a null exception below.
         */
        fun sendCrashlyticsMessage(message: String?) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(message!!)
        }

        fun sendCrashlyticsException(e: Exception?) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e!!)
        }

        @JvmStatic
        lateinit var userData: UserData
            /**
             * Only App can assign it, and it does so in onCreate with a PassengerUserData.
             */
            private set

        private const val TWITTER_KEY = "YOUR_TWITTER_KEY"
        private const val TWITTER_SECRET = "YOUR_TWITTER_SECRET"
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install has to load the secondary dex files before any class in them is used,
        // which is why it runs here rather than in onCreate.
        MultiDex.install(this)
    }

    var isVersionChecked = false

    var firstLaunch = true

    lateinit var analytics: AppAnalytics
        private set

    override fun onCreate() {
        super.onCreate()

        // Set first so that App.instance is valid while the remaining setup steps run.
        instance = this

        analytics = FirebaseAppAnalytics()
        analytics.onApplicationCreate(this)

        userData = PassengerUserData()

        // Realm.init must come before setDefaultConfiguration and before any
        // Realm.getDefaultInstance call, such as the one in BalanceActivity.
        Realm.init(this)

        // With schema version 5 and deleteRealmIfMigrationNeeded, a stored database whose schema
        // differs is deleted and recreated empty instead of throwing, so cached objects such as
        // ProfileEntity are lost.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
                .schemaVersion(5)
                .deleteRealmIfMigrationNeeded()
                .build())

        Branch.getAutoInstance(this)

        TypefaceUtil.overrideFont(applicationContext, "SERIF", "fonts/Roboto-Regular.ttf")

        // Registering here is what makes onAppDestroy receive the process lifecycle's ON_STOP
        // events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // One-time removal of the ZoomTables.data file, remembered via the "fixed" flag
        val prefs = getSharedPreferences("google_bug", Context.MODE_PRIVATE)
        if (!prefs.contains("fixed")) {
            File(filesDir, "ZoomTables.data").delete()
            prefs.edit().putBoolean("fixed", true).apply()
        }

        isVersionChecked = false
        firstLaunch = true

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP when the app's last activity stops, so this runs each
     * time the app goes to the background; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppDestroy() {
        SystemUtils.Log("GoGoApp: Lifecycle.Event.ON_STOP")
    }
}
