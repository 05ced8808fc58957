/*
 * Forwards each result delivered to this ResultReceiver to a Receiver callback that is attached
 * after construction. With a non-null Handler, the results run on that Handler's thread.
 */
package com.dalrevik.helpers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Hands results sent to it on to the Receiver that was set.
 */
public class AddressResultReceiver extends ResultReceiver {
    /**
     * Null until setReceiver is called; results that arrive before then are dropped.
     */
    private Receiver mReceiver;

    public AddressResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Results arriving with no receiver, or after setReceiver(null), are dropped.
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }
}
