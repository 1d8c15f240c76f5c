// Stand-in for the AMap search SDK (com.amap.api:search). The served jar queries AMap's servers,
// which cannot be reached here; this stand-in answers from the places that the API stand-in
// (stubs/apistub) serves as AMap's place search.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Answers, on the main thread, one tip with its point for each place that matches the keyword. */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (JsonObject place : ApiServer.places(query.getKeyword())) {
            String[] lngLat = place.get("location").getAsString().split(",");
            tips.add(new Tip(place.get("name").getAsString(), place.get("address").getAsString(), place.get("adname").getAsString(),
                    new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]))));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
