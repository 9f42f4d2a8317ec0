package com.miretia.hotaiandroidappsharelib.shared.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The three plain preference files of earlier versions, which the static accessors of
 * SharedPreferenceCityDriver, SharedPreferenceMemberCenter and SharedPreferencePayment read and
 * write. createInstance opens them once, before anything reaches those accessors.
 */
public class SharedPreference {

    private static final String CITY_DRIVER_NAME = "Citydriver";
    private static final String MEMBER_CENTER_NAME = "mCenter";
    private static final String PAYMENT_NAME = "payment";

    protected static SharedPreferences mSharedPreferenceCityDriver;
    protected static SharedPreferences mSharedPreferenceMemberCenter;
    protected static SharedPreferences mSharedPreferencePayment;

    protected SharedPreference(Context context) {
        Context appContext = context.getApplicationContext();
        mSharedPreferenceCityDriver = appContext.getSharedPreferences(CITY_DRIVER_NAME, Context.MODE_PRIVATE);
        mSharedPreferenceMemberCenter = appContext.getSharedPreferences(MEMBER_CENTER_NAME, Context.MODE_PRIVATE);
        mSharedPreferencePayment = appContext.getSharedPreferences(PAYMENT_NAME, Context.MODE_PRIVATE);
    }

    public static void createInstance(Context context) {
        new SharedPreference(context);
    }
}
