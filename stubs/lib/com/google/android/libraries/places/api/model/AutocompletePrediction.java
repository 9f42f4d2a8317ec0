/* Stand-in for the Places SDK's search suggestion (see api/Places.java). */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final Place place;

    public AutocompletePrediction(Place place) {
        this.place = place;
    }

    public String getPlaceId() {
        return place.getId();
    }

    /**
     * The style is ignored here, while the Places SDK applies it to the matched text.
     */
    public SpannableString getPrimaryText(CharacterStyle style) {
        return new SpannableString(place.getName());
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return new SpannableString(place.getAddress());
    }

    public SpannableString getFullText(CharacterStyle style) {
        return new SpannableString(place.getName() + ", " + place.getAddress());
    }
}
