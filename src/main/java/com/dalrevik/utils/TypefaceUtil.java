package com.dalrevik.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

/**
 * Puts an asset font in place of one of the framework's named typefaces (e.g. "SERIF"), so views
 * asking for that typeface or family draw with the asset font.
 */
public class TypefaceUtil {
    private static final String TAG = "TypefaceUtil";

    @SuppressWarnings("unchecked")
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            // The family map that android:fontFamily and Typeface.create(name, style) read.
            Field mapField = Typeface.class.getDeclaredField("sSystemFontMap");
            mapField.setAccessible(true);
            ((Map<String, Typeface>) mapField.get(null))
                    .put(defaultFontNameToOverride.toLowerCase(Locale.ROOT), customFontTypeface);

            // The constant that android:typeface reads.
            Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            Log.e(TAG, "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride, e);
        }
    }
}
