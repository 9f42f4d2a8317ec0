/*
 * Builds map marker images and resolves addresses for map positions. The address helpers wrap
 * Geocoder lookups. The pin helpers decode a drawable resource, then either make a mutable
 * ARGB_8888 copy of it or draw it into a new bitmap, and paint label text over it through a
 * Canvas. The two info-pin variants make the bitmap taller to leave room for an optional red badge
 * above the pin. Sizes are given in dp and converted through density or dpToPx, and each call
 * allocates its own bitmaps and paints.
 */
package com.miretia.toyota.citydriver.official

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.ui.parking.info.map.BusinessStates

fun Address.getFullAddressString(): String {
  // Only the first address line is returned; any further lines of the Address are dropped.
  return this.getAddressLine(0)
}

fun LatLng.getAddress(geocoder: Geocoder): Address? {
  // Asks for at most one result; firstOrNull yields null both when the geocoder returns a null
  // list and when it finds no match.
  return geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
}

fun Context.bitmapDescriptorFromVector(vectorResId: Int): BitmapDescriptor? {
  val vectorDrawable = ContextCompat.getDrawable(this, vectorResId)
  // A resource that resolves to no drawable gives null; otherwise the drawable is rendered at its
  // intrinsic size, and setBounds must come first so draw fills the bitmap rather than a
  // zero-sized area.
  vectorDrawable?.let {
    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    it.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
  }
  return null
}

fun Context.getPinIcon(pinText: String): Bitmap {
  // Bitmaps decoded from resources are immutable, so the mutable copy is what lets the Canvas
  // below draw onto it.
  val icon = BitmapFactory.decodeResource(
    resources, R.drawable.ic_pin_parking_opening
  ).copy(Bitmap.Config.ARGB_8888, true)

  val canvas = Canvas(icon)

  val paint = Paint().apply {
    textSize = dpToPx(13).toFloat()
    color = resources.getColor(R.color.black_normal, null)
    typeface = Typeface.DEFAULT_BOLD
    isAntiAlias = true
  }

  val x = (icon.width / 2).toFloat()
  val y = (icon.height / 2).toFloat()
  // The label is centred by starting half its measured width left of the bitmap's horizontal
  // midpoint, with the baseline dpToPx(2) below the vertical midpoint; for a 100 px wide icon and
  // a 30 px label, drawing starts at x = 50 - 15 = 35.
  canvas.drawText(pinText, x - (paint.measureText(pinText) / 2), y + dpToPx(2), paint)

  return icon
}

fun Context.getPinFocusedIcon(pinText: String, isMiretiaPay: Boolean? = null): Bitmap {
  val density = resources.displayMetrics.density

  // The pin is scaled to 60 by 65 dp, which at density 2.0 is 120 by 130 px.
  val icon = Bitmap.createScaledBitmap(
    BitmapFactory.decodeResource(
      resources, R.drawable.ic_pin_focused_park_info
    ).copy(Bitmap.Config.ARGB_8888, true), (60 * density).toInt(), (65 * density).toInt(), false
  )

  val pinHeight = 0
  val pinText2Size = 9
  val pinTextSize = 17
  val padding = 6
  val logoImageSize = 9
  val translateSize = dpToPx(2)

  val paint = Paint().apply {
    textSize = dpToPx(pinTextSize).toFloat()
    color = resources.getColor(R.color.white, null)
    typeface = Typeface.DEFAULT_BOLD
    isAntiAlias = true
  }

  val paintBg = Paint().apply {
    color = resources.getColor(R.color.red_normal, null)
    style = Paint.Style.FILL
  }
  val paint2 = Paint().apply {
    textSize = dpToPx(pinText2Size).toFloat()
    color = resources.getColor(R.color.white, null)
    typeface = Typeface.DEFAULT_BOLD
    isAntiAlias = true
  }
  val miretiaPayString = getString(R.string.miretia_pay)
  val originRect = Rect()
  paint.getTextBounds(miretiaPayString, 0, miretiaPayString.length, originRect)
  val originTextWidth = paint2.measureText(miretiaPayString)
  val originRectHeight = originRect.height()
  // The output bitmap is taller than the pin by the height of the badge string's text bounds,
  // leaving a strip at the top for the badge.
  val newHeight = icon.height + originRectHeight
  val bitmapWithRect = Bitmap.createBitmap(icon.width, newHeight, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bitmapWithRect)

  val x = (icon.width / 2).toFloat()
  val y = (icon.height / 2).toFloat()
  val textWidth = paint.measureText(pinText) / 2

  // MiretiaPay badge is drawn at the top, the pin is shifted down below it
  val topLeft = dpToPx(pinHeight + logoImageSize)
  val logoImageWidth = dpToPx(1) * 4
  val paddingPx = dpToPx(padding)
  val rectHeight = originRect.height()

  // The badge text starts half its width left of centre, and the red box reaches paddingPx beyond
  // the text on both sides, from the top edge down to rectHeight.
  val perfectXTranslate = x - (originTextWidth / 2)
  val paddingLeftTopPx = perfectXTranslate - paddingPx
  val rightBottomPaddingPx = perfectXTranslate + originTextWidth + paddingPx

  val paddingBoxRect = Rect(
    paddingLeftTopPx.toInt(), 0, rightBottomPaddingPx.toInt(), rectHeight
  )

  // Only an explicit true draws the badge; false and null skip it, but the bitmap keeps its extra
  // height in every case.
  if (isMiretiaPay == true) {
    canvas.drawRect(paddingBoxRect, paintBg)
    canvas.drawText(
      miretiaPayString,
      perfectXTranslate,
      ((rectHeight / 2) + logoImageWidth).toFloat(),
      paint2
    )
  }

  // The pin and its label are both shifted down by topLeft + logoImageWidth, so the label stays
  // centred on the pin below the badge strip.
  canvas.drawBitmap(
    icon, 0f,
    (topLeft + logoImageWidth).toFloat(), null
  )

  canvas.drawText(
    pinText, x - textWidth, y + topLeft + logoImageWidth, paint
  )

  return bitmapWithRect
}

