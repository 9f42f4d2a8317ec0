/*
 * Shows a payment screen where the user swipes through saved credit cards and gets a time-limited
 * payment QR code for the card in view. The card list from the view model fills a banner pager,
 * with one extra add-card page at the end. Settling on a page waits briefly and then asks the view
 * model for a wallet token. The QR UI state it returns drives the code image, the loading spinner,
 * the refresh button and a five-minute countdown. Card-binding activities report back through an
 * activity result launcher, which reloads the cards, and the screen is kept at full brightness
 * while the view is resumed.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardCheckout

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.PayMainCheckoutFragmentBinding
import com.miretia.toyota.citydriver.official.showBindCardFailedDialog
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.UiState
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.MainViewModel
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.PayCardBindingActivity
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementActivity
import com.miretia.toyota.citydriver.official.ui.main.creditCard.noCard.PayMainNoCardFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class PayMainCheckoutFragment : BaseFragment() {
    companion object {
        /**
         * Only the access token is stored here, so the ADD_FIRST_CARD flag read in onCreate stays
         * false unless a caller adds it to the arguments itself.
         */
        fun newInstance(accessToken: String): PayMainCheckoutFragment {
            val fragment = PayMainCheckoutFragment()
            val args = Bundle()
            args.putString(KEY_ARGS_ACCESS_TOKEN, accessToken)
            fragment.arguments = args
            return fragment
        }

        /**
         * One spinner animation held in the companion, so every instance of this fragment shares
         * it; it turns 360 degrees in 360 ms, about one degree per millisecond, around the view
         * centre and repeats until clearAnimation is called.
         */
        private val qrCodeLoadingAnim =
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 360
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }

        /**
         * The same object is appended after the real cards on every list refresh, so the last
         * pager page is always the add-card tile that the page click listener checks for.
         */
        private val cardAddNewCard = CreditCard("", "", "", false, false, "", -1, false, false)

        /**
         * Renders minutes and seconds as two zero-padded numbers, e.g. 2 and 5 become "02:05".
         */
        private const val FORMAT = "%02d:%02d"
        private const val DEFAULT_TIME_VALUE = "--:--"

        private const val KEY_ARGS_ACCESS_TOKEN = "ACCESS_TOKEN"
        const val ADD_FIRST_CARD = "ADD_FIRST_CARD"
        const val ADD_FIRST_CARD_FROM_MANAGER = 10002
    }

    private val parentViewModel: MainViewModel by activityViewModels()

    override val model: PayMainCheckoutViewModel by viewModels {
        PayMainCheckoutViewModelFactory(paymentRepository, ioDispatcher)
    }

    private var cardItems: MutableList<CreditCard>? = null
    private var passAccessToken: String? = null
    private var isAddFirstCard: Boolean = false

    private lateinit var _binding: PayMainCheckoutFragmentBinding
    private val binding get() = _binding

    private lateinit var cardViewPager: BannerViewPager<CreditCard>

    private var currentCard: CreditCard? = null

    private var qrCodeValidCountDownTimer: CountDownTimer? = null
    private var qrcodeBitmap: Bitmap? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires.
     */
    private val bindCardActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == ADD_FIRST_CARD_FROM_MANAGER ||
            result.resultCode == AddCardResult.ADD_SUCCESS.code
        ) {
            showMsgSnackBar(getString(R.string.add_card_success))
            model.getCreditCards(true)
            // A successful bind from the binding screen scrolls back to the first page; a result
            // from the management screen reloads the cards but leaves the pager where it is.
            if (result.resultCode != ADD_FIRST_CARD_FROM_MANAGER) {
                cardViewPager.setCurrentItem(0, true)
            }
        } else {
            // Result codes not listed here, such as a cancelled activity, fall through silently
            // with no message.
            when (result.resultCode) {
                AddCardResult.ADD_FAIL.code -> {
                    showBindCardFailedDialog(R.string.credit_card_binding_failed)
                }
                AddCardResult.ADD_FAIL_ISSUING_BANK_ERROR.code -> {
                    showBindCardFailedDialog(R.string.credit_card_binding_failed_8w1)
                }
                AddCardResult.ADD_FAIL_PHONE_ERROR.code -> {
                    showBindCardFailedDialog(R.string.credit_card_binding_failed_8w2)
                }
            }
        }
    }

    private fun getBindCardManagementIntent(): Intent {
        return Intent(activity, PayCreditCardManagementActivity::class.java)
    }

    private fun getBindCardIntent(): Intent {
        return Intent(activity, PayCardBindingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean returns false when the key is absent, so the first-card path runs only when a
        // caller sets the flag.
        arguments?.let {
            passAccessToken = it.getString(KEY_ARGS_ACCESS_TOKEN)
            isAddFirstCard = it.getBoolean(ADD_FIRST_CARD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PayMainCheckoutFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()

        setCardViewPager()

        binding.tbPaymentMain.tvTitle.text = resources.getString(R.string.main_nav_title_pay)
        binding.clCardManagementBtnArea.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Pay_ManageCard_Btn.toString())
            bindCardActivityLauncher.launch(getBindCardManagementIntent())
        }

        binding.ivRefreshQrcode.setOnClickListener {
            refreshPayQrCode()
        }

        binding.ivInvoiceCarrierBtn.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Pay_invoiceshow_Btn.toString())
            showVehicle()
        }
        binding.ivPayRecordBtn.setOnClickListener { parentViewModel.navigateToConsumptionRecord() }
        binding.ivPayCodeManageBtn.setOnClickListener { parentViewModel.navigateToPaymentPwdManagement() }

        // Waits 800 ms once the fragment is resumed and suspends while it is not resumed, then
        // opens the invoice carrier dialog on its own when the stored setting asks for it and a
        // carrier value exists.
        lifecycleScope.launchWhenResumed {
            delay(800L)
            if (apiSharedStore.isAutoShowVehicle && !apiSharedStore.invoiceVehicle.isNullOrEmpty()) {
                showVehicle()
            }
        }
    }

    /**
     * Casts the host to MainActivity, so this fragment only works inside that activity; the flags
     * show the invoice carrier side first and keep the current tab.
     */
    private fun showVehicle() {
        (activity as MainActivity).showMemberCodeDialog(isMemberQrCodeShowFirst = false, isNeedSwitchTab = false)
    }

    override fun initObserves() {
        super.initObserves()

        // The view model uses this token for its card and wallet requests, and it is passed on to
        // the no-card screen below.
        model.accessToken = passAccessToken

        model.cardList.observe(
            viewLifecycleOwner,
            EventObserver { cardList ->
                if (cardList.isEmpty()) {
                    val intent = PayMainNoCardFragment.newInstance()
                    val bundle = Bundle()
                    bundle.putString(KEY_ARGS_ACCESS_TOKEN, model.accessToken)
                    intent.arguments = bundle
                    parentFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.fragment_main_host,
                            intent
                        )
                        .commit()
                } else {
                    // A fresh list is built on each emission so the add-card tile is appended
                    // exactly once after the real cards.
                    cardItems = mutableListOf()
                    cardItems?.addAll(cardList)
                    cardItems?.add(cardAddNewCard)
                    cardViewPager.refreshData(cardItems)
                    // Resets the selection to the first card to match the refreshed pager;
                    // onPageSelected updates it on later swipes.
                    currentCard = cardItems?.get(0)
                }
            }
        )

        // Every branch re-enables the refresh button except Default, which greys it out and
        // disables it until a later state arrives.
        model.rqCodeUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState is UiState.Loading) {
                stopQrCodeValidCountDown()
                with(binding) {
                    tvTimerValue.text = DEFAULT_TIME_VALUE
                    tvTimerValue.setTextColor(tvTimerValue.resources.getColor(R.color.gray_dark, null))
                    with(ivRefreshQrcode) {
                        isEnabled = true
                        setImageResource(R.drawable.ic_refresh_red)
                    }
                }
            } else if (uiState is UiState.Success) {
                with(binding) {
                    with(ivRefreshQrcode) {
                        isEnabled = true
                        setImageResource(R.drawable.ic_refresh_red)
                    }
                }

                // Kept in a field so stopLoadingQRCode can redraw it without the state object.
                qrcodeBitmap = uiState.data as Bitmap
                stopLoadingQRCode(qrcodeBitmap, 1)
                startQrCodeValidCountDown()
            } else if (uiState is UiState.Failed) {
                stopQrCodeValidCountDown()
                with(binding) {
                    tvTimerValue.text = DEFAULT_TIME_VALUE
                    tvTimerValue.setTextColor(tvTimerValue.resources.getColor(R.color.gray_dark, null))
                    with(ivRefreshQrcode) {
                        isEnabled = true
                        setImageResource(R.drawable.ic_refresh_red)
                    }
                }
                stopLoadingQRCode(null, 2)
                val message = uiState.message
                // The match ignores case, so any message containing "code_expired" leaves the
                // screen; the countdown's own "timeout" failure does not match and only shows the
                // warning icon.
                if (message.lowercase(Locale.getDefault()).contains("code_expired")) {
                    findNavController().navigateUp()
                }
            } else if (uiState is UiState.Default) {
                stopQrCodeValidCountDown()
                with(binding) {
                    tvTimerValue.text = DEFAULT_TIME_VALUE
                    tvTimerValue.setTextColor(tvTimerValue.resources.getColor(R.color.gray_dark, null))
                    with(ivRefreshQrcode) {
                        isEnabled = false
                        ivRefreshQrcode.setImageResource(R.drawable.ic_refresh_gray)
                    }
                }
                stopLoadingQRCode(null, 3)
            }
        }

        // Tied to the view lifecycle, so brightness is raised and restored with the visible view;
        // the WeakReference keeps the observer from holding the activity.
        viewLifecycleOwner.lifecycle.addObserver(ScreenBrightnessLifecycleObserver(WeakReference(requireActivity())))
    }

    override fun onStart() {
        super.onStart()
        // The first-card flag is used once, on the first start after creation; clearing it makes
        // every later start use the normal load.
        if (isAddFirstCard) {
            model.getCreditCards(isAddFirstCard)
        } else {
            model.loadCreditCards()
        }
        isAddFirstCard = false
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away because the timer's callbacks write to binding
        // views.
        stopQrCodeValidCountDown()
        super.onDestroyView()
    }

    internal fun refreshPayQrCode() {
        // Shows the spinner first, so the old code is hidden while the new token is fetched for
        // currentCard.
        startLoadingQRCode()
        getWalletQrCode()
    }

    private fun getWalletQrCode() {
        model.getWalletToken(currentCard)
    }

    private fun setCardViewPager() {
        // Init view pager
        cardViewPager = binding.root.findViewById(binding.layoutCards.cards.id)
        with(cardViewPager) {
            // Binds the banner to the fragment lifecycle rather than the view lifecycle.
            setLifecycleRegistry(lifecycle)
            setAdapter(CardViewPagerAdapter())
            setPageMargin(BannerUtils.dp2px(10f))
            val revealWidth = BannerUtils.dp2px(40f)
            // Leaves 40 dp of each neighbouring card visible on both sides; looping and auto-play
            // are off so the add-card tile stays last.
            setRevealWidth(revealWidth, revealWidth)
            setCanLoop(false)
            setAutoPlay(false)
            setIndicatorVisibility(View.GONE)

            setOnPageClickListener { clickView, position ->
                if (position == this.adapter.itemCount - 1) {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Pay_HaveCard_AddNewCard_Btn.toString())
                    bindCardActivityLauncher.launch(getBindCardIntent())
                }
            }

            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // Records the page at the left edge of the scroll, which equals the
                        // settled page once the scroll goes idle.
                        currentPosition = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        when (state) {
                            ViewPager2.SCROLL_STATE_IDLE -> {
                                // ViewPager2 does not fire onPageSelected when a drag snaps back
                                // to the same page, so this calls it by hand to reload the QR code
                                // that the drag cancelled. If the page did change, onPageSelected
                                // has already set currentCard, so this runs again, and the
                                // debounce timer merges the two calls into one refresh.
                                if (currentCard?.cardNo == cardItems?.get(currentPosition)?.cardNo) {
                                    onPageSelected(currentPosition)
                                }
                            }
                            ViewPager2.SCROLL_STATE_DRAGGING -> {
                                // Any drag drops the running token request and shows the spinner,
                                // so the code of the previous card is never left on screen.
                                model.cancelCurrentJob()
                                startLoadingQRCode()
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Also runs for the add-card tile, so currentCard can be the placeholder
                        // card.
                        currentCard = cardItems?.get(position)
                        slideCardToRefreshQrCode()
                    }

                    private var refreshQrCodeTimer: CountDownTimer? = null
                    private var currentPosition: Int = 0

                    // Debounces refreshes: each call cancels the pending timer and starts a new
                    // 800 ms one, so quick swipes lead to a single request 800 ms after the last
                    // selection.
                    private fun slideCardToRefreshQrCode() {
                        refreshQrCodeTimer?.cancel()
                        refreshQrCodeTimer = object : CountDownTimer(800, 800) {
                            override fun onTick(millisUntilFinished: Long) = Unit

                            override fun onFinish() {
                                refreshPayQrCode()
                            }
                        }.start()
                    }
                }
            )

            // cardItems may still be null here; the real pages arrive later through refreshData in
            // the card list observer.
            create(cardItems)
        }
    }

    /**
     * Replaces the code with the placeholder image and spins the indicator until stopLoadingQRCode
     * clears the animation.
     */
    private fun startLoadingQRCode() {
        with(binding) {
            qrCode.setImageResource(R.drawable.qr_code_default)
            with(ivQrCodeLoading) {
                setImageResource(R.drawable.ic_qr_code_loading_indicator)
                visibility = View.VISIBLE
                startAnimation(qrCodeLoadingAnim)
            }
        }
    }

    /**
     * loadState chooses what is shown after loading: 1 shows the given bitmap, 0 redraws the
     * stored qrcodeBitmap, 2 shows the placeholder with the warning icon in the indicator slot,
     * and 3 shows the placeholder with no indicator. The observer uses 1 for Success, 2 for Failed
     * and 3 for Default.
     */
    private fun stopLoadingQRCode(qrcode: Bitmap?, loadState: Int) {
        with(binding) {
            qrCode.visibility = View.VISIBLE
            ivQrCodeLoading.clearAnimation()
            ivQrCodeLoading.visibility = View.GONE

            when (loadState) {
                1 -> {
                    qrCode.setImageBitmap(qrcode)
                }
                0 -> {
                    qrCode.setImageBitmap(qrcodeBitmap)
                }
                2 -> {
                    qrCode.setImageResource(R.drawable.qr_code_default)
                    // The indicator was hidden just above and is shown again here as a static
                    // warning icon, with its animation already cleared.
                    with(ivQrCodeLoading) {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.icon_warning_filled)
                    }
                }
                3 -> {
                    qrCode.setImageResource(R.drawable.qr_code_default)
                    ivQrCodeLoading.visibility = View.GONE
                }
            }
        }
    }

    private fun stopQrCodeValidCountDown() {
        qrCodeValidCountDownTimer?.cancel()
    }

    private fun startQrCodeValidCountDown() {
        // Cancels any running timer first, so only one countdown writes to the timer text.
        stopQrCodeValidCountDown()
        // Counts down five minutes with one tick per second, starting near "05:00".
        qrCodeValidCountDownTimer = object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                with(binding.tvTimerValue) {
                    // The seconds part is total seconds minus whole minutes; e.g. 125000 ms gives
                    // 2 minutes and 125 - 120 = 5 seconds, shown as "02:05".
                    text =
                        String.format(
                            FORMAT,
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        millisUntilFinished
                                    )
                                )
                        )
                    setTextColor(resources.getColor(R.color.black_normal, null))
                }
            }

            override fun onFinish() {
                // An expired code is reported as a failure through the view model, so the observer
                // shows the warning state instead of this timer changing the image.
                model.setQrCodeUiState(UiState.Failed("timeout"))
                with(binding) {
                    tvTimerValue.text = DEFAULT_TIME_VALUE
                    tvTimerValue.setTextColor(tvTimerValue.resources.getColor(R.color.gray_dark, null))
                }
            }
        }.start()
    }

    private fun demo() {
        cardItems = mutableListOf(
            CreditCard(
                cardNo = "****-****-****-5278",
                bankName = "Demo One",
                aliasName = "carrrrrrd",
                isDefault = true,
                isOverwrite = false,
                cardType = "VISA",
                id = 1204,
                isAvailable = true,
                isExpired = true
            ),
            CreditCard(
                cardNo = "****-****-****-5279",
                bankName = "Demo Tw0",
                aliasName = "carrrrrrd",
                isDefault = true,
                isOverwrite = false,
                cardType = "JBC",
                id = 1711,
                isAvailable = true,
                isExpired = true
            ),
            CreditCard("", "", "", false, false, "", -1, true, true)
        )
        cardViewPager.refreshData(cardItems)
    }

    /**
     * Raises the window to full brightness while the view is resumed, which helps a scanner read
     * the code, and puts back the value captured at construction when it pauses.
     */
    private class ScreenBrightnessLifecycleObserver(
        private val activity: WeakReference<Activity>
    ) : DefaultLifecycleObserver {

        /**
         * Overwritten in init whenever the activity is still available; a window value of -1f
         * (BRIGHTNESS_OVERRIDE_NONE) gives control back to the system brightness when restored.
         */
        private var defaultScreenBrightness: Float = 0.5f

        init {
            activity.get()?.let {
                defaultScreenBrightness = it.window.attributes.screenBrightness
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            lightUp()
        }

        override fun onPause(owner: LifecycleOwner) {
            lightDown()
            super.onPause(owner)
        }

        fun lightUp() {
            adjustScreenBrightness(1.0f)
        }

        fun lightDown() {
            adjustScreenBrightness(defaultScreenBrightness)
        }

        private fun adjustScreenBrightness(brightness: Float) {
            // Does nothing once the activity has been collected; the window attributes must be
            // assigned back for the change to apply.
            activity.get()?.run {
                val params: WindowManager.LayoutParams = window.attributes
                params.screenBrightness = brightness
                window.attributes = params
            }
        }
    }
}
