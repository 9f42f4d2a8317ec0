/* Stand-in for material-calendarview's DayViewFacade (see CalendarDay.java): what a decorator sets on the days
 * it picks, spans on the label and a background. */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class DayViewFacade {
    private final List<Object> spans = new ArrayList<>();
    private Drawable background;

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }

    public List<Object> getSpans() { return spans; }

    public Drawable getBackground() { return background; }
}
