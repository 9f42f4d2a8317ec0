/*
 * Shows fuel prices inside a dialog: this week's 92, 95, 98 and diesel prices, and optionally next
 * week's predicted change. The prediction flag and the GasPriceInfo come from the arguments set by
 * newInstance on first creation, and from the saved bundle after recreation. onSaveInstanceState
 * writes them back under the same keys. Tapping a tab sends an analytics event and sets the page
 * on the view model. The page observer then restyles the tabs and swaps the prediction and
 * announcement layouts.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.GasPriceInfo
import com.miretia.toyota.citydriver.official.DateHelper
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogContentGasPriceInfoBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

class GasPriceInfoFragment : BaseDialogContentFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    private lateinit var binding: DialogContentGasPriceInfoBinding
    private var needPrediction: Boolean = false
    private var gasPriceInfo: GasPriceInfo? = null

    private val model: GasPriceInfoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogContentGasPriceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // savedInstanceState is null only on first creation, so the arguments are read then.
        // requireArguments throws if the fragment was not built with arguments the way newInstance
        // builds it.
        if (savedInstanceState == null) {
            needPrediction = requireArguments().getBoolean(NEED_PREDICTION)
            gasPriceInfo = requireArguments().getSerializable(GAS_PRICE_INFO) as GasPriceInfo?
        } else {
            needPrediction = savedInstanceState.getBoolean(NEED_PREDICTION)
            gasPriceInfo = savedInstanceState.getSerializable(GAS_PRICE_INFO) as GasPriceInfo?
        }

        // Without prediction, the tab switch is hidden and only the announcement shows, so the
        // user has no way to change page.
        if (needPrediction) {
            binding.layoutSwitch.visibility = View.VISIBLE
            binding.layoutPrediction.visibility = View.VISIBLE
            binding.layoutAnnouncement.visibility = View.GONE
        } else {
            binding.layoutSwitch.visibility = View.GONE
            binding.layoutAnnouncement.visibility = View.VISIBLE
            binding.layoutPrediction.visibility = View.GONE
        }

        // Each week range renders as (start~end), with both ends in yyyy/MM/dd, taken from the
        // pair of week bounds that DateHelper returns.
        SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).apply {
            DateHelper.getCurrentWeekDate().let {
                binding.tvThisWeekDate.text = "(${format(it.first.time)}~${format(it.second.time)})"
            }

            DateHelper.getNextWeekDate().let {
                binding.tvNextWeekDate.text = "(${format(it.first.time)}~${format(it.second.time)})"
            }
        }

        binding.layoutOptionNextWeek.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Gas.Gas_PricePrediction_Btn.toString())
            model.setPage(GasPriceInfoViewModel.PAGE_NEXT_WEEK)
        }

        binding.layoutOptionThisWeek.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Gas.Gas_OilPrice_Btn.toString())
            model.setPage(GasPriceInfoViewModel.PAGE_THIS_WEEK)
        }

        // A missing GasPriceInfo or current price falls back to an empty string, so the resource
        // still formats but shows no number.
        binding.tvGas92.text = getString(R.string.gas_station_default_price, gasPriceInfo?.current?.gas92 ?: "")
        binding.tvGas95.text = getString(R.string.gas_station_default_price, gasPriceInfo?.current?.gas95 ?: "")
        binding.tvGas98.text = getString(R.string.gas_station_default_price, gasPriceInfo?.current?.gas98 ?: "")
        binding.tvGasDiesel.text =
            getString(R.string.gas_station_default_price, gasPriceInfo?.current?.diesel ?: "")

        // The gas row's colour and text follow only the 92 prediction. When predict is null
        // nothing here is set, so the layout's own defaults stay.
        gasPriceInfo?.predict?.let {
            binding.layoutGas.setBackgroundColor(getBackgroundColor(it.gas92))
            binding.tvPredictionGas.text = getPredictionText(it.gas92)
            binding.layoutDiesel.setBackgroundColor(getBackgroundColor(it.diesel))
            binding.tvPredictionGasDiesel.text = getPredictionText(it.diesel)
        }

        // Page 1 shows next week's prediction, page 2 this week's prices
        model.page.observe(viewLifecycleOwner, {
            // Colours are looked up on each page change. The active tab gets the switch background
            // and the darker text, and the other tab gets a transparent background.
            val activeColor = resources.getColor(R.color.black_normal, null)
            val normalColor = resources.getColor(R.color.black_iron, null)

            when (it) {
                GasPriceInfoViewModel.PAGE_NEXT_WEEK -> {
                    binding.layoutOptionNextWeek.setBackgroundResource(R.drawable.switch_item_bg)
                    binding.layoutOptionThisWeek.setBackgroundResource(R.color.transparent)
                    binding.tvNextWeek.setTextColor(activeColor)
                    binding.tvThisWeek.setTextColor(normalColor)

                    binding.layoutPrediction.visibility = View.VISIBLE
                    binding.layoutAnnouncement.visibility = View.GONE
                }

                GasPriceInfoViewModel.PAGE_THIS_WEEK -> {
                    binding.layoutOptionThisWeek.setBackgroundResource(R.drawable.switch_item_bg)
                    binding.layoutOptionNextWeek.setBackgroundResource(R.color.transparent)
                    binding.tvThisWeek.setTextColor(activeColor)
                    binding.tvNextWeek.setTextColor(normalColor)

                    binding.layoutAnnouncement.visibility = View.VISIBLE
                    binding.layoutPrediction.visibility = View.GONE
                }
                else -> throw RuntimeException()
            }
        })
    }

    /**
     * The sign picks the colour: a rise is red, a fall is blue-green, and exactly zero is gray.
     */
    private fun getBackgroundColor(predict: Float) = getColor(
        when {
            predict > 0f -> R.color.red_dark
            predict < 0f -> R.color.blue_green_dark
            else -> R.color.gray_dark
        }
    )

    /**
     * The sign picks the string and abs drops it from the number. For example, -0.3 gives the fall
     * text with 0.3, and 0 gives the none text with 0.0.
     */
    private fun getPredictionText(predict: Float) = when {
        predict > 0f -> getString(R.string.gas_station_rise, abs(predict).toString())
        predict < 0f -> getString(R.string.gas_station_fall, abs(predict).toString())
        else -> getString(R.string.gas_station_none, abs(predict).toString())
    }

    /**
     * Stores both values so that onViewCreated can read them from savedInstanceState after
     * recreation and rebuild the same view.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(NEED_PREDICTION, needPrediction)
        outState.putSerializable(GAS_PRICE_INFO, gasPriceInfo)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val NEED_PREDICTION = "need_prediction"
        private const val GAS_PRICE_INFO = "ges_price_info"

        /**
         * Puts both values into the arguments, which onViewCreated requires on first creation
         * through requireArguments.
         */
        fun newInstance(needPrediction: Boolean, gasPriceInfo: GasPriceInfo): GasPriceInfoFragment {
            return GasPriceInfoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(NEED_PREDICTION, needPrediction)
                    putSerializable(GAS_PRICE_INFO, gasPriceInfo)
                }
            }
        }
    }
}
