// Stand-in for the Places SDK's AutocompletePrediction.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {
    public abstract SpannableString getPrimaryText(CharacterStyle matchStyle);

    public abstract SpannableString getFullText(CharacterStyle matchStyle);

    public abstract String getPlaceId();
}
