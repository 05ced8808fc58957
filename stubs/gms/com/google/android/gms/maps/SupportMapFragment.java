// Stand-in for Google Maps SupportMapFragment: a fragment showing the stand-in map's plain view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) map = new GoogleMap(inflater.getContext());
        for (OnMapReadyCallback callback : waiting) ready(callback);
        waiting.clear();
        return map.view;
    }

    // The callback runs on the main looper once the map exists.
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) waiting.add(callback);
        else ready(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