fun Context.getParinkingInfoPinIcon(
  pinText: String, state: BusinessStates? = null,
  isMiretiaPay: Boolean? = null
): Bitmap {
  val pinHeight = 0
  val pinText2Size = 9
  val pinTextSize = 13
  val padding = 6

  val iconId: Int
  // CLOSED and WILL_CLOSE each pick their own drawable; any other state, including the default
  // null, uses the opening drawable.
  when (state) {
    BusinessStates.CLOSED -> {
      iconId = R.drawable.ic_parking_place_closed
    }

    BusinessStates.WILL_CLOSE -> {
      iconId = R.drawable.ic_parking_place_will_close_copy
    }

    else -> {
      iconId = R.drawable.ic_parking_place_opening
    }
  }

  val icon = Bitmap.createScaledBitmap(
    BitmapFactory.decodeResource(
      resources, iconId
    ).copy(Bitmap.Config.ARGB_8888, true), dpToPx(50), dpToPx(55), false
  )

  val paint = Paint().apply {
    textSize = dpToPx(pinTextSize).toFloat()
    color = resources.getColor(R.color.black_normal, null)
    typeface = Typeface.DEFAULT_BOLD
    isAntiAlias = true
  }

  val paintBg = Paint().apply {
    color = resources.getColor(R.color.red_normal, null)
    style = Paint.Style.FILL
  }
  val paint2 = Paint().apply {
    textSize = dpToPx(pinText2Size).toFloat()
    color = resources.getColor(R.color.white, null)
    typeface = Typeface.DEFAULT_BOLD
    isAntiAlias = true
  }
  val miretiaPayString = getString(R.string.miretia_pay)
  val originRect = Rect()
  paint.getTextBounds(miretiaPayString, 0, miretiaPayString.length, originRect)
  val originTextWidth = paint2.measureText(miretiaPayString)
  val originRectHeight = originRect.height()
  val newHeight = icon.height + originRectHeight
  val bitmapWithRect = Bitmap.createBitmap(icon.width, newHeight, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bitmapWithRect)

  val x = (icon.width / 2).toFloat()
  val y = (icon.height / 2).toFloat()
  val textWidth = paint.measureText(pinText) / 2

  // MiretiaPay badge is drawn at the top, the pin is shifted down below it
  val logoImageWidth = dpToPx(1) * 4
  val paddingPx = dpToPx(padding)
  val rectHeight = originRect.height()

  val perfectXTranslate = x - (originTextWidth / 2)
  val paddingLeftTopPx = perfectXTranslate - paddingPx
  val rightBottomPaddingPx = perfectXTranslate + originTextWidth + paddingPx

  val paddingBoxRect = Rect(
    paddingLeftTopPx.toInt(), 0, rightBottomPaddingPx.toInt(), rectHeight
  )

  if (isMiretiaPay == true) {
    canvas.drawRect(paddingBoxRect, paintBg)
    canvas.drawText(
      miretiaPayString,
      perfectXTranslate,
      ((rectHeight / 2) + logoImageWidth).toFloat(),
      paint2
    )
  }

  // The pin is drawn dpToPx(9) down, and the label adds dpToPx(pinHeight + pinText2Size), also 9
  // dp because pinHeight is 0, so both move together below the badge strip.
  canvas.drawBitmap(
    icon, 0f,
    dpToPx(9).toFloat(), null
  )

  canvas.drawText(
    pinText, x - textWidth, y + dpToPx(pinHeight + pinText2Size), paint
  )

  return bitmapWithRect
}

fun Context.getPinParkingIcon(): Bitmap {
  val density = resources.displayMetrics.density

  // Gives a fixed 50 by 55 dp car-position pin with no text.
  return Bitmap.createScaledBitmap(
    BitmapFactory.decodeResource(
      resources, R.drawable.ic_pin_parking_info_car_position
    ).copy(Bitmap.Config.ARGB_8888, true), (50 * density).toInt(), (55 * density).toInt(), false
  )
}

fun Context.getPinParkingFocusedIcon(): Bitmap {
  val density = resources.displayMetrics.density

  return Bitmap.createScaledBitmap(
    BitmapFactory.decodeResource(
      resources, R.drawable.ic_pin_parking_info_car_on_foucs
    ).copy(Bitmap.Config.ARGB_8888, true), (60 * density).toInt(), (65 * density).toInt(), false
  )
}
