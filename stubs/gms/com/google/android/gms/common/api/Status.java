// Stand-in for Google Play services Status: a status code and message, with the intent that resolves it if any.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    private final int statusCode;
    private final String statusMessage;
    /**
     * The resolution is read directly by ResolvableApiException; Play services exposes it through
     * getResolution and hasResolution instead.
     */
    final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
        dest.writeParcelable(resolution, flags);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), in.readParcelable(PendingIntent.class.getClassLoader()));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
