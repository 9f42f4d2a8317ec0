/*
 * Shows a dialog with two tabs: a member QR code fetched through the view model, and an invoice
 * carrier barcode read from shared preferences. The view model's page value decides which tab is
 * shown. Tab clicks only call setPage, and the page observer repaints the switch and, for the
 * carrier tab, rebuilds the carrier view. When the view model publishes QR text, the fragment
 * draws it with ZXing after the image view has been laid out. It also starts a 300-second
 * countdown that ends by clicking the refresh label, which asks for a new code. The current page
 * is saved in the instance state and restored before the observers are attached.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.databinding.DialogMemberCodeBinding
import com.miretia.toyota.citydriver.official.generateCloudInvoiceCarrier
import com.miretia.toyota.citydriver.official.navigateWithAnim
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.EnumMap

class MemberCodeFragment : BaseDialogFragment() {

    /**
     * This stays null until onCreateView runs, and binding throws if it is read while null. The
     * countdown reads _binding directly so it skips label updates when there is no view.
     */
    private var _binding: DialogMemberCodeBinding? = null
    private val binding: DialogMemberCodeBinding
        get() = _binding!!

    private val args by navArgs<MemberCodeFragmentArgs>()

    /**
     * Holds the running countdown so that startCountDown can cancel the previous one before
     * launching another, leaving one countdown to drive the refresh label.
     */
    @Volatile
    private var countDownJob: Job? = null

    override val model: MemberCodeViewModel by viewModels {
        MemberCodeViewModel.Factory(memberRepository, ioDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogMemberCodeBinding.inflate(inflater, container, false)

        binding.tvTitle.text = args.title
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // A code is requested only when the dialog is switching from another page and holds no
        // code yet. Tapping this tab while already on it, or coming back when a code exists, just
        // sets the page again.
        binding.layoutOptionMemberQrcode.setOnClickListener {
            if (model.page.value != MemberCodeViewModel.PAGE_MEMBER_QRCODE && model.memberQrCodeText.value == null) {
                model.getMemberQrCode()
            }
            model.setPage(MemberCodeViewModel.PAGE_MEMBER_QRCODE)
        }
        binding.layoutOptionInvoiceCarrier.setOnClickListener {
            model.setPage(MemberCodeViewModel.PAGE_INVOICE_CARRIER)
        }

        // This label shows the countdown and also acts as the refresh button. It is clicked by the
        // user or by the countdown when it ends.
        binding.tvRefresh.setOnClickListener {
            model.getMemberQrCode()
        }

        binding.ivInvoiceCodeManage.setOnClickListener {
            navigateToBarcodeCarrier()
        }

        return binding.root
    }

    companion object {
        /**
         * The countdown length in seconds, so the label runs from 05:00 down to 00:00 before the
         * automatic refresh.
         */
        private const val COUNT_DOWN = 300
        private const val CURRENT_PAGE = "current_page"

        /**
         * The keys match the property names read through args, so a caller can pass this bundle
         * when navigating to the dialog.
         */
        fun createArgs(
            title: String,
            isMemberQrCodeShowFirst: Boolean,
            isNeedSwitchTab: Boolean
        ) = bundleOf(
            "title" to title,
            "isMemberQrCodeShowFirst" to isMemberQrCodeShowFirst,
            "isNeedSwitchTab" to isNeedSwitchTab
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored state takes priority over the launch argument, so a recreated dialog reopens on
        // the tab the user had.
        if (savedInstanceState != null) {
            model.setPage(savedInstanceState.getInt(CURRENT_PAGE))
        } else {
            val index = if (args.isMemberQrCodeShowFirst) MemberCodeViewModel.PAGE_MEMBER_QRCODE else MemberCodeViewModel.PAGE_INVOICE_CARRIER
            model.setPage(index)
        }
        // When the switch row is hidden, the user stays on whichever page was chosen first.
        binding.layoutSwitch.visibility = if (args.isNeedSwitchTab) View.VISIBLE else View.GONE

        // Every branch sets the background, visibility and text colour of both options. Any page
        // value other than the two constants throws, so setPage must only receive those constants.
        model.page.observe(viewLifecycleOwner) {
            val selectedTextColor = resources.getColor(R.color.black_normal, null)
            val unSelectedTextColor = resources.getColor(R.color.black_iron, null)
            when (it) {
                MemberCodeViewModel.PAGE_MEMBER_QRCODE -> { // member qr code
                    binding.layoutOptionMemberQrcode.setBackgroundResource(R.drawable.switch_item_bg)
                    binding.layoutOptionInvoiceCarrier.setBackgroundResource(R.color.transparent)
                    binding.layoutMemberQrcode.visibility = View.VISIBLE
                    binding.ivInvoiceCodeManage.visibility = View.GONE
                    binding.layoutInvoiceCarrier.visibility = View.GONE

                    binding.tvMemberQrcode.setTextColor(selectedTextColor)
                    binding.tvInvoiceCarrier.setTextColor(unSelectedTextColor)
                }
                MemberCodeViewModel.PAGE_INVOICE_CARRIER -> { // invoice carrier
                    binding.layoutOptionInvoiceCarrier.setBackgroundResource(R.drawable.switch_item_bg)
                    binding.layoutOptionMemberQrcode.setBackgroundResource(R.color.transparent)
                    binding.layoutInvoiceCarrier.visibility = View.VISIBLE
                    // This is made visible here, but updateInvoiceCarrier hides it again when no
                    // carrier number is stored.
                    binding.ivInvoiceCodeManage.visibility = View.VISIBLE
                    binding.layoutMemberQrcode.visibility = View.GONE

                    binding.tvInvoiceCarrier.setTextColor(selectedTextColor)
                    binding.tvMemberQrcode.setTextColor(unSelectedTextColor)

                    // Preferences are read again on every switch to this tab, so a carrier saved
                    // elsewhere shows up the next time the tab is selected.
                    updateInvoiceCarrier()
                }
                else -> { // crash
                    throw RuntimeException()
                }
            }
        }
        model.loading.observe(viewLifecycleOwner) {
            binding.loading.isVisible = it
        }
        // A null value clears the image. Any text is drawn and restarts the countdown.
        model.memberQrCodeText.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.ivMemberQrcode.setImageDrawable(null)
            } else {
                this.setMemberQrcode(it)
            }
        }

        // A code is fetched here only when the first page shown is 1. Switching to tab 1 later
        // fetches one from the tab's click listener when none is held yet.
        if (model.page.value == MemberCodeViewModel.PAGE_MEMBER_QRCODE) {
            // fetch qr code
            model.getMemberQrCode()
        }

    }

    /**
     * The countdown restarts at once, but drawing waits for a global layout pass because the view
     * has no measured size before layout. The listener removes itself so it runs only once. If the
     * view still measures zero in that pass, for example while its tab layout is gone, nothing is
     * drawn.
     */
    private fun setMemberQrcode(qrCodeText: String) {
        this.startCountDown()
        val targetView = binding.ivMemberQrcode
        val viewTreeObserver = targetView.viewTreeObserver

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                if (targetView.measuredWidth > 0 && targetView.measuredHeight > 0) {
                    val bitmap: Bitmap? = generateMemberQrcode(
                        qrCodeText,
                        targetView.measuredWidth,
                        targetView.measuredHeight
                    )
                    targetView.setImageBitmap(bitmap)
                }
            }
        })

    }

    /**
     * The job runs in the fragment's lifecycleScope rather than the view's, which is why every
     * view access goes through _binding. The loop ticks 301 times, from 300 down to 0, one second
     * apart. After one more second it clicks refresh, about 302 seconds in total. Once the view
     * model publishes new text, setMemberQrcode starts this countdown again.
     */
    private fun startCountDown() {
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            _binding?.tvRefresh?.text = getRemainingTimeString(COUNT_DOWN)
            for (i in COUNT_DOWN downTo 0) {
                _binding?.tvRefresh?.text = getRemainingTimeString(i)
                delay(1000)
            }
            delay(1000)
            _binding?.tvRefresh?.performClick()
        }
    }

    /**
     * Pads each part to two digits. For example, 125 gives 125 % 60 = 5, shown as "05", and 125 /
     * 60 = 2, shown as "02", so the result is "02:05".
     */
    private fun getRemainingTimeString(seconds: Int): String {
        val remainingSeconds = seconds % 60
        val remainingMinutes = seconds / 60
        val secondsString = if (
            remainingSeconds.toString().length < 2
        ) "0$remainingSeconds" else "$remainingSeconds"
        val minutesString = if (
            remainingMinutes.toString().length < 2
        ) "0$remainingMinutes" else "$remainingMinutes"
        return "$minutesString:$secondsString"
    }

    /**
     * A null stored value is treated as empty, which shows the hint layout instead of the barcode.
     */
    private fun updateInvoiceCarrier() {
        val apiSharedPreferenceStore = ApiSharedPreferenceStore.instance
        val invoiceCarrierNumber = apiSharedPreferenceStore.invoiceVehicle ?: ""
        binding.ivInvoiceCodeManage.isVisible = invoiceCarrierNumber.isNotEmpty()
        if (invoiceCarrierNumber.isEmpty()) {
            binding.layoutHasNoInvoice.isVisible = true
            binding.layoutHasInvoice.isVisible = false

            val desc = getString(R.string.dialog_no_cloud_invoice_carrier_description)
            // The first lambda styles the span in red with no underline. The second opens the
            // carrier management screen.
            val spannableString = desc.createCustomSpannableString(
                16,
                24,
                {
                    it.isUnderlineText = false
                    it.color = resources.getColor(R.color.red_normal, null)
                },
                {
                    navigateToBarcodeCarrier()
                }
            )
            binding.tvDesc.text = spannableString
            // LinkMovementMethod is what lets the clickable span in the text view receive taps.
            binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()

        } else {
            binding.layoutHasInvoice.isVisible = true
            binding.layoutHasNoInvoice.isVisible = false
            binding.tvInvoiceCarrierValue.text = invoiceCarrierNumber

            val targetView = binding.ivInvoiceCarrier
            val viewTreeObserver = targetView.viewTreeObserver

            // As with the QR code, drawing waits for layout. Here, though, the measured size is
            // passed on without checking it for zero.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                    val width = targetView.measuredWidth
                    val height = targetView.measuredHeight

                    val bitmap: Bitmap? = invoiceCarrierNumber.generateCloudInvoiceCarrier(
                        width,
                        height
                    )
                    targetView.setImageBitmap(bitmap)
                }
            })
        }
    }

    /**
     * Navigates through the activity's NavController for fragmentContainerView, then dismisses
     * this dialog so it does not stay over the new screen.
     */
    private fun navigateToBarcodeCarrier() {
        Navigation.findNavController(requireActivity(), R.id.fragmentContainerView)
            .navigateWithAnim(R.id.action_memberCodeFragment_to_barcodeCarrier)
        dismiss()
    }

    /**
     * Encodes the text as UTF-8 with the highest error-correction level into a matrix the size of
     * the view. It then copies the matrix one pixel at a time into an ARGB bitmap: opaque black
     * (-0x1000000) for set cells and opaque white (-0x1) for clear ones. A 600 × 600 view means
     * 360,000 setPixel calls. On a WriterException it returns null, and setImageBitmap(null) then
     * leaves the view empty.
     */
    fun generateMemberQrcode(qrcodeContent: String, qrcodeWidth: Int, qrcodeHeight: Int): Bitmap? {
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        var bitmap: Bitmap? = null
        val multiFormatWriter = MultiFormatWriter()
        try {
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H // 糾錯等級
            val bitMatrix: BitMatrix = multiFormatWriter.encode(qrcodeContent, BarcodeFormat.QR_CODE, qrcodeWidth, qrcodeHeight, hints)
            bitmap = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888)
            for (i in 0 until qrcodeHeight) {
                for (j in 0 until qrcodeWidth) {
                    bitmap.setPixel(j, i, if (bitMatrix.get(j, i)) -0x1000000 else -0x1)
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return bitmap
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the current page under CURRENT_PAGE, which onViewCreated reads back when the
        // dialog is recreated.
        outState.putInt(CURRENT_PAGE, model.currentPage)
        super.onSaveInstanceState(outState)
    }
}
