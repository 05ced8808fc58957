/*
 * An API reply whose data is a Realm list of stickers, besides ApiError's fields.
 */
package com.dalrevik.models;

import com.dalrevik.apimodels.ApiError;

import io.realm.RealmList;

public class StickerModel extends ApiError {
    private RealmList<StickerItem> data;

    public RealmList<StickerItem> getData() {
        return data;
    }
}
