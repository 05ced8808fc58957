// Stand-in for Google Maps Marker: an icon on the map view, drawn at its position.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final View view;
    private final float zIndex, anchorU, anchorV;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation, alpha = 1f;
    private boolean visible;

    // Made by GoogleMap.addMarker: owner is the map's marker list, view the map view.
    public Marker(MarkerOptions options, List<Marker> owner, View view) {
        this.owner = owner;
        this.view = view;
        position = options.position;
        icon = options.icon;
        rotation = options.rotation;
        zIndex = options.zIndex;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        view.invalidate();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        view.invalidate();
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        view.invalidate();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        view.invalidate();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        view.invalidate();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        owner.remove(this);
        view.invalidate();
    }

    // Called by the map view; with no icon a red dot stands for the default pin.
    public void draw(Canvas canvas, Projection projection) {
        if (!visible || alpha <= 0) return;
        Point at = projection.toScreenLocation(position);
        canvas.save();
        canvas.translate(at.x, at.y);
        canvas.rotate(rotation);
        if (icon == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFE53935);
            paint.setAlpha((int) (alpha * 255));
            // The dot is centred on the position whatever the anchor, and it is 12 pixels at any
            // density. Google Maps puts the default pin's bottom tip at the position.
            canvas.drawCircle(0, 0, 12, paint);
        } else {
            Drawable image = icon.drawable(view.getContext());
            int w = image.getIntrinsicWidth(), h = image.getIntrinsicHeight();
            image.setBounds(Math.round(-anchorU * w), Math.round(-anchorV * h), Math.round((1 - anchorU) * w), Math.round((1 - anchorV) * h));
            image.setAlpha((int) (alpha * 255));
            image.draw(canvas);
        }
        canvas.restore();
    }
}
