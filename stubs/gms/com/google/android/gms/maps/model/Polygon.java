// Stand-in for Google Maps Polygon: a filled outline on the map view.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.gms.maps.Projection;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;

    // Made by GoogleMap.addPolygon.
    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    static Path path(List<LatLng> points, Projection projection) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        return path;
    }

    // Called by the map view.
    public void draw(Canvas canvas, Projection projection) {
        Path path = path(options.points, projection);
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(options.fillColor);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(options.strokeColor);
        paint.setStrokeWidth(options.strokeWidth);
        if (options.strokeWidth > 0) canvas.drawPath(path, paint);
    }
}
