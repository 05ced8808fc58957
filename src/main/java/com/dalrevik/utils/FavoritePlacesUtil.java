package com.dalrevik.utils;

import android.content.Context;

import com.dalrevik.models.FavoritePlacesModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Keeps the favourite places as one JSON string in the app's "prefs" file.
 */
public class FavoritePlacesUtil {
    private static final String PREF_NAME = "prefs";
    private static final String KEY_FAVORITE_PLACES = "favorite_places";

    /**
     * Null when nothing is stored or the stored JSON can't be read.
     */
    public static FavoritePlacesModel getFavoritePlaces(Context context) {
        String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_FAVORITE_PLACES, null);
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, FavoritePlacesModel.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void saveFavouritePlaces(Context context, FavoritePlacesModel favoritePlacesModel) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_FAVORITE_PLACES, new Gson().toJson(favoritePlacesModel))
                .apply();
    }
}
