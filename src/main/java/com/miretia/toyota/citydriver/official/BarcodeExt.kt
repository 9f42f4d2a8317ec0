package com.miretia.toyota.citydriver.official

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * The mobile invoice carrier (e.g. "/ABC1234") as the Code 39 barcode a shop's scanner reads,
 * drawn black on white to the given size; null when the text cannot be encoded.
 */
fun generateCloudInvoiceCarrier(carrier: String, width: Int, height: Int): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val matrix = try {
        MultiFormatWriter().encode(carrier, BarcodeFormat.CODE_39, width, height)
    } catch (e: WriterException) {
        return null
    } catch (e: IllegalArgumentException) {
        return null
    }
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix[i % matrix.width, i / matrix.width]) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}

@JvmName("generateCloudInvoiceCarrierOf")
fun String.generateCloudInvoiceCarrier(width: Int, height: Int): Bitmap? =
    generateCloudInvoiceCarrier(this, width, height)
