/*
 * Robolectric shadow of BroadcastReceiver that hands a broadcast to the receiver only if the test
 * application still lists that receiver as registered, so a broadcast queued before unregistering
 * is dropped.
 */
package com.dalrevik;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/** As on a device: a queued broadcast is dropped when its receiver was unregistered before it ran. */
@Implements(BroadcastReceiver.class)
public class ShadowDroppedBroadcast extends ShadowBroadcastReceiver {
    @RealObject private BroadcastReceiver real;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // The match is by identity, not equals; with no match the loop ends without calling
            // super and the broadcast is skipped.
            if (w.broadcastReceiver == real) {
                super.onReceive(context, intent, abort);
                return;
            }
        }
    }
}
