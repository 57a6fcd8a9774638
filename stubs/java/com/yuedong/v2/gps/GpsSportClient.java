// Stand-in for the GPS sport SDK (com.yuedong.v2.gps, not available): a GPS session that reports the positions a
// run feeds it, with the distance walked along them.
// A run is "lat,lng;lat,lng;..." from the system property "nxwear.gps.run" (fed when a session starts),
// or GpsSportClient.feed(lat, lng) at any time. Positions reach the listener on the feeding thread.
package com.yuedong.v2.gps;

import android.location.Location;

public class GpsSportClient {
    public static final String RUN_PROPERTY = "nxwear.gps.run";
    private static final GpsSportClient INSTANCE = new GpsSportClient();

    public interface OnGpsLocationListener {
        // distance: 本次运动累计米数
        void onLocation(double latitude, double longitude, float distance);
    }

    private OnGpsLocationListener listener;
    private double lastLat;
    private double lastLng;
    private boolean hasLast;
    private float distance;

    public static GpsSportClient getInstance() {
        return INSTANCE;
    }

    public synchronized void start(OnGpsLocationListener listener) {
        this.listener = listener;
        hasLast = false;
        distance = 0;
        String run = System.getProperty(RUN_PROPERTY);
        if (run == null)
            return;
        for (String point : run.split(";")) {
            String[] latLng = point.trim().split(",");
            if (latLng.length == 2)
                onPosition(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        }
    }

    public synchronized void stop() {
        listener = null;
    }

    public synchronized float getDistance() {
        return distance;
    }

    // 没有进行中的运动时忽略
    public static void feed(double latitude, double longitude) {
        INSTANCE.onPosition(latitude, longitude);
    }

    private synchronized void onPosition(double lat, double lng) {
        if (listener == null)
            return;
        if (hasLast) {
            float[] result = new float[1];
            Location.distanceBetween(lastLat, lastLng, lat, lng, result);
            distance += result[0];
        }
        lastLat = lat;
        lastLng = lng;
        hasLast = true;
        listener.onLocation(lat, lng, distance);
    }
}
