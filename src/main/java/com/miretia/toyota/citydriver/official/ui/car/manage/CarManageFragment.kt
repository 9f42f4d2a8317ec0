/*
 * Shows the user's bound cars in a list and lets them unbind one through a confirmation dialog,
 * building on the inherited add-car screen. On view creation it asks the activity-scoped view
 * model whether cover ads should appear, and on every start it reloads both the customer data and
 * the car list. The customer data supplies the charging-bound cars, which the delete flow compares
 * with the tapped car to choose the dialog wording and the cars handed to the unbind call. Each
 * unbind result shows an error dialog or a snackbar, then triggers another list reload.
 */
package com.miretia.toyota.citydriver.official.ui.car.manage

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.hotaiandroidappsharelib.model.CoverAd
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.UnbindCarResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarInfoData
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarListV2InfoData
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.FragmentCarManageBinding
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddBaseFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.CarSecretaryAdBannerDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnBottomItemDecoration
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnTopItemDecoration
import kotlinx.coroutines.delay

class CarManageFragment : CarAddBaseFragment() {
    private var _binding: FragmentCarManageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this fragment's LiveData state survives view recreation.
     */
    override val model: CarManageViewModel by activityViewModels {
        CarManageViewModel.Factory(
                chargingRepository,
                carAuthorizeRepository,
                tpiMiddleRepository,
                mochiCloudRepository,
                oauthRepository,
                ioDispatcher,

                )
    }

    /**
     * Stays false until customerData first emits, and until then delete taps are ignored, so the
     * dialog never runs before the charging list has had a chance to load.
     */
    private var isGetCustData = false

    /**
     * Replaced on each non-null customerData emission; if the data is null it stays empty, so no
     * car counts as charging-bound.
     */
    private var carChargeInfos: MutableList<CarInfoData> = mutableListOf()

    private val itemActionCallback = object : CarItemViewHolder.ItemActionCallback {
        override fun onDeleteClick(item: CarItem) {
            if (isGetCustData) {
                // The view model replies through carIsParkingPayAction with the item and its
                // parking flag, which opens the unbind dialog.
                model.checkIsParkingPay(item)
            }
        }
    }

    private val listAdapter = CarItemListAdapter(itemActionCallback)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCarManageBinding.inflate(inflater)

        // Runs once per view creation; any ads arrive later through coverAds.
        model.checkShowAd()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen refreshes both the customer data and
        // the car list.
        model.getCustomerV2Data()


        model.loadMyCars()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCarAddSuccess() {
        // Waits until the fragment is resumed, then 200 ms more, before showing the snackbar
        // anchored at layoutBot.
        lifecycleScope.launchWhenResumed {
            delay(200)
            val succeedMsg = getString(R.string.car_add_succeed)
            showMsgSnackBar(succeedMsg, binding.layoutBot)
        }
    }

    override fun onUpdateInfoSuccess() {
        lifecycleScope.launchWhenResumed {
            delay(200)
            val succeedMsg = getString(R.string.car_add_succeed_update)
            showMsgSnackBar(succeedMsg, binding.layoutBot)
        }
    }

    override fun initView() {
        super.initView()
        with(binding) {
            rvMyCars.layoutManager =
                    LinearLayoutManager(context)

            rvMyCars.adapter = listAdapter

            rvMyCars.addItemDecoration(
                    BlankOnTopItemDecoration(20)
            )

            rvMyCars.addItemDecoration(
                    BlankOnBottomItemDecoration(20)
            )

            btnBind.setOnClickListener { super.addCar() }

        }
    }

    override fun initObserves() {
        super.initObserves()

        model.customerData.observe(viewLifecycleOwner) {
            // Set even when the emitted data is null, which enables deletion with an empty
            // charging list.
            isGetCustData = true
            if (null != it) {
                this.carChargeInfos = it.carInfo as MutableList<CarInfoData>
            }
        }

        model.myCars.observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
        }

        model.carIsParkingPayAction.observe(viewLifecycleOwner, EventObserver {
            showUnbindCarDialog(it.first, it.second)
        })

