/*
 * Renders up to three payment strings as barcode images sized to the usable window width, each
 * paired with its text. newInstance stores the strings in arguments, onCreate copies them to
 * fields, and onCreateView measures the width, then calls generateBarcode for each string in order
 * and stops at the first missing one. generateBarcode encodes with ZXing into a bit matrix and
 * paints it into an ARGB bitmap. It returns null when encoding fails, and the image view is then
 * left as it is. The binding is valid only between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan.pay

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.miretia.toyota.citydriver.official.databinding.FragmentConvenienceStoreBinding
import com.miretia.toyota.citydriver.official.dpToPx
import java.util.EnumMap
import kotlin.text.Charsets

class ConvenienceStoreFragment : Fragment() {
    private var barcode1: String? = null
    private var barcode2: String? = null
    private var barcode3: String? = null

    private var _binding: FragmentConvenienceStoreBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            barcode1 = it.getString(ARG_BARCODE1)
            barcode2 = it.getString(ARG_BARCODE2)
            barcode3 = it.getString(ARG_BARCODE3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConvenienceStoreBinding.inflate(inflater)

        // The amount subtracted from the usable window width below.
        val padding = dpToPx(80)
        // On API 30 and later the window's own bounds are used. On older releases the display
        // width is used. System bar insets on the left and right are subtracted in both cases.
        val windowWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val view = requireActivity().window.decorView
            val insets = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            resources.displayMetrics.widthPixels - insets.left - insets.right
        }
        // Example: a usable width of 1080 px with padding of 240 px gives a 840 px wide barcode
        // and a height of 0.2 × 840 = 168.0. Height is a Double, so each call truncates it with
        // toInt to 168.
        val width: Int = windowWidth - padding
        val height = width * 0.2

        // Each barcode is shown only when all the ones before it are present
        binding.apply {
            // 1st barcode
            if (barcode1.isNullOrBlank()) return@apply
            // Every asterisk is stripped before encoding, and the stripped text, not the original
            // argument, is what appears under the image.
            barcode1!!.replace("*", "").run {
                // When the bitmap is null the image view keeps its previous content, but the text
                // is still set.
                generateBarcode(this, width, height.toInt())?.let { ivBarcode1.setImageBitmap(it) }
                tvBarcode1.text = this
            }

            // 2nd barcode
            if (barcode2.isNullOrBlank()) return@apply
            barcode2!!.replace("*", "").run {
                generateBarcode(this, width, height.toInt())?.let { ivBarcode2.setImageBitmap(it) }
                tvBarcode2.text = this
            }

            // 3rd barcode
            if (barcode3.isNullOrBlank()) return@apply
            barcode3!!.replace("*", "").run {
                generateBarcode(this, width, height.toInt())?.let { ivBarcode3.setImageBitmap(it) }
                tvBarcode3.text = this
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Every call in this class relies on the Code 39 default.
     */
    private fun generateBarcode(
        contents: String,
        barcodeWidth: Int,
        barcodeHeight: Int,
        barcodeFormat: BarcodeFormat = BarcodeFormat.CODE_39
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val encodeHintTypeObjectMap: MutableMap<EncodeHintType, Any> =
                EnumMap(EncodeHintType::class.java)
            // The character set hint is handed to the writer along with the contents.
            encodeHintTypeObjectMap[EncodeHintType.CHARACTER_SET] = Charsets.UTF_8

            // Contents the chosen format cannot encode raise IllegalArgumentException, and the
            // method then returns null at once.
            val bitMatrix: BitMatrix = try {
                MultiFormatWriter().encode(
                    contents,
                    barcodeFormat,
                    barcodeWidth,
                    barcodeHeight,
                    encodeHintTypeObjectMap
                )
            } catch (e: IllegalArgumentException) {
                return null
            }
            // The bitmap takes the matrix's own size, which may differ from the requested width
            // and height.
            val width = bitMatrix.width
            val height = bitMatrix.height
            // The buffer is row-major: pixel (x, y) sits at y * width + x, matching setPixels with
            // a stride of width.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    // Set modules become opaque black (0xFF000000) and clear ones opaque white
                    // (0xFFFFFFFF).
                    pixels[offset + x] = if (bitMatrix[x, y]) -0x1000000 else -0x1
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: WriterException) {
            // On a WriterException the stack trace is printed, and bitmap stays null and is
            // returned as such.
            e.printStackTrace()
        }
        return bitmap
    }

    companion object {
        private const val ARG_BARCODE1 = "barcode1"
        private const val ARG_BARCODE2 = "barcode2"
        private const val ARG_BARCODE3 = "barcode3"

        @JvmStatic
        fun newInstance(barcode1: String, barcode2: String, barcode3: String) =
            ConvenienceStoreFragment().apply {
                // The framework restores these arguments when it recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_BARCODE1, barcode1)
                    putString(ARG_BARCODE2, barcode2)
                    putString(ARG_BARCODE3, barcode3)
                }
            }
    }
}
