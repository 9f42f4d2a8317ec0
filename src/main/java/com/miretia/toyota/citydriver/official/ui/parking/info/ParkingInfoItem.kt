/*
 * Wraps one parking lot's data as a map pin, which exposes its position through getLatLng, a
 * distance string and a business state derived from the raw status string. The secondary
 * constructor builds a pin from a position alone, with blank text, zero numbers and null lot
 * counts.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.ui.parking.info.map.BusinessStates
import com.miretia.toyota.citydriver.official.ui.parking.info.map.MapBasePinItem

data class ParkingInfoItem(
    private val latLng: LatLng,
    override val name: String,
    override val address: String,
    override val contact: String,
    val distance: Double,
    override val comment: String,
    val building: String? = "",
    override val price: Int,
    override val businessState: String,
    override val nextOpenTime: String,
    override val isMiretiaPay: Boolean,
    override val priceInfo: String,
    override val pingType: Int,
    override val openStatusName: String,
    override val totalLots: Int?,
    override val availableLots: Int?,
    override val currentBusinessHours: String,
    override val priceInfoArray: List<String>,
    val fullBusinessHours: String?
) : MapBasePinItem() {
    /**
     * A pin at a place alone (a parked car's lot), for the map navigation.
     */
    constructor(lat: LatLng) : this(lat, "", "", "", 0.0, "", "", 0, "", "", false, "", 0, "", null, null, "", emptyList(), null)

    override fun getLatLng(): LatLng = latLng

    /**
     * Divides distance by 1000 and keeps two decimals, so 1234.0 gives "1.23"; String.format uses
     * the default locale, so the decimal mark can differ.
     */
    override val distanceKm: String
        get() = String.format("%.2f", distance / 1000)

    override val state: BusinessStates
        get() {
            // Only going_rest and closed are matched; any other text, including "opening" and the
            // blank status from the position-only constructor, yields OPENING.
            return when(businessState) {
                BusinessStatus.going_rest -> {
                    BusinessStates.WILL_CLOSE
                }
                BusinessStatus.closed -> {
                    BusinessStates.CLOSED
                }
                else -> {
                    BusinessStates.OPENING
                }
            }
        }
    companion object BusinessStatus {
        const val opening = "opening"
        const val going_rest = "going_rest"
        const val closed = "closed"
    }
}
