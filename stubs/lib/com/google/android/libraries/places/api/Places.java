/* Stand-in for the Places SDK's entry point (com.google.android.libraries.places), whose served versions lack
 * these members, and whose service (Google's place search) can't be had here: a client that searches a small
 * list of made-up places by name, with the members the app calls. PLACES holds the list; a run may add more. */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Places {
    /** The places the stand-in service knows (made-up). */
    public static final List<Place> PLACES = new ArrayList<>(Arrays.asList(
            new Place("PLACE-1", "Sample Main Station", "No. 3, Sample Rd., Taipei City", new LatLng(25.0478, 121.5170)),
            new Place("PLACE-2", "Example Night Market", "Example St., Taipei City", new LatLng(25.0880, 121.5240)),
            new Place("PLACE-3", "Harbor Sample Park", "No. 8, Harbor Rd., Kaohsiung City", new LatLng(22.6205, 120.3010))));

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
