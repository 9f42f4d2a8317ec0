/*
 * Shows a list of cover ads in an auto-scrolling banner dialog and routes a tapped ad by its link
 * type. The ad list arrives through the constructor or newInstance and is saved to the instance
 * state bundle, so onCreateView restores it before building the banner. Each tap first reports the
 * ad id through coverAdBannerRecordAction, then opens the link in another app or restarts
 * MainActivity with an event extra. A "dismiss today" checkbox stores today's date in shared
 * preferences, or clears it, and then closes the dialog; every dismissal is passed on to the
 * caller's OnDismissListener.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogMainAdBannerBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewSlideModeBinding
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.splash.SplashActivity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.utils.BannerUtils
import com.zhpan.indicator.IndicatorView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Only adList is written to the saved bundle; the two callbacks are held solely from the
 * constructor.
 */
class CarSecretaryAdBannerDialog(
    private var adList: List<CoverAd>,
    private val coverAdBannerRecordAction: (String) -> Unit,
    private val onDismissListener: OnDismissListener
) : BaseDialogFragment() {

    private var _binding: DialogMainAdBannerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before initUI, because setupAdBanner and the page click handler both read
        // adList.
        restoreData(savedInstanceState)
        _binding = DialogMainAdBannerBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)

        initUI()

        return binding.root
    }

    private fun initUI() {
        binding.ibClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.llCheckBoxContainer.isVisible = true
        // Tapping the row toggles the box, so it goes through the same change listener as a direct
        // tap on the checkbox.
        binding.llCheckBoxContainer.setOnClickListener {
            binding.cbDismissToday.isChecked = !binding.cbDismissToday.isChecked
        }
        // Fires on both checking and unchecking, so either change writes the preference and then
        // closes the dialog.
        binding.cbDismissToday.setOnCheckedChangeListener { _, checked ->
            dismissForToday(checked)

            // Runs in the view's lifecycle scope, so the delayed dismiss is cancelled if the view
            // is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                // Leaves the new check state on screen for 250 ms before the dialog closes.
                delay(250)
                dismiss()
            }
        }

        @Suppress("UNCHECKED_CAST")
        setupAdBanner(adList, binding.ad as BannerViewPager<CoverAd>, binding.indicatorView) { _, position ->
            onAdPageClick(adList[position])
        }
    }

    /**
     * Stores the date as yyyy-MM-dd text when checked; an empty string clears it.
     */
    private fun dismissForToday(isDisMissToday: Boolean) {
        val sharePref = ApiSharedPreferenceStore.getInstance()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: String = formatter.format(Date())
        if (isDisMissToday) {
            sharePref.carSecretaryAdDismissDate = date
        } else {
            sharePref.carSecretaryAdDismissDate = ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copied into an ArrayList because putSerializable needs a Serializable value; this only
        // works if CoverAd itself is Serializable.
        outState.putSerializable(AD_LIST, ArrayList(adList))
        super.onSaveInstanceState(outState)
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            adList = savedInstanceState.getSerializable(AD_LIST) as ArrayList<CoverAd>
        }
    }

    private fun setupAdBanner(
        adList: List<CoverAd>,
        banner: BannerViewPager<CoverAd>,
        indicatorView: IndicatorView,
        onPageClickListener: BannerViewPager.OnPageClickListener
    ): BannerViewPager<CoverAd> {
        // Ties the banner's auto-play to this fragment's lifecycle.
        banner.setLifecycleRegistry(lifecycle)
        BannerUtils.dp2px(10f)
        // Pages advance every 5000 ms with a 1000 ms scroll; the built-in indicator is hidden and
        // indicatorView is used instead.
        banner
            .setAdapter(CoverAdBannerAdapter())
            .setInterval(5000)
            .setScrollDuration(1000)
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorSliderWidth(
                banner.resources
                    .getDimension(R.dimen.home_slider_width)
                    .toInt(),
                banner.resources
                    .getDimension(R.dimen.home_slider_width_check)
                    .toInt()
            )
            .setIndicatorHeight(banner.resources.getDimension(R.dimen.home_slider_height).toInt())
            .setIndicatorSliderColor(
                ContextCompat.getColor(requireContext(), R.color.indicator_normal),
                ContextCompat.getColor(requireContext(), R.color.indicator_selected)
            )
            .setOnPageClickListener(onPageClickListener)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorView(indicatorView)
            .create(adList)
        return banner
    }

    private fun onAdPageClick(ad: CoverAd) {
        // The ad id is recorded before the type check, so an ad with an unmatched link type is
        // still recorded but does nothing else.
        coverAdBannerRecordAction(ad.id)
        when (ad.linkType) {
            0 -> openLink(ad.link)
            1 -> openParkingCharge()
            2 -> openMiretiaPoint(ad.action)
            else -> return
        }
    }

    @Suppress("SameParameterValue")
    private fun openLink(link: String) {
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException
        // before the dismiss runs.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        dialog?.dismiss()
    }

    private fun openParkingCharge() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the current task, so the new MainActivity becomes its
        // only activity.
        intent.flags = (
            Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        // MainActivity receives the parking event under the key given by
        // SplashActivity.putBundleDataSource().
        intent.putExtra(SplashActivity.putBundleDataSource(), CustomPushEvent.PARKING.event)
        startActivity(intent)
        requireActivity().finish()
        activity?.finish()
    }

    private fun openMiretiaPoint(action: String) {
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.flags = (
            Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        intent.putExtra(
            SplashActivity.putBundleDataSource(),
            CustomPushEvent.POINT_MALL.event
        )
        // The action extra is only sent when the ad supplies one.
        if (action.isNotEmpty()) {
            intent.putExtra("action", action)
        }
        startActivity(intent)
        requireActivity().finish()
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs for every dismissal path: the close button, the link, and the checkbox.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener.onDismiss()
    }

    inner class CoverAdBannerAdapter : BaseBannerAdapter<CoverAd>() {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_view_slide_mode
        }

        override fun bindData(
            holder: BaseViewHolder<CoverAd>,
            data: CoverAd,
            position: Int,
            pageSize: Int
        ) {
            // Binds the item view again on each call, because the banner recycles page views.
            val binding = ItemViewSlideModeBinding.bind(holder.itemView)
            Glide.with(binding.root.context)
                .load(data.picUrl)
                .fitCenter()
                .into(binding.bannerImage)
        }
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        private const val AD_LIST = "ad_list"

        /**
         * Only logs the list, then calls the constructor.
         */
        fun newInstance(
            adList: List<CoverAd>,
            coverAdBannerRecordAction: (String) -> Unit,
            onDismissListener: OnDismissListener
        ): CarSecretaryAdBannerDialog {
            Timber.d("adList = $adList")
            return CarSecretaryAdBannerDialog(
                adList,
                coverAdBannerRecordAction,
                onDismissListener
            )
        }
    }
}
