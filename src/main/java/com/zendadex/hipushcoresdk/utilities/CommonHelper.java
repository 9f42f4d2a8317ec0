/*
 * Process-wide singleton that wraps one Android Context and one Volley request queue, supplying
 * device and network facts, resource lookups and asynchronous HTTP calls. Each web method builds a
 * Volley request whose success and error listeners forward to the caller's ResponseHandler,
 * reporting a failure with the HTTP status code or -1 when no response arrived. requestAccessToken
 * fetches a client-credentials token from a URL kept in a string resource and caches it in
 * mAccessToken, so later calls answer at once without a network round trip. The other request
 * methods take the bearer token as a parameter, and jwtIsExpired decodes a token's payload to
 * compare its exp claim with the current Unix time in seconds.
 */
package com.zendadex.hipushcoresdk.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.zendadex.hipushcoresdk.interfaces.ResponseHandler;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonHelper {
    private static CommonHelper instance;
    private final String CONTEXT_TYPE = "application/json;charset=utf-8";
    /**
     * Empty means no token has been fetched yet; only requestAccessToken's response listener fills
     * it, and the value then lives for the life of the singleton.
     */
    private String mAccessToken = "";
    /**
     * Holds the context from the first getInstance call; contexts passed to later calls are
     * ignored.
     */
    private Context mContext;
    /**
     * One queue is shared by every request this class sends, so they all use the same worker
     * threads and caches.
     */
    private RequestQueue mRequestQueue;

    private CommonHelper(Context context) {
        mContext = context;
        mRequestQueue = Volley.newRequestQueue(mContext);
    }

    /**
     * Synchronized so that two threads making the first call together still create a single
     * instance and a single request queue.
     */
    public static synchronized CommonHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CommonHelper(context);
        }
        return instance;
    }

    /**
     * getIdentifier is given a null type, so resourceName must carry its type, as in
     * "string/hipushcoresdk_app_id"; an unknown name yields 0.
     */
    public int getResourceId(String resourceName) {
        return mContext.getResources().getIdentifier(resourceName, null, mContext.getPackageName());
    }

    /**
     * An unknown name gives id 0, and getString then throws Resources.NotFoundException instead of
     * returning null.
     */
    public String getResourceValue(String resourceName) {
        int resId = getResourceId(resourceName);
        return mContext.getString(resId);
    }

    public String getDeviceName() {
        return android.os.Build.DEVICE;
    }

    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public int getDeviceVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public String getMachine() {
        return Build.BRAND;
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("HardwareIds")
    public String getMacAddress(boolean removeColon) {
        // With removeColon set, a reported address such as "aa:bb:cc:dd:ee:ff" comes back as
        // "aabbccddeeff"; a null address from WifiInfo yields "".
        WifiManager wyfiMgr = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wyfiMgr.getConnectionInfo();
        String macStr = info.getMacAddress();
        if (macStr != null) {
            return removeColon ? macStr.replace(":", "") : macStr;
        }
        return "";
    }

    /**
     * True only when an active network exists and reports available and connected at once.
     */
    public boolean isNetworkOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null) && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * Scans every interface and address and returns the first non-loopback one of the requested
     * family, upper-cased; an address counts as IPv4 when it has no colon. If nothing matches, or
     * any lookup throws, the result is "".
     */
    public String getIpAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4) return sAddr;
                        } else {
                            if (!isIPv4) {
                                // For example "fe80::1%wlan0" becomes "FE80::1%WLAN0" after
                                // upper-casing, and cutting at '%' returns "FE80::1".
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // for now eat exceptions
        }
        return "";
    }

    /**
     * Converts milliseconds to whole seconds by integer division, so 1700000000999 ms gives
     * 1700000000; a null date gives 0.
     */
    public long toUnixTime(Date dateTime) {
        return dateTime == null ? 0 : dateTime.getTime() / 1000;
    }

    public void requestAccessToken(ResponseHandler handler) {

        // A cached token short-circuits the request and is handed to the handler synchronously,
        // before this method returns.
        if (mAccessToken != "") {
            handler.onSuccess(mAccessToken);
            return;
        }

        // The token endpoint comes from the string resource hipushcoresdk_ids4_server_url, so a
        // missing resource throws here before anything is queued.
        String url = getResourceValue("string/hipushcoresdk_ids4_server_url");
        StringRequest request = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObject = new JSONObject(response);
                            // getString throws JSONException when the body lacks access_token or
                            // is not JSON; that path reports failure with code -1 and leaves the
                            // cache empty.
                            mAccessToken = jObject.getString("access_token");
                            handler.onSuccess(mAccessToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.onFailure(e.getMessage(), -1);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // networkResponse is null for timeouts and connection errors, which is why
                        // -1 stands in for the status code.
                        handler.onFailure(error.getMessage(), error.networkResponse != null ? error.networkResponse.statusCode : -1);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Volley's StringRequest encodes the map from getParams as the URL-encoded body,
                // matching this form content type.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Client-credentials grant: the token is issued for this client itself, with no
                // user login involved.
                params.put("grant_type", "client_credentials");
                params.put("scope", "ssregister");
                params.put("client_id", "androidclient");
                params.put("client_secret", "YOUR_CLIENT_SECRET");
                return params;
            }
        };

        // Enqueuing returns at once; the listeners run later, delivered on the main thread by
        // Volley's default delivery.
        mRequestQueue.add(request);
    }

    /**
     * postParams become query-string parameters, with null values sent as empty strings; for
     * example {id=5, q=null} appended to a base URL adds "?id=5&q=". A null map leaves the URL
     * unchanged.
     */
    public void webApiGetRequest(String url, final Map<String, String> postParams, String ssToken, final ResponseHandler handler) {
        final String accessToken = ssToken;
        if (postParams != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : postParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
            }
            url = builder.build().toString();
        }
        StringRequest request = new StringRequest(StringRequest.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handler.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.onFailure(error.getMessage(), error.networkResponse != null ? error.networkResponse.statusCode : -1);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The bearer token is captured when the request is built, so a later token change
                // does not affect a request already queued.
                params.put("Authorization", "Bearer " + accessToken);
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Null values are replaced with "" directly in the caller's map, so the caller
                // sees the change after the request runs.
                Map<String, String> params = postParams;

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null) {
                        params.put(entry.getKey(), "");
                    }
                }

                return params;
            }
        };

        mRequestQueue.add(request);
    }

    /**
     * Sends the map as a JSON object body rather than form fields; for example {a=1, b=null} is
     * posted as {"a":"1","b":""}.
     */
    public void webApiPostRequest(String url, final Map<String, String> postParams, String ssToken, final ResponseHandler handler) {

        final String accessToken = ssToken;
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handler.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.onFailure(error.getMessage(), error.networkResponse != null ? error.networkResponse.statusCode : -1);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + accessToken);
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Writes "" over null values in the caller's own map; putting to an existing key
                // during iteration changes no structure, so the loop continues normally.
                Map<String, String> params = postParams;

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null) {
                        params.put(entry.getKey(), "");
                    }
                }

                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody replaces Volley's form encoding of getParams with a UTF-8
                // JSON string built from the same map.
                return new JSONObject(getParams()).toString().getBytes(StandardCharsets.UTF_8);
            }
        };

        mRequestQueue.add(request);
    }

    /**
     * Same bearer header as the JSON post, but the map is sent as a URL-encoded form body through
     * Volley's default getBody.
     */
    public void webApiFormPostRequest(String url, final Map<String, String> postParams, String ssToken, final ResponseHandler handler) {

        final String accessToken = ssToken;
        StringRequest request = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handler.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.onFailure(error.getMessage(), error.networkResponse != null ? error.networkResponse.statusCode : -1);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + accessToken);
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = postParams;

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null) {
                        params.put(entry.getKey(), "");
                    }
                }

                return params;
            }
        };

        mRequestQueue.add(request);
    }

    public void webApiPostRequest(String url, Object paramObject, String ssToken, final ResponseHandler handler) {
        Gson gson = new Gson();
        JSONObject jsonObject;
        try {
            // Gson serializes by the object's runtime class and the text is reparsed into a
            // JSONObject; if that parse fails the handler gets a fixed message with code -1 and
            // nothing is sent.
            jsonObject = new JSONObject(gson.toJson(paramObject, paramObject.getClass()));
            postJsonAsync(url, jsonObject, ssToken, handler);
        } catch (JSONException e) {
            e.printStackTrace();
            handler.onFailure("fail to convert paramObject to JSONObject!", -1);
        }
    }

    private void postJsonAsync(String url, JSONObject jsonObject, String ssToken, final ResponseHandler handler) {

        final String accessToken = ssToken;
        // JsonObjectRequest sets its own JSON content type, so only the Authorization header is
        // added; the parsed response object is turned back into a string for the handler.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        String responseData = object.toString();
                        handler.onSuccess(responseData);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.onFailure(error.getMessage(), error.networkResponse != null ? error.networkResponse.statusCode : -1);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + accessToken);
                return params;
            }
        };
        mRequestQueue.add(request);
    }

    /**
     * Treats null, empty, undecodable, or exp-less tokens as expired. A token counts as expired
     * only when exp is strictly before now in seconds: exp 1000 at time 1000 is still valid, at
     * 1001 it is expired.
     */
    public boolean jwtIsExpired(String jwt) {
        if (jwt == null || jwt.equals("")) return true;
        JSONObject json = decodeJwt(jwt);
        if (json == null) return true;
        long expTime = 0;
        try {
            expTime = json.getLong("exp");
            long epoch = toUnixTime(new java.util.Date());
            return expTime < epoch;
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Splits the token on dots and decodes the middle segment with flag 8, which is
     * Base64.URL_SAFE, then parses the UTF-8 text as JSON; a payload that is not JSON returns
     * null.
     */
    private JSONObject decodeJwt(String jwt) {
        JSONObject userInfo = null;
        String[] parts = jwt.split("\\.");
        byte[] decodeByte = Base64.decode(parts[1], 8);

        try {
            userInfo = new JSONObject(new String(decodeByte, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * Delivered only to receivers registered with LocalBroadcastManager in this process, carrying
     * the text under PushSetting.EXTRA_MESSAGE.
     */
    public void broadcastLocalDisplayMessage(String displayMessage) {
        Intent intent = new Intent(PushSetting.SSACTION_DISPLAY_MESSAGE);
        intent.putExtra(PushSetting.EXTRA_MESSAGE, displayMessage);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
