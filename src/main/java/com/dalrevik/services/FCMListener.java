/*
 * Receives Firebase push messages and turns them into system notifications and in-app broadcasts.
 * onMessageReceived reports delivery when the payload has a notificationId and shows a plain
 * notification for "Info" messages. Any other message has its "body" JSON parsed as an OrderEntity
 * on a background thread, which updates the saved current order only when the ids match, may
 * broadcast a discard intent, shows a status-specific notification and then sends the order as a
 * local broadcast. Both infoNotification overloads post under notification id 0, so each new
 * notification replaces the one before. onNewToken sends a refreshed token only when a profile is
 * stored in Realm.
 */
package com.dalrevik.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.activities.MainActivity;
import com.dalrevik.api.ApiManager;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.fragments.order.TagsOrderJ;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.SystemUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.util.Map;

/**
 * Class represent service
 * receives notification
 */
public class FCMListener extends FirebaseMessagingService {
    private static final String TAG = "MyGcmListenerService";
    /**
     * Action of the local broadcast that carries the parsed order; receivers must register for
     * this exact string, which equals TAG.
     */
    private static final String NOTIFICATION_ORDER = "MyGcmListenerService";
    /**
     * createNotificationChannel returns this id, so the channel and the builders always agree on
     * it.
     */
    private static final String CHANNEL_ID = "channel";// The id of the channel.
    private static final String CHANNEL_NAME = "Notifications";// The user-visible name of the channel.

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        final Map<String, String> data = remoteMessage.getData();
        // JSON of an OrderEntity, parsed on the worker thread below.
        final String dataString = data.get("body");
        String title = data.get("title");
        String category = data.get("category");
        String notificationId = data.get("notificationId");
        if(notificationId != null){
            //confirm about delivered notification to server
            ApiManager.getInstance().notificationDelivered(notificationId);
        }
        // If "category" is missing, equals throws, the catch absorbs it and the message is handled
        // as an order update.
        try {
            SystemUtils.Log("onMessageReceived: " + data.toString());
        // For "Info" messages the payload's "title" becomes the notification text under the app
        // name, and the return skips all order handling.
        if (category.equals("Info")){
            infoNotification(title);
            return;
        }}  catch(Exception ex){
            ex.printStackTrace();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The finally block closes this Realm instance on the same worker thread even when
                // parsing or handling throws.
                Realm realm = Realm.getDefaultInstance();
                try {
                    Log.d("FCMListener", "dataString " + dataString);
                    final OrderEntity order = new GsonBuilder().create()
                            .fromJson(dataString, OrderEntity.class);
                    try {
                        final OrderEntity currentOrder = OrderEntity.getInstance();
                        // A message for another order returns here, so neither a notification nor
                        // the local broadcast is sent; for example, saved id 5 and message id 7 do
                        // nothing.
                        if (currentOrder.getId() != order.getId())
                            return;
                        // Only status, driver info and order info are copied from the message;
                        // every other field of the saved order keeps its value.
                        currentOrder.setStatus(order.getStatus());
                        currentOrder.setDriverInfo(order.getDriverInfo());
                        currentOrder.setOrderInfo(order.getOrderInfo());
                        currentOrder.save();

                        // Statuses are compared with enum ordinals, so the server's numeric status
                        // must follow the declaration order of FragmentMain.OrderState. This
                        // discard signal goes through the app-wide sendBroadcast, not the local
                        // broadcast.
                        if (order.getStatus() == FragmentMain.OrderState.DISCARD.ordinal() || order.getStatus() == FragmentMain.OrderState.DISCARD_BY_DRIVER.ordinal()) {
                            Intent intentDiscard = new Intent(TagsOrderJ.TAG_ORDER_DISCARD);
                            App.getInstance().sendBroadcast(intentDiscard);
                        }

                        if (order.getStatus() == FragmentMain.OrderState.SUBMITTED.ordinal()) {
                            // The driver's name and car number are formatted into the text; if
                            // driver info is missing the exception is caught below, no
                            // notification is shown, but the local broadcast still runs.
                            infoNotification(getResources().getString(R.string.notification_submitted_title),
                                    getResources().getString(R.string.notification_submitted,
                                            order.getDriverInfo().getName(), order.getDriverInfo().getCarNumber()));
                        } else if (order.getStatus() == FragmentMain.OrderState.DISCARD.ordinal() || order.getStatus() == FragmentMain.OrderState.DISCARD_BY_DRIVER.ordinal()) {
                            infoNotification(getResources().getString(R.string.notification_discard),
                                    getResources().getString(R.string.notification_discard));
                            // Returning here means NOTIFICATION_ORDER receivers never get a
                            // discarded order; they learn of it only through TAG_ORDER_DISCARD.
                            return;
                        } else if (order.getStatus() == FragmentMain.OrderState.DRIVER_CAME.ordinal()) {
                            String notification = "";
                            // Car type "comfortCargo" selects the courier wording, any other type
                            // the default one; the chosen string is used as both title and text.
                            if (order.getCarType().equals("comfortCargo")) {
                                notification = getResources().getString(R.string.notification_courier_came);
                            } else {
                                notification = getResources().getString(R.string.notification_came);
                            }
                            infoNotification(notification, notification);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(NOTIFICATION_ORDER);
                    intent.putExtra("data", order);
                    LocalBroadcastManager.getInstance(FCMListener.this).sendBroadcast(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    realm.close();
                }
            }
        }).start();
    }

    /**
     * Uses the caller's title; the single-argument overload below shows the app name instead.
     */
    private void infoNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT gives a pending intent that can be fired once, opening
        // MainActivity with CLEAR_TOP.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        // Below Android O the id stays empty; NotificationCompat ignores the channel on those
        // versions.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel();
        }

        final NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channelId)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_launcher_small)
                .setContentTitle(title)
                .setTicker(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes this notification replace whatever either overload posted before.
        mNotificationManager.notify(0, notification.build());
    }

    private void infoNotification(String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel();
        }

        final NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channelId)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_launcher_small)
                .setContentTitle(getString(R.string.app_name))
                .setTicker(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, notification.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        AudioAttributes att = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),att);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(channel);
        return CHANNEL_ID;
    }

    @Override
    public void onNewToken(String s) {
        Realm realm = Realm.getDefaultInstance();
        // Without a stored profile the new token is not sent to the server.
        final ProfileEntity profile = realm.where(ProfileEntity.class).findFirst();
        if (profile != null)
            ApiManager.getInstance().updateMobileToken(s);
        realm.close();
    }
}