        model.unbindResult.observe(viewLifecycleOwner, EventObserver {
            if (it is UnbindCarResult.Fail) {
                handleUnbindFailure(it)
            } else if (it == UnbindCarResult.Success) {
                handleUnbindSucceed()
            }
            // Reloads after every result, whether success, failure or any other type.
            model.loadMyCars()
        })
        model.coverAds.observeEvent(viewLifecycleOwner) {
            // An empty ad list shows no dialog.
            if (it.isNotEmpty()) {
                showCoverAds(it)
            }
        }
    }


    private fun showCoverAds(list: List<CoverAd>) {
        val dialog = CarSecretaryAdBannerDialog.newInstance(
                list,
                { model.coverCarSecretaryBannerRecord(it) },
                object : CarSecretaryAdBannerDialog.OnDismissListener {
                    // Dismissal needs no follow-up here.
                    override fun onDismiss() {}
                }
        )
        dialog.show(childFragmentManager, "CAR_SECRETARY_DIALOG_TAG_COVER_AD")
    }

    private fun handleUnbindFailure(it: UnbindCarResult.Fail) {
        val errorTitle = getString(R.string.car_manage_unbind_failure)
        showErrorDialogWithTitleAndMessage(errorTitle, it.message)
    }

    private fun handleUnbindSucceed() {
        val successMsg = getString(R.string.car_manage_unbind_succeed)
        showMsgSnackBar(successMsg, binding.layoutBot)
    }

    private fun showUnbindCarDialog(item: CarItem, isPark: Boolean) {
        // Keeps the charging cars whose plate differs from the tapped one, ignoring case. For
        // example, with charging plates ABC-1234 and XYZ-0001 and a tap on abc-1234, only XYZ-0001
        // remains, so the sizes 2 and 1 differ and isRelateCharge becomes true.
        val chargeInfos = this.carChargeInfos.filter { !it.carNumber.equals(item.licenseNumber, true) }
        val isRelateCharge = this.carChargeInfos.size != chargeInfos.size // 如果兩者大小不相等代表此車牌有綁定充電
        // Builds the cars passed to unbind: list cars whose plate exactly matches one of the
        // remaining charging cars, each paired with that charging car's engineMode. Continuing the
        // example, a listed XYZ-0001 yields one entry.
        val matchedCarItems = (listAdapter.getList().filterIsInstance<CarItem>()).filter {
            chargeInfos.any { f -> f.carNumber == it.licenseNumber }
        }.map { car ->
            CarListV2InfoData(
                    carNo = car.licenseNumber,
                    carModel = car.model,
                    engineMode = chargeInfos.firstOrNull { f -> f.carNumber == car.licenseNumber }?.engineMode
            )
        }

        val content = SpannableStringBuilder().also {
            it.append(getString(R.string.car_manage_unbind_dialog_content_front))
            it.append(" ")
            // start and end bracket only the plate, so the red colour covers just that text.
            val start = it.length
            it.append(item.licenseNumber)
            val end = it.length
            it.setSpan(
                    ForegroundColorSpan(
                            binding.root.context.getColor(R.color.red_dark)
                    ),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    // Do not set SPAN_INCLUSIVE_EXCLUSIVE, set SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Four cases: parking and charging uses content_end, parking alone uses end_park,
            // charging alone uses end_charge, and with neither the sentence ends at the plate.
            if (isRelateCharge && isPark) {
                it.append(getString(R.string.car_manage_unbind_dialog_content_end))
            } else if (isPark) {
                it.append(getString(R.string.car_manage_unbind_dialog_content_end_park))
            } else if (isRelateCharge) {
                it.append(getString(R.string.car_manage_unbind_dialog_content_end_charge))
            }
        }

        val contentFragment = JustSpannableFragment(content)
        // The right button logs an analytics event, dismisses the dialog and calls unbind with the
        // plate, the parking flag, the matched charging cars and the charging flag; the outcome
        // returns through unbindResult.
        val carUnbindDialog = TwoButtonDialog(
                getString(R.string.car_manage_unbind_dialog_title),
                contentFragment,
                false,
                false,
                leftButtonText = getString(R.string.dialog_cancel),
                rightButtonText = getString(R.string.car_manage_unbind_dialog_submit_btn_text),
                rightButtonClickCallback = { dialog ->
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Secretary_DeleteCar_Send_Btn.toString())
                    dialog?.dismiss()
                    model.unbind(item.licenseNumber, isPark, matchedCarItems, isRelateCharge)
                }
        )
        carUnbindDialog.show(childFragmentManager, DIALOG_TAG_CAR_UNBIND)
    }


    companion object {
        /**
         * Tag under which the unbind dialog is added to the child fragment manager.
         */
        private const val DIALOG_TAG_CAR_UNBIND = "dialog_tag_car_unbind"
    }
}
