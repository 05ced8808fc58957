/*
 * Base activity that fixes the font scale at 1.0 so the system text size setting does not enlarge
 * text; the override is applied only on API 17 and newer.
 */
package com.dalrevik.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)

        val newOverride = Configuration(newBase.resources.configuration)
        newOverride.fontScale = 1.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            applyOverrideConfiguration(newOverride)
        }
    }
}
