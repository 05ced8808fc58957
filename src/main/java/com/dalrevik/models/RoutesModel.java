package com.dalrevik.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

/**
 * Reply of the routes service: the found routes, best first.
 */
public class RoutesModel {
    private List<RoutesBean> routes;

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public static class RoutesBean {
        /**
         * The route line as an encoded polyline.
         */
        private String geometry;
        /**
         * In seconds.
         */
        private double duration;

        public List<LatLng> getPoints() {
            return PolyUtil.decode(geometry);
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }
}
