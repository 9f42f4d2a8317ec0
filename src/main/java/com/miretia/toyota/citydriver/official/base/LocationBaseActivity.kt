/*
 * Base activity that gives subclasses reverse geocoding, the device's last known position and a
 * hand-off to Google Maps navigation. onCreate builds the Geocoder and location client that the
 * other methods use, so those methods must not be called before it runs. Position lookups never
 * report failure: a missing or failed location falls back to a fixed default.
 */
package com.miretia.toyota.citydriver.official.base

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.MapConstant
import com.miretia.toyota.citydriver.official.getAddress

import java.util.Locale

import timber.log.Timber

abstract class LocationBaseActivity : BaseActivity() {

    companion object {
        private val DEFAULT_LOCATION: LatLng = MapConstant.DEFAULT_LOCATION
    }

    private lateinit var geocoder: Geocoder
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With Locale.TAIWAN fixed, addresses come back in that locale whatever the device
        // language is. Both lateinit fields are set here.
        geocoder = Geocoder(this, Locale.TAIWAN)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    }

    fun getAddress(position: LatLng): Address? = position.getAddress(geocoder)

    /**
     * Reads the cached last location rather than requesting a fresh fix. It passes the default
     * position to onSuccess when the task fails or returns no location. Binding the listener to
     * this activity lets Play services drop it when the activity stops.
     */
    fun getDevicePosition(onSuccess: (LatLng) -> Unit) {
        val locationResult = fusedLocationProviderClient.lastLocation
        locationResult.addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                task.result?.let { result ->
                    onSuccess(LatLng(result.latitude, result.longitude))
                } ?: kotlin.run {
                    Timber.d("task isSuccessful, but result is null!")
                    onSuccess(DEFAULT_LOCATION)
                }
            } else {
                Timber.d("Current location is null. Using defaults.")
                Timber.e("Exception: %s", task.exception)
                onSuccess(DEFAULT_LOCATION)
            }
        }
    }

    fun googleMapNavigation(target: LatLng) {
        // Passes the target as the destination coordinates and leaves the start point to the app
        // that handles the intent.
        val uri = "https://maps.google.com/maps?daddr=${target.latitude},${target.longitude}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }

}
