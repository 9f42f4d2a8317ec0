/*
 * Shows one coupon category. init() reads a Bundle stored as the default value of the nav graph
 * argument "bundle", submits its parcelable "list" of CouponItem rows to a CouponDetailAdapter,
 * and uses its "BUNDLE_COUPON_TYPE" code to log an analytics event and pick one of the init*
 * layout methods. Each layout method sets the coupon image, chooses whether the button container
 * is shown and wired to open a web page, and chooses which notice block is visible. All of them
 * share the view binding, so they can run only after onCreateView has set _binding.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.coupon

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCouponDetailBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity

class CouponDetailFragment : BaseFragment() {
    private var _binding: FragmentCouponDetailBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Item clicks reach this callback but trigger no action.
     */
    private val itemActionCallback = object : CouponDetailAdapter.CouponViewHolder.ItemActionCallback {
        override fun onItemClick(item: CouponItem) {}
    }
    /**
     * Created once per fragment instance and attached to the RecyclerView at the end of init().
     */
    private val _adapter = CouponDetailAdapter(itemActionCallback)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCouponDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        _binding?.run {
            rvCouponDetail
        }
        // init() reads binding, so it must run only after the view has been inflated.
        init()
    }

    fun init() {
        // Without the "bundle" argument the method returns here, so neither the list nor the
        // RecyclerView's layout manager and adapter are set. The next line expects a Bundle
        // default, and any other value, including null, makes the cast throw.
        val argument = NavHostFragment.findNavController(this).graph.arguments["bundle"] ?: return
        val args = argument.defaultValue as Bundle
        val items = args.getParcelableArrayList<CouponItem>("list")
        // A missing "list" submits an empty list. Otherwise the elements are copied into a new
        // MutableList before submitting.
        mutableListOf<CouponItem>().apply {
            items?.forEach {
                add(it)
            }
        }.also {
            _adapter.submitList(it)
        }

        // A missing type string, or a code other than "A" to "F", skips both analytics and layout
        // setup. The image, button and notices then keep their layout defaults while the list is
        // still shown.
        args.getString("BUNDLE_COUPON_TYPE")?.let {
            when(it){
                "A"->{
                    MainApplication.sendFirbaseAnalyticsEventLog(
                        FirebaseAnalytics.EventName.CarInfo.CarInfo_Prepaid_Btn.toString()
                    )
                    initVIPCoupon()
                }
                "B"-> {
                    // 車主 | 優惠券-加油金
                    MainApplication.sendFirbaseAnalyticsEventLog(
                        FirebaseAnalytics.EventName.CarInfo.Carlnfo_OilPrepaid_Btn.toString()
                    )
                    initOilAmtCoupon()
                }
                "C"->{
                    // 車主 | 優惠券-514國王之貼
                    MainApplication.sendFirbaseAnalyticsEventLog(
                        FirebaseAnalytics.EventName.CarInfo.Carinfo_514BP_Btn.toString()
                    )
                    initSheetPaintCoupon()
                }
                "D"-> {
                    // 車主 | 優惠券-免費機油更換
                    MainApplication.sendFirbaseAnalyticsEventLog(
                        FirebaseAnalytics.EventName.CarInfo.CarInfo_FreeOil_Btn.toString()
                    )
                    initEngineOilCoupon()
                }
                "E"-> {
                    // 車主 | 優惠券-免費定保
                    MainApplication.sendFirbaseAnalyticsEventLog(
                        FirebaseAnalytics.EventName.CarInfo.CarInfo_FreePM_Btn.toString()
                    )
                    initMaintainCoupon()
                }
                "F"->{
                    // 車主 | 優惠券-五年五十萬延長保固
                    MainApplication.sendFirbaseAnalyticsEventLog(
                        FirebaseAnalytics.EventName.CarInfo.CarInfo_514_Btn.toString()
                    )

                    initWarrantyCoupon()
                }
            }
        }

        // This runs only when init() gets past the early return, and it runs after the
        // type-specific layout has been applied.
        binding.rvCouponDetail.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = _adapter
        }
    }

    /**
     * Hides the button and shows only the oil-discount notice with a tappable phone number. The
     * maintenance notice is not touched, so it keeps its layout-default visibility.
     */
    private fun initEngineOilCoupon() {
        binding.apply {
            clBtnContainer.visibility = View.GONE
            imgCoupon.setImageResource(R.drawable.coupon_engine_oil)
            otherCouponOilDiscountNotice.run {
                llOilDiscountNoticeContainer.visibility = View.VISIBLE
                tvPhone.text = formatPhoneText(getString(R.string.coupon_oil_discount_notice_7))
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpan.
                tvPhone.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Hides the button and shows the maintenance notice, using the same phone string as the oil
     * notice. The oil notice is left at its layout default.
     */
    private fun initMaintainCoupon() {
        binding.apply {
            clBtnContainer.visibility = View.GONE
            imgCoupon.setImageResource(R.drawable.coupon_maintain)
            otherMaintainNotice.run {
                llMaintainNoticeContainer.visibility = View.VISIBLE
                tvPhone.text = formatPhoneText(getString(R.string.coupon_oil_discount_notice_7))
                tvPhone.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Makes only the final 13 characters clickable and dials them through
     * BaseActivity.tryMakePhoneCall. For a 20-character string the span covers indices 7 to 20,
     * and the dialed text is characters 7 through 19. Text shorter than 13 characters gives a
     * negative start index and throws. The host activity must be a BaseActivity, or the cast in
     * onClick throws.
     */
    private fun formatPhoneText(clickableText: String): SpannableString{
        val spannableString = SpannableString(clickableText)
        spannableString.setSpan(
            object: ClickableSpan(){
                override fun onClick(widget: View) {
                    // Uses the same length arithmetic as the span range, so the dialed text is
                    // exactly the clickable part.
                    val phone = clickableText.substring(clickableText.length - 13)
                    (activity as BaseActivity).tryMakePhoneCall(phone)
                }
            },
            // only the last 13 characters are clickable
            clickableText.length - 13, clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Shows the button container, which opens the web view activity with the oil prepaid page and
     * its title, and hides both notices.
     */
    private fun initOilAmtCoupon(){
        binding.apply {
            clBtnContainer.run {
                visibility = View.VISIBLE
                 setOnClickListener {
                     findNavController().navigateWithAnim(R.id.action_coupon_to_webViewActivity,
                         WebViewActivity.createArgs {
                             url = "https://www.dealer.example/oilprepaid/"
                             title = getString(R.string.coupon_oil_amt_title)
                         })
                 }
            }
            imgCoupon.setImageResource(R.drawable.coupon_oil_package)
            otherCouponOilDiscountNotice.run {
                llOilDiscountNoticeContainer.visibility = View.GONE
            }
            otherMaintainNotice.run {
                llMaintainNoticeContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The button opens the extended-warranty page with the extended_warranty title, and both
     * notices are hidden.
     */
    private fun initSheetPaintCoupon(){
        binding.apply {
            clBtnContainer.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    findNavController().navigateWithAnim(R.id.action_coupon_to_webViewActivity,
                        WebViewActivity.createArgs {
                            url = "https://www.dealer.example/5th-warranty/"
                            title = getString(R.string.extended_warranty)
                        })
                }
            }
            imgCoupon.setImageResource(R.drawable.coupon_sheet_paint)
            otherCouponOilDiscountNotice.run {
                llOilDiscountNoticeContainer.visibility = View.GONE
            }
            otherMaintainNotice.run {
                llMaintainNoticeContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the image only, with the button container and both notices hidden.
     */
    private fun initVIPCoupon(){
        binding.apply {
            clBtnContainer.visibility = View.GONE
            imgCoupon.setImageResource(R.drawable.coupon_vip)
            otherCouponOilDiscountNotice.run {
                llOilDiscountNoticeContainer.visibility = View.GONE
            }
            otherMaintainNotice.run {
                llMaintainNoticeContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Produces the same image, link, title and notice visibility as initSheetPaintCoupon.
     */
    private fun initWarrantyCoupon(){
        binding.apply {
            clBtnContainer.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    findNavController().navigateWithAnim(R.id.action_coupon_to_webViewActivity,
                        WebViewActivity.createArgs {
                            url = "https://www.dealer.example/5th-warranty/"
                            title = getString(R.string.extended_warranty)
                        })
                }
            }
            imgCoupon.setImageResource(R.drawable.coupon_sheet_paint)
            otherCouponOilDiscountNotice.run {
                llOilDiscountNoticeContainer.visibility = View.GONE
            }
            otherMaintainNotice.run {
                llMaintainNoticeContainer.visibility = View.GONE
            }
        }
    }

}
