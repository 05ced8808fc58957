// Stand-in for Google Play services Task: every task here is complete when made; listeners run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    private Task<TResult> post(Runnable listener) {
        new Handler(Looper.getMainLooper()).post(listener);
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return post(() -> listener.onComplete(this));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return post(() -> {
            if (exception == null) listener.onSuccess(result);
        });
    }

    // The listener is dropped if the activity has been destroyed by the time it would run.
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(result -> {
            if (!activity.isDestroyed()) listener.onSuccess(result);
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return post(() -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }
}
