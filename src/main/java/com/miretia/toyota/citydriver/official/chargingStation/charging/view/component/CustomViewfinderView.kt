package com.miretia.toyota.citydriver.official.chargingStation.charging.view.component

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

/**
 * The viewfinder of the charger scanner's layout (charging_qrcode_scanner_layout), where the
 * barcode view looks it up by the id zxing_viewfinder_view.
 */
class CustomViewfinderView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs)
