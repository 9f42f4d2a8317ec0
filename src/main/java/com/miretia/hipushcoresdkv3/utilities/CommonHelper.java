package com.miretia.hipushcoresdkv3.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.miretia.hipushcoresdkv3.interfaces.ResponseHandler;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonHelper {

    /**
     * Held weakly, so the singleton itself does not keep the supplied context from being
     * collected.
     */
    private final WeakReference<Context> mContext;
    /**
     * One Volley queue, created once in the constructor and shared by every request this instance
     * sends.
     */
    private final RequestQueue mRequestQueue;
    private final String CONTEXT_TYPE = "application/json;charset=utf-8";
    /**
     * Set only by a successful token response in requestAccessToken. While it holds anything other
     * than this initial empty literal, later token requests are answered from it without a network
     * call.
     */
    private String mAccessToken = "";

    private Boolean mDisplayLocalMessages; // display broadcast infos for debugging

    /**
     * Set on the first getInstance call and reused afterwards, so Context arguments passed to
     * later calls are ignored.
     */
    private static CommonHelper instance;

    // singleton pattern
    private CommonHelper(Context context) {
        this.mContext = new WeakReference<>(context);
        mRequestQueue = Volley.newRequestQueue(context);

        // Any failure here, such as a missing resource, leaves the flag false instead of failing
        // construction. Boolean.parseBoolean returns true only for "true" in any letter case, so
        // any other text also gives false.
        try {
            // read from the string resource hipushcoresdk_display_local_messages
            mDisplayLocalMessages = Boolean.parseBoolean(getResourceValue("string/hipushcoresdk_display_local_messages"));
        } catch (Exception e) {
            mDisplayLocalMessages = false;
            Log.w(TAG, "mDisplayLocalMessages default to false");
        }
    }

    // singleton pattern
    public static synchronized CommonHelper getInstance(Context context) {

        // The method is synchronized on the class, so two threads calling at once still build only
        // one instance.
        if (instance == null)
            instance = new CommonHelper(context);

        return instance;
    }

    // get the resource id
    public int getResourceId(String resource) {
        // getIdentifier with a null type expects "type/name" in the string, e.g.
        // "string/hipushcoresdk_app_id", looked up in the context's own package. It returns 0 when
        // no such resource exists.
        return this.mContext.get().getResources().getIdentifier(resource, null, this.mContext.get().getPackageName());
    }

    public String getResourceValue(String resource) {
        // A zero id from getResourceId makes getString throw Resources.NotFoundException; the
        // constructor catches this for the debug flag, but other callers receive it.
        return this.mContext.get().getString(this.getResourceId(resource));
    }

    public String getDeviceName() {
        return Build.DEVICE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public int getDeviceVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getMachine() {
        return Build.BRAND;
    }


    public String getAndroidId() {
        return Settings.Secure.getString(mContext.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getMacAddress(boolean secure) {
        WifiManager wm = (WifiManager) mContext.get().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getMacAddress();
    }

    public boolean isNetworkOn() {
        ConnectivityManager cm = (ConnectivityManager) mContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // All three must hold; with no active network, netInfo is null and the result is false.
        return netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
    }

    /**
     * Walks every interface and address in enumeration order and returns the first non-loopback
     * address of the requested family, upper-cased with the default locale. For example, with
     * getIPv4 false, "fe80::1%wlan0" is returned as "FE80::1". Any exception, or no match, yields
     * the empty string.
     */
    public String getIpAddress(boolean getIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase(Locale.getDefault());
                        // Textual IPv4 forms never contain ':', while every IPv6 form does, so the
                        // colon alone tells the families apart.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (getIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } // exceptions are ignored
        return "";
    }

    public long toUnixTime(Date date) {
        if (date == null)
            return 0;
        // Milliseconds are divided down to whole seconds, truncating; e.g. 1999 ms gives 1.
        return date.getTime() / 1000L;
    }

    public Date sqlDateToJavaDate(String SQLDate) {
        // The literal text "null" and the empty string both mean no date. Callers must pass a
        // non-null string, since equals is called on the argument.
        if (SQLDate.equals("null") || SQLDate.equals("")) {
            return null;
        }
        try {
            // The pattern has no zone or fraction, so the text is read in the device's default
            // time zone. SimpleDateFormat.parse(String) stops after the seconds, so trailing text
            // such as a fraction is ignored rather than rejected.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            return sdf.parse(SQLDate);
        } catch (Exception e) {
            e.printStackTrace();
            // Unparseable text gives null, the same result as the no-date inputs above.
            return null;
        }

    }

    public void requestAccessToken(final ResponseHandler handler) {
        // A cached token goes to the handler synchronously on the caller's thread; otherwise the
        // result arrives later through Volley's response delivery.
        if (mAccessToken != "") {
            if (handler != null)
                handler.onSuccess(mAccessToken);

            return;
        }

        // A missing resource makes getResourceValue throw here, before any request is built.
        final String ids4ServerUrl = getResourceValue("string/hipushcoresdk_ids4_server_url");

        // Enforce HTTPS for the OAuth2 token endpoint
        if (ids4ServerUrl == null || !ids4ServerUrl.startsWith("https://")) {
            if (handler != null)
                handler.onFailure("Insecure connection: HTTPS is required for ids4ServerUrl", -1);

            Log.e(TAG, "Insecure connection: ids4ServerUrl must use HTTPS");
            return;
        }

        // For POST, StringRequest sends the getParams map as a form-encoded body; the listener
        // expects a JSON object with an access_token field in reply.
        StringRequest r = new StringRequest(Request.Method.POST, ids4ServerUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                    String accessToken = json.getString("access_token");
                    // Cached only on success, so after a failure the next call tries the endpoint
                    // again.
                    mAccessToken = accessToken;

                    if (handler != null)
                        handler.onSuccess(mAccessToken);

                } catch (JSONException e) {
                    e.printStackTrace();

                    // A reply that is not JSON or lacks access_token reports the JSON error
                    // message with code -1 and caches nothing.
                    if (handler != null)
                        handler.onFailure(e.getMessage(), -1);
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (handler != null) {
                    // Uses the HTTP status when the server replied; otherwise -1, with a fixed
                    // message when Volley supplies none.
                    if (error.networkResponse != null)
                        handler.onFailure(error.getMessage(), error.networkResponse.statusCode);
                    else if (error.getMessage() != null)
                        handler.onFailure(error.getMessage(), -1);
                    else
                        handler.onFailure("Unknown error!", -1);
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("grant_type", "client_credentials");
                params.put("scope", "ssregister");
                params.put("client_id", "YOUR_CLIENT_ID");
                params.put("client_secret", "YOUR_CLIENT_SECRET");

                return params;
            }
        };

        // Queued asynchronously; this method returns before the token is known.
        mRequestQueue.add(r);
    }

    public void webApiGetRequest(String url, Map<String, String> params, final String accessToken, final ResponseHandler handler) {
        // HTTPS enforcement
        if (!url.startsWith("https://")) {
            if (handler != null)
                handler.onFailure("Insecure connection: HTTPS is required", -1);

            return;
        }

        // Every map entry becomes a UTF-8 URL-encoded pair; e.g. {a=1, b="x y"} gives
        // "?a=1&b=x+y", in the map's iteration order. An empty map leaves a bare "?" on the URL.
        String urlParams = "?" + urlEncodeUTF8(params);

        StringRequest r = new StringRequest(Request.Method.GET, url + urlParams, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (handler != null)
                    handler.onSuccess(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (handler == null)
                    return;

                // With a server reply, the body is decoded with the charset from its headers and
                // its "message" field becomes the failure text. A body that is not JSON or lacks
                // "message" reports the parse error text instead, still with the HTTP status. With
                // no reply, such as a timeout or lost connection, the code is -1.
                if (error.networkResponse != null) {
                    String message;
                    try {
                        String responseBody = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));

                        JSONObject jObject = new JSONObject(responseBody);
                        message = jObject.getString("message");

                        handler.onFailure(message, error.networkResponse.statusCode);
                    } catch (UnsupportedEncodingException | JSONException e) {
                        handler.onFailure(e.getMessage(), error.networkResponse.statusCode);
                    }
                } else {
                    handler.onFailure("Unknown error!", -1);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is inserted as given; string concatenation turns a null token into the
                // text "Bearer null".
                headers.put("Authorization", "Bearer " + accessToken);
                headers.put("Content-Type", "application/json");

                return headers;
            }

        };

        mRequestQueue.add(r);
    }

    private String urlEncodeUTF8(String s) throws UnsupportedEncodingException {
        // URLEncoder uses form encoding: spaces become '+', other reserved characters become %XX
        // escapes of their UTF-8 bytes.
        return URLEncoder.encode(s, "UTF-8");
    }

    private String urlEncodeUTF8(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Adds '&' before every entry except the first.
            if (sb.length() > 0) {
                sb.append("&");
            }
            try {
                sb.append(String.format("%s=%s",
                        urlEncodeUTF8(entry.getKey().toString()),
                        urlEncodeUTF8(entry.getValue().toString())
                ));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    public void webApiPostRequest(String url, Map<String, String> params, final String accessToken, final ResponseHandler handler) {
        // The map is wrapped in a JSONObject and sent as the JSON body; the HTTPS check and the
        // sending happen in postJsonAsync.
        JSONObject parameters = new JSONObject(params);

        postJsonAsync(url, parameters, accessToken, handler);
    }


    public void webApiFormPostRequest(String url, Map<String, String> params, final String accessToken, final ResponseHandler handler) {

        // HTTPS enforcement
        if (!url.startsWith("https://")) {
            if (handler != null)
                handler.onFailure("Insecure connection: HTTPS is required", -1);

            return;
        }

        // Same HTTPS check, success path and error mapping as webApiGetRequest, but the params map
        // travels as a form-encoded POST body.
        StringRequest r = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (handler != null)
                    handler.onSuccess(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (handler != null) {
                    if (error.networkResponse != null) {
                        String message;
                        try {
                            String responseBody = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));

                            JSONObject jObject = new JSONObject(responseBody);
                            message = jObject.getString("message");

                            handler.onFailure(message, error.networkResponse.statusCode);
                        } catch (UnsupportedEncodingException | JSONException e) {
                            handler.onFailure(e.getMessage(), error.networkResponse.statusCode);
                        }
                    } else {
                        handler.onFailure("Unknown error!", -1);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers_ = new HashMap<>();
                headers_.put("Authorization", "Bearer " + accessToken);

                headers_.put("Content-Type", "application/x-www-form-urlencoded");
                return headers_;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Null values are replaced with empty strings in the caller's own map before it
                // becomes the body, so {note=null} is sent as "note=". Only values of existing
                // keys change, so iterating while writing is allowed.
                for (HashMap.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null)
                        params.put(entry.getKey(), "");
                }
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // Defers to StringRequest, which decodes the body with the charset named in the
                // response headers.
                return super.parseNetworkResponse(response);

            }

        };


        mRequestQueue.add(r);
    }


    /**
     * Use POST method to request application.
     * Method: POST
     * Content-Type: application/json
     *
     * @param postUrl    HTTPS:// web api endpoint.
     * @param postParam  Request parameters.
     * @param handler    Handle success and failure events.
     */
    private void postJsonAsync(final String postUrl, final JSONObject postParam, final String accessToken, final ResponseHandler handler) {

        // HTTPS enforcement
        if (!postUrl.startsWith("https://")) {
            if (handler != null)
                handler.onFailure("Insecure connection: HTTPS is required", -1);

            return;
        }

        // JsonObjectRequest serialises postParam as the body with its own application/json content
        // type and parses the reply as a JSON object; a reply that cannot be parsed arrives in the
        // error listener instead.
        JsonObjectRequest r = new JsonObjectRequest(Request.Method.POST, postUrl, postParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Turned back into text so handlers receive a string, as with the other request
                // methods.
                String r = response.toString();

                if (handler != null)
                    handler.onSuccess(r);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (handler == null)
                    return;

                if (error.networkResponse != null) {
                    String message;
                    try {
                        String responseBody = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));

                        JSONObject jObject = new JSONObject(responseBody);
                        message = jObject.getString("message");

                        handler.onFailure(message, error.networkResponse.statusCode);
                    } catch (UnsupportedEncodingException | JSONException e) {
                        handler.onFailure(e.getMessage(), error.networkResponse.statusCode);
                    }
                } else {
                    handler.onFailure("Unknown error!", -1);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers_ = new HashMap<>();
                // Only the bearer header is set here; JsonObjectRequest supplies the content type.
                headers_.put("Authorization", "Bearer " + accessToken);

                return headers_;
            }
        };


        mRequestQueue.add(r);
    }

    public boolean jwtIsExpired(String token) {
        // A null or empty token counts as expired, as does a payload without a numeric exp claim,
        // because getLong then throws JSONException.
        if (token == null || token.equals(""))
            return true;

        long jwtexp;
        long epoch;
        try {
            JSONObject jwt = decodeJwt(token);
            jwtexp = jwt.getLong("exp");
            // Current time in whole seconds, truncated by toUnixTime, to match exp, which is read
            // as seconds.
            epoch = toUnixTime(new Date());

        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }

        // A token expires only once the current second passes exp: with exp 100, a current time of
        // 100 is not expired (100 < 100 is false), while 101 is.
        return jwtexp < epoch;
    }

    private JSONObject decodeJwt(String jwtToken) {
        // the payload is the second dot-separated part of the token
        String[] str = jwtToken.split("\\.");
        // Token parts are base64url-encoded, which URL_SAFE decodes. A token with no '.' has no
        // second part, and indexing it throws.
        byte[] data = Base64.decode(str[1], Base64.URL_SAFE);
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            e.printStackTrace();
            // Payload text that is not a JSON object yields null.
            return null;
        }
    }

    public void broadcastLocalDisplayMessage(String message) {
        // Sends only when the resource flag was true at construction; LocalBroadcastManager
        // delivers the intent within this app only.
        if (mDisplayLocalMessages) {
            Intent intent = new Intent(PushSetting.HIACTION_DISPLAY_MESSAGE);
            intent.putExtra(PushSetting.EXTRA_MESSAGE, message);
            LocalBroadcastManager.getInstance(mContext.get()).sendBroadcast(intent);
        }
    }

    /**
     * Static, so it is initialised before the constructor can log with it.
     */
    private static final String TAG = "CommonHelper";
}
