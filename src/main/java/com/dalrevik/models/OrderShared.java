/*
 * Gives OrderEntity persistence: each save serializes the runtime object with Gson into one
 * SharedPreferences key, and the static get() turns that JSON back into an OrderEntity. The save
 * and remove variants differ only in whether they then broadcast TAG_ORDER_CHANGED or
 * TAG_ORDER_REMOVED so that listeners can reload. Instance methods lock on the object while get()
 * locks on the class, so a save and a get do not exclude one another.
 */
package com.dalrevik.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalrevik.App;
import com.dalrevik.fragments.order.TagsOrderJ;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * Stores the current order as a single JSON entry in the "com.dalrevik" preferences, so only one
 * order is kept at a time and each save overwrites it.
 */
public class OrderShared implements Serializable {

    private static final String TAG = "OrderShared";

    /**
     * Preference key of the single stored order, shared by every save, remove and get.
     */
    private static String TAG_SP_ORDER_ENTITY = "TAG_SP_ORDER_ENTITY";

    public void save() {
        synchronized (this) {
            Gson gson = new Gson();
            // Gson writes the runtime class's fields, inherited ones included, and skips statics
            // such as this key.
            String json = gson.toJson(this);

            SharedPreferences sp = App.getInstance().getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(TAG_SP_ORDER_ENTITY, json);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a get() from a receiver of the following broadcast already sees the
            // new JSON.
            editor.apply();

            Intent intent = new Intent(TagsOrderJ.TAG_ORDER_CHANGED);
            App.getInstance().sendBroadcast(intent);
        }
    }

    /**
     * Same write as save(), with no broadcast.
     */
    public void saveSilently() {
        synchronized (this) {
            Gson gson = new Gson();
            String json = gson.toJson(this);

            SharedPreferences sp = App.getInstance().getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(TAG_SP_ORDER_ENTITY, json);
            editor.apply();
        }
    }


    /**
     * save(true) matches save() and save(false) matches saveSilently(); the intent is built either
     * way but sent only when requested.
     */
    public void save(boolean isBroadcastNeeded) {
        synchronized (this) {
            Gson gson = new Gson();
            String json = gson.toJson(this);

            SharedPreferences sp = App.getInstance().getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(TAG_SP_ORDER_ENTITY, json);
            editor.apply();

            Intent intent = new Intent(TagsOrderJ.TAG_ORDER_CHANGED);
            if (isBroadcastNeeded) {
                App.getInstance().sendBroadcast(intent);
            }
        }
    }

    /**
     * After this, get() returns a new default OrderEntity until the next save.
     */
    public void remove() {
        synchronized (this) {
            SharedPreferences sp = App.getInstance().getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(TAG_SP_ORDER_ENTITY);
            editor.apply();
            Intent intent = new Intent(TagsOrderJ.TAG_ORDER_REMOVED);
            App.getInstance().sendBroadcast(intent);
        }
    }

    public void removeSilently() {
        synchronized (this) {
            SharedPreferences sp = App.getInstance().getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(TAG_SP_ORDER_ENTITY);
            editor.apply();
        }
    }

    /**
     * Same effect as removeSilently.
     */
    public void removeWithoutNotification() {
        synchronized (this) {
            SharedPreferences sp = App.getInstance().getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(TAG_SP_ORDER_ENTITY);
            editor.apply();
        }
    }


    /**
     * Always deserializes into OrderEntity, whatever class was saved. When the key is missing or
     * parsing yields null, a new default OrderEntity is returned, so callers never receive null.
     */
    public static synchronized OrderEntity get() {

        SharedPreferences preferences = App.getInstance().getSharedPreferences("com.dalrevik", Context.MODE_PRIVATE);
        String json = preferences.getString(TAG_SP_ORDER_ENTITY, "");
        Gson gson = new GsonBuilder().create();
        OrderEntity orderEntity = gson.fromJson(json, OrderEntity.class);
        return orderEntity == null ? new OrderEntity() : orderEntity;
    }

}
