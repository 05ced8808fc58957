/*
 * Runs the launch screen. On each start it picks the next screen from whether a ProfileEntity is
 * stored in Realm, starts a Branch session for deep-link data, and asks the server about the app
 * version. A forced update shows a dialog that opens the store page. Every other outcome, errors
 * included, goes through the flavor splash and then opens the chosen screen. Branch referral data
 * is broadcast as soon as it arrives and again 400 ms after the next screen is started.
 */
package com.dalrevik.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.dalrevik.R
import com.dalrevik.activities.login.WelcomeScreenActivity
import com.dalrevik.api.ApiManager
import com.dalrevik.apimodels.VersionResponse
import com.dalrevik.flavor.Flavor
import com.dalrevik.flavor.FlavorConfiguration
import com.dalrevik.models.ProfileEntity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.realm.Realm
import org.json.JSONObject

class SplashScreenActivity : BaseActivity() {
    /**
     * Chosen anew in every onStart, before Branch init reads its data and before checkVersion
     * receives it.
     */
    private lateinit var nextActivityIntent: Intent
    private val UPDATE_REQUEST_CODE = 103
    /**
     * Holds the Branch referral JSON text once a session delivers non-empty params. It is reset to
     * empty in each onStart, so a restart does not rebroadcast stale data.
     */
    private var referringParamsStr = ""
    private val TAG = "SplashScreenActivity"

    private lateinit var updateAlertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before super.onCreate and setContentView, because window
        // features cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen_activity)
    }

    override fun onStart() {
        super.onStart()
        // use closes the Realm instance after the lookup. Any stored profile sends the user to
        // MainActivity, and no profile sends them to WelcomeScreenActivity.
        nextActivityIntent = if (Realm.getDefaultInstance().use { it.where(ProfileEntity::class.java).findFirst() != null }) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, WelcomeScreenActivity::class.java)
        }
        referringParamsStr = ""

        // Make Branch start a new session in the next activity
        nextActivityIntent.putExtra("branch_force_new_session", true)

        // Branch init
        Branch.sessionBuilder(this).withCallback(object : Branch.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                // Only an error-free result with at least one key is kept and broadcast. An error
                // or empty params leaves referringParamsStr empty, which makes the delayed
                // rebroadcast in startMainActivity skip.
                if (error == null && referringParams != null && referringParams.length() > 0) {
                    referringParamsStr = referringParams.toString()
                    val intent = Intent("referring_params_broadcast_filter")
                    intent.putExtra("referring_params_key", referringParams.toString())
                    sendBroadcast(intent)
                }
            }
        }).withData(nextActivityIntent.data).init()

        checkVersion(nextActivityIntent)
    }

    private fun checkVersion(nextActivityIntent: Intent) {
        try {
            ApiManager.getInstance().checkVersion(object : ApiManager.CallbackGeneric<VersionResponse> {
                override fun onSuccess(result: VersionResponse) {
                    // A reply flagged as an error is handled like a non-forced version, so a
                    // faulty server answer does not block the user.
                    if (result.error) {
                        startMainActivity(nextActivityIntent)
                    } else {
                        // On a forced update this path shows the dialog and does not call
                        // startMainActivity, so the splash stays on screen.
                        if (result.versionResponseData.forced) {
                            showForceUpdateDialog()
                        } else {
                            startMainActivity(nextActivityIntent)
                        }
                    }
                }

                override fun onError(message: String) {
                    startMainActivity(nextActivityIntent)
                }
            })
        } catch (exception: PackageManager.NameNotFoundException) {
            // If checkVersion throws NameNotFoundException before any callback runs, launch goes
            // ahead as if no update were needed.
            startMainActivity(nextActivityIntent)
        }
    }

    // INFO: check location permission
    private fun isLocationPermissionGranted(): Boolean {
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) else PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED
    }

    private fun startMainActivity(nextActivityIntent: Intent) {
        Flavor.getInstance().performSplash(this, object : FlavorConfiguration.OnSplashFinishedListener {
            override fun onSplashFinished() {
                // finish runs before startActivity, so the splash leaves the back stack. The
                // posted runnable reads referringParamsStr 400 ms later, which means it also picks
                // up params that arrived after this point.
                finish()
                startActivity(nextActivityIntent)
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        if (referringParamsStr.isNotEmpty()) {
                            val intent = Intent("referring_params_broadcast_filter")
                            intent.putExtra("referring_params_key", referringParamsStr)
                            sendBroadcast(intent)
                        }
                    }
                }, 400)
            }
        })
    }

    private fun showForceUpdateDialog() {
        val parent = layoutInflater.inflate(R.layout.force_update_dialog_layout, null)
        val dialogBuilder = AlertDialog.Builder(this, R.style.UpdateDialog)
        val button: CardView = parent.findViewById(R.id.update_now)
        dialogBuilder.setView(parent)
        updateAlertDialog = dialogBuilder.create()
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The dialog is dismissed only after the store page has been opened. Nothing here
                // moves on to the next screen.
                update()
                updateAlertDialog.dismiss()
            }
        })
        updateAlertDialog.show()
    }

    private fun update() {
        val appPackageName: String = packageName
        openGooglePlay(
                "market://details?id=$appPackageName",
                "https://play.google.com/store/apps/details?id=$appPackageName"
        )
    }

    private fun openGooglePlay(marketUri: String, webUri: String) {
        try {
            // Open the application's page in Play Market
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri))
            // The market: scheme is tried first. If no app can handle it,
            // ActivityNotFoundException falls through to opening the web page with the same
            // request code.
            startActivityForResult(intent, UPDATE_REQUEST_CODE)
        } catch (exception: ActivityNotFoundException) {
            // Market (Google Play) is not installed. Open the application's page in some browser
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUri))
            startActivityForResult(intent, UPDATE_REQUEST_CODE)
        }
    }
}
