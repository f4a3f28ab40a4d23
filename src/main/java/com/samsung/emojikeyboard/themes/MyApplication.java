/*
 * Runs once per process start. It fetches a remote JSON config to choose the ad network, storing
 * the NetworkAds value in the static adsNetwork that the splash and home screens read, and it
 * initializes Audience Network.
 */
package com.samsung.emojikeyboard.themes;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    /**
     * Stays "applovin" until a response carrying a NetworkAds key arrives; a response without the
     * key leaves it unchanged.
     */
    public static String adsNetwork="applovin";

    public final void fetchAdConfig(){
        RequestQueue queue = Volley.newRequestQueue(this);
        // Method 0 is Volley's GET, sent to the json_link URL. On any error the whole fetch starts
        // again with a new queue, with no delay or limit.
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(0, getString(R.string.json_link), null, response -> {
                    try {
                        adsNetwork = response.getString("NetworkAds");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error ->{
            fetchAdConfig();
        });
        // Caching is off so each fetch reads the current remote value.
        jsonObjectRequest.setShouldCache(false);
        queue.add(jsonObjectRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fetchAdConfig();
        AudienceNetworkAds.initialize(this);
    }
}
