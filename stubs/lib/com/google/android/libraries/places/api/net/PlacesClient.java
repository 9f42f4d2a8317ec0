/* Stand-in for the Places SDK's client (see api/Places.java): suggestions are the known places whose name
 * holds the query (case ignored); fetchPlace looks a place up by id. */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A class that answers from local data here; the SDK's PlacesClient is an interface from
 * Places.createClient, answered by the Places service.
 */
public class PlacesClient {
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (Place place : Places.PLACES) {
            if (!query.isEmpty() && place.getName().toLowerCase(Locale.ROOT).contains(query)) {
                found.add(new AutocompletePrediction(place));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : Places.PLACES) {
            if (place.getId().equals(request.getPlaceId())) return Tasks.forResult(new FetchPlaceResponse(place));
        }
        return Tasks.forException(new ApiException(new Status(9011, "NOT_FOUND")));
    }
}
