// Stand-in for Google Maps Polyline: a line through its points on the map view.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;
    private final View view;

    // Made by GoogleMap.addPolyline: owner is the map's line list, view the map view.
    public Polyline(PolylineOptions options, List<Polyline> owner, View view) {
        this.options = options;
        this.owner = owner;
        this.view = view;
    }

    public void remove() {
        owner.remove(this);
        view.invalidate();
    }

    // Called by the map view.
    public void draw(Canvas canvas, Projection projection) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(options.color);
        paint.setStrokeWidth(options.width);
        canvas.drawPath(Polygon.path(options.points, projection), paint);
    }
}
