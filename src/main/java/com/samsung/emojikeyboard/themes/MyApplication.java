package com.samsung.emojikeyboard.themes;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import d.a.b.o;
import d.a.b.p;
import d.a.b.x.g;
import d.a.b.x.n;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    public static String adsNetwork="applovin";

    /**
     * onCreate calls this once. An error response sends the same request again, so attempts repeat
     * until one succeeds. Until then adsNetwork stays "applovin".
     */
    public final void fetchAdConfig(){
        p queue = n.a(this);
        o<JSONObject> jsonObjectRequest = new g(0, getString(R.string.json_link), null, response -> {
                    try {
                        adsNetwork = response.getString("NetworkAds");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error ->{
            fetchAdConfig();
        });
        jsonObjectRequest.l(false);
        queue.a(jsonObjectRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fetchAdConfig();
        AudienceNetworkAds.initialize(this);
    }
}
