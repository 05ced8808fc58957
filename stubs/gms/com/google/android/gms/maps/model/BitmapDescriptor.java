// Stand-in for Google Maps BitmapDescriptor: a marker image, from a resource or a bitmap.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int resource;
    private final Bitmap bitmap;

    BitmapDescriptor(int resource, Bitmap bitmap) {
        this.resource = resource;
        this.bitmap = bitmap;
    }

    Drawable drawable(Context context) {
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : context.getDrawable(resource);
    }
}
