/*
 * Runs one car's reservation screen with three tabs: a maintenance flow on the activity's own
 * NavController, a BP flow inside BPFragment, and a reservation-record list inside
 * CarReserveListContainerFragment. Each tab is shown by toggling the maintain layout, the fragment
 * container and the step bar. The car comes in as a serializable intent extra and goes to
 * CarReserveMaintainViewModel. CarReserveRecordViewModel's reserve list sets the book23/bookbp
 * permission flags and picks the first tab. Every tab change passes through one listener that
 * checks permission, asks before abandoning a flow past its first step, and reverts refused
 * switches through a one-shot suppress flag.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityCarReserveMaintainBinding
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarReserveListContainerFragment
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarReserveRecordViewModel
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ioDispatcher, secretaryRepository, tpiMiddleRepository and oauthRepository used below are
 * supplied by Kotlin interface delegation to the DispatchersDelegate and RepositoryDelegate
 * objects.
 */
class CarReserveMaintainActivity : LocationBaseActivity(),
    IDispatchersDelegate by DispatchersDelegate,
    IRepositoryDelegate by RepositoryDelegate {
    
    private lateinit var binding: ActivityCarReserveMaintainBinding
    private lateinit var navController: NavController
    /**
     * Built through ViewModelLazy so the factory can receive the delegated dispatcher and three
     * repositories; the instance lives in this activity's viewModelStore and is created on first
     * access.
     */
    val model: CarReserveMaintainViewModel by ViewModelLazy(
        viewModelClass = CarReserveMaintainViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            CarReserveMaintainViewModel.Factory(
                ioDispatcher,
                secretaryRepository,
                tpiMiddleRepository,
                oauthRepository
            )
        },
        extrasProducer = { defaultViewModelCreationExtras }
    )
    /**
     * Supplies reserveList, which drives the permission flags and the first tab, and
     * navigateToRecord, used when the record tab is applied.
     */
    private val reserveRecordModel by viewModels<CarReserveRecordViewModel> {
        CarReserveRecordViewModel.Factory(
            secretaryRepository = secretaryRepository,
            ioDispatcher = ioDispatcher
        )
    }
    /**
     * A getter rather than a stored value because binding is lateinit and only assigned in
     * onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private val toolbar get() = binding.toolbarCarReserveMaintain.toolbar
    
    /** 上一個有效的 tab 位置（0 = 保修, 1 = BP, 2 = 預約紀錄） */
    private var lastSelectedTabPosition = 0

    /** 程式化還原 tab 時設為 true，避免在 onTabSelected 中再次觸發切換邏輯 */
    private var suppressNextTabApply = false

    /** 是否允許預約保修 (book23)，預設 true。實際狀態由 API reserve-list 的 book 欄位決定。 */
    private var isBook23Allowed = true

    /** 是否允許指定窗口預約 (bookbp)，預設 true。實際狀態由 API reserve-list 的 book 欄位決定。 */
    private var isBookBpAllowed = true

    /** 是否為第一次載入，用於首次預設 tab 選擇 */
    private var isFirstLoad = true
    
    /**
     * Registered at construction because the Activity Result API requires registration before the
     * activity is started; an empty selection does nothing.
     */
    private val getContent = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            // At most five images are kept. Uris whose stream cannot be opened are dropped by
            // mapNotNull, so the count in the toast can be lower: 7 picked → 5 kept → one
            // unreadable → "4".
            val selected = uris.take(5)
            lifecycleScope.launch {
                try {
                    val byteArrays = selected.mapNotNull { uri ->
                        contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    }
                    // Any exception from reading the streams or from the upload lands in the catch
                    // below and is shown with its message.
                    model.uploadBpPhotos("A", "01", "260530090001", byteArrays)
                    Toast.makeText(
                        this@CarReserveMaintainActivity,
                        "UploadFile1 成功，上傳 ${byteArrays.size} 張",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        this@CarReserveMaintainActivity,
                        "UploadFile1 失敗: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
    
    /**
     * TARGET_CAR is the intent key read in onCreate; the STEP_ values are the 1-based positions
     * passed to the step bar, and STEP_COUNT is its total.
     */
    companion object {
        const val TARGET_CAR: String = "target_car"
        const val SUCCESS_RESULT_DATA: String = "success_result_data"
        
        const val STEP_SELECT_FACTORY: Int = 1
        const val STEP_SELECT_DATE: Int = 2
        const val STEP_FORM: Int = 3
        const val STEP_CONFIRM: Int = 4
        private const val STEP_COUNT = 4
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be inflated before anything touches toolbar or the other views, since they
        // all read the lateinit binding.
        binding = ActivityCarReserveMaintainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 初始化 NavController
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_car_reserve_maintain) as NavHostFragment
        navController = navHostFragment.navController
        
        setSupportActionBar(toolbar)
        // A null literal cannot match the private setTitle(String), so this resolves to
        // Activity.setTitle and clears the action bar's own title; the visible title is the custom
        // toolbarTitle text.
        setTitle(null)
        
        // 自訂 Toolbar 左上角關閉按鈕
        binding.toolbarCarReserveMaintain.btnClose.setOnClickListener {
            // The message depends on the last applied tab; confirming finishes the activity and
            // cancelling just closes the dialog.
            showLeaveFlowDialog(
                contentRes = leaveDialogContentRes(),
                onConfirm = { finish() },
                onCancel = { }
            )
        }

        // Toolbar 返回鈕改為內部 Navigation Back 行為
        toolbar.setNavigationOnClickListener {
            // The BP and record tabs keep their NavHostFragment inside the fragment in
            // fragment_container, so it is reached through that fragment's child manager; if the
            // container holds a different type, the controller is null.
            val currentNavController = when (binding.tabLayout.selectedTabPosition) {
                0 -> navController
                1 -> {
                    val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                    (fragment as? BPFragment)
                        ?.childFragmentManager
                        ?.findFragmentById(R.id.nav_host_fragment_bp)
                        ?.let { (it as? NavHostFragment)?.navController }
                }
                2 -> {
                    // 預約紀錄 Tab: 從 CarReserveListContainerFragment 內部的 NavHostFragment 取 NavController
                    val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                    (fragment as? CarReserveListContainerFragment)
                        ?.childFragmentManager
                        ?.findFragmentById(R.id.nav_host_fragment_car_reserve_list)
                        ?.let { (it as? NavHostFragment)?.navController }
                }
                else -> null
            }

            // navigateUp returns false at a graph's start destination or when no controller was
            // found, so back from the first screen of any tab closes the activity.
            if (currentNavController?.navigateUp() != true) {
                finish()
            }
        }
        
        // A missing extra finishes the activity and returns before setCar, tab setup and the
        // observer; `return finish()` compiles because finish returns Unit. An extra of another
        // type makes the cast throw.
        val car = (intent.getSerializableExtra(TARGET_CAR) ?: return finish()) as Car

        model.setCar(car)

        val title = getString(R.string.car_reserve_maintain_title, car.licensePlateNumber)
        setTitle(title)
        
        // 取得裝置位置後載入畫面資料
        getDevicePosition { pos ->
            model.getUiData(pos)
        }
        
        // Debug：長按選檔上傳按鈕可模擬保險理賠平台警告窗（不需真的上傳）
        binding.btnDebugUpload.visibility = android.view.View.GONE
        // The button is hidden above; a click opens the multi-image picker registered in
        // getContent.
        binding.btnDebugUpload.setOnClickListener {
            getContent.launch("image/*")
        }
        binding.btnDebugUpload.setOnLongClickListener {
            showInsuranceClaimDialogForDebug()
            true
        }
        
        // Must run before the observer below so that the observer's programmatic select() calls go
        // through the listener.
        initTabLayout()
        
        // ─── 取得權限狀態，並決定首次顯示的 tab ───
        reserveRecordModel.reserveList.observe(this) { response ->
            val bookData = response?.book?.firstOrNull()
            // Only the exact string "N" denies; a null response, an empty book list or a missing
            // field all leave the flow allowed.
            isBook23Allowed = bookData?.book23 != "N"
            isBookBpAllowed = bookData?.bookbp != "N"
            
            // 首次載入完成後，根據是否有紀錄選擇預設 tab
            if (isFirstLoad) {
                // Cleared on the first emission so reloads triggered from onResume never override
                // the tab the user chose.
                isFirstLoad = false
                // If tab 0 is already selected, TabLayout dispatches onTabReselected instead of
                // onTabSelected, which only shows the book23 notice when it is denied.
                val hasReserves = response?.reserve?.isNotEmpty() == true
                if (hasReserves) {
                    // 有紀錄 → 直接切到「指定窗口預約紀錄」tab
                    binding.tabLayout.getTabAt(2)?.select()
                } else {
                    // 無紀錄 → 選中第一個 tab（保修）
                    binding.tabLayout.getTabAt(0)?.select()
                }
            }
        }
        Timber.d("car = $car")
    }

    override fun onResume() {
        super.onResume()
        // 重新載入此車的預約紀錄
        val plate = model.car.value?.licensePlateNumber
        // Runs on every resume, including the first one after onCreate; it is skipped while no car
        // has been set.
        plate?.let { reserveRecordModel.getReserveList(it) }
    }
    
    /**
     * 初始化 TabLayout
     */
    private fun initTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    
                    // 程式化還原 tab 時跳過整個切換邏輯，避免再次觸發還原
                    if (suppressNextTabApply) {
                        suppressNextTabApply = false
                        return
                    }

                    when (position) {
                        0 -> {
                            // 切換到「保修」tab 前，檢查 book23 權限
                            if (!isBook23Allowed) {
                                showBook23NoticeDialog()
                                revertTabSelection(lastSelectedTabPosition)
                                return
                            }
                            // 若從「指定窗口預約」回到「保修」，且流程已越過第一步，才提示放棄
                            if (lastSelectedTabPosition == 1 && isFlowPastFirstStep(1)) {
                                // Captured so that a cancel reverts to the tab the user left,
                                // whatever lastSelectedTabPosition holds when the dialog is
                                // answered.
                                val previousPosition = lastSelectedTabPosition
                                showLeaveFlowDialog(
                                    contentRes = R.string.car_reserve_switch_tab_leave_content,
                                    onConfirm = {
                                        applyMaintainTab()
                                    },
                                    onCancel = {
                                        revertTabSelection(previousPosition)
                                    }
                                )
                            } else {
                                applyMaintainTab()
                            }
                        }
                        1 -> {
                            // 切換到「指定窗口預約」tab 前，檢查 bookbp 權限
                            if (!isBookBpAllowed) {
                                showBookBpNoticeDialog()
                                revertTabSelection(lastSelectedTabPosition)
                                return
                            }
                            // 若流程已越過第一步，才提示是否放棄
                            if (lastSelectedTabPosition == 0 && isFlowPastFirstStep(0)) {
                                val previousPosition = lastSelectedTabPosition
                                showLeaveFlowDialog(
                                    contentRes = R.string.car_reserve_switch_tab_leave_content_maintain,
                                    onConfirm = {
                                        applyBpTab()
                                    },
                                    onCancel = {
                                        revertTabSelection(previousPosition)
                                    }
                                )
                            } else {
                                applyBpTab()
                            }
                        }
                        2 -> {
                            // 切換到「預約紀錄」tab
                            // 若從「保修」或「指定窗口預約」tab 切換過來，且流程已越過第一步，才提示是否放棄
                            if ((lastSelectedTabPosition == 0 || lastSelectedTabPosition == 1) &&
                                isFlowPastFirstStep(lastSelectedTabPosition)
                            ) {
                                val previousPosition = lastSelectedTabPosition
                                showLeaveFlowDialog(
                                    contentRes = leaveDialogContentRes(),
                                    onConfirm = {
                                        applyRecordTab()
                                    },
                                    onCancel = {
                                        revertTabSelection(previousPosition)
                                    }
                                )
                            } else {
                                applyRecordTab()
                            }
                        }
                    }
                }
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            
            // Reselecting never re-applies a tab; it only repeats the notice for a denied flow.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    if (position == 0 && !isBook23Allowed) {
                        showBook23NoticeDialog()
                    } else if (position == 1 && !isBookBpAllowed) {
                        showBookBpNoticeDialog()
                    }
                }
            }
        })
    }
    
    /**
     * 程式化還原 tab 到指定位置，並設置 suppressNextTabApply 避免遞迴觸發
     */
    private fun revertTabSelection(position: Int) {
        // The flag is set before select() because TabLayout dispatches onTabSelected during the
        // select call.
        suppressNextTabApply = true
        binding.tabLayout.getTabAt(position)?.select()
    }

    /**
     * 套用「保修」tab — UI 與 navigation 均重置為起點
     */
    private fun applyMaintainTab() {
        // 重置 navigation 到起始 Fragment
        try {
            // popBackStack with inclusive = false keeps the start destination and removes
            // everything above it; failures are only logged so the tab switch still completes.
            navController.popBackStack(navController.graph.startDestination, false)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // false/true chooses the maintenance or BP factory filter in the view model; each apply
        // method sets it so the list matches the tab.
        model.filterFactories(false)
        binding.layoutMaintain.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
        binding.stepBar.visibility = View.VISIBLE
        // Falls back to an empty plate when no car is set, so the title string still formats.
        val plate = model.car.value?.licensePlateNumber ?: ""
        setTitle(getString(R.string.car_reserve_maintain_title, plate))
        lastSelectedTabPosition = 0
    }
    
    /**
     * 套用「指定窗口預約」tab — 顯示 BPFragment
     */
    private fun applyBpTab() {
        // 以 BP 模式篩選工廠列表
        model.filterFactories(true)
        binding.layoutMaintain.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.stepBar.visibility = View.VISIBLE
        val plate = model.car.value?.licensePlateNumber ?: ""
        setTitle(getString(R.string.car_reserve_maintain_title_bp, plate))
        // A new BPFragment each time restarts the BP flow at its graph start and replaces whatever
        // the container held.
        replaceFragment(BPFragment())
        // Updated only at the end of an apply, so refused or cancelled switches leave the last
        // valid tab unchanged.
        lastSelectedTabPosition = 1
    }

    /**
     * 套用「預約紀錄」tab — 顯示指定窗口預約紀錄，隱藏步驟導引
     */
    private fun applyRecordTab() {
        binding.layoutMaintain.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.stepBar.visibility = View.GONE
        // 「預約紀錄」tab 不需要關閉按鈕
        binding.toolbarCarReserveMaintain.btnClose.visibility = View.GONE
        val plate = model.car.value?.licensePlateNumber ?: ""
        setTitle(getString(R.string.car_reserve_maintain_title_manage, plate))
        // 導向此車的預約紀錄
        model.car.value?.let { car ->
            reserveRecordModel.navigateToRecord(car)
        }
        replaceFragment(CarReserveListContainerFragment())
        lastSelectedTabPosition = 2
    }
    
    /**
     * 判斷當前 Tab 流程是否「越過第一步」（即使用者不是停留在子流程的第一個 frag）。
     * 若停留在第一步或尚未進入子 NavController，返回 false，讓 caller 可直接切換 tab。
     */
    private fun isFlowPastFirstStep(tabPosition: Int): Boolean {
        // Only tabs 0 and 1 own flows; any other position returns false, so no prompt is shown.
        val currentNavController = when (tabPosition) {
            0 -> navController
            1 -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                (fragment as? BPFragment)
                    ?.childFragmentManager
                    ?.findFragmentById(R.id.nav_host_fragment_bp)
                    ?.let { (it as? NavHostFragment)?.navController }
            }
            else -> null
        } ?: return false

        // A controller without a current destination counts as past the first step, so the user is
        // asked rather than silently losing progress.
        val currentDest = currentNavController.currentDestination ?: return true
        val startDestId = currentNavController.graph.startDestination
        // Example: BP graph starting at its first screen with the user on the second → ids differ
        // → true → leave dialog.
        return currentDest.id != startDestId
    }

    /** 離開流程提示訊息文字資源，依當前 tab 區分 */
    private fun leaveDialogContentRes(): Int = when (lastSelectedTabPosition) {
        1 -> R.string.car_reserve_switch_tab_leave_content
        else -> R.string.car_reserve_switch_tab_leave_content_maintain
    }

    /**
     * 顯示「是否放棄預約保修（或指定窗口預約）」確認彈窗
     * @param contentRes 內文訊息文字資源
     * @param onConfirm 使用者確認離開後的動作
     * @param onCancel 使用者點選返回後的動作
     */
    private fun showLeaveFlowDialog(contentRes: Int, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // onCancel is wired to both the left button and the dialog's dismiss callback; onConfirm
        // runs only from the right button.
        val dialog = TwoButtonDialog(
            title = getString(R.string.close_prompt),
            fragment = JustTextFragment(getString(contentRes)),
            onDismissCallback = { onCancel() },
            leftButtonClickCallback = {
                it?.dismiss()
                onCancel()
            },
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonClickCallback = {
                it?.dismiss()
                onConfirm()
            },
            rightButtonText = getString(R.string.confirm)
        )
        dialog.show(supportFragmentManager, "LeaveFlowTabSwitch")
    }
    
    /**
     * commit() is asynchronous, so until the transaction runs, findFragmentById on
     * fragment_container can still return the previous fragment; the `as?` casts above then yield
     * null.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
    
    /**
     * 顯示「目前不開放預約保修」通知彈窗
     */
    private fun showBook23NoticeDialog() {
        // The close button is hidden while the record tab is the last applied tab.
        val dialog = SingleButtonDialog(
            title = getString(R.string.car_reserve_maintain_notice_title),
            fragment = JustTextFragment(getString(R.string.car_reserve_maintain_book23_notice)),
            isCloseBtnVisible = lastSelectedTabPosition != 2,
            buttonClickCallback = { it?.dismiss() },
            buttonText = getString(R.string.car_reserve_maintain_btn_confirm)
        )
        dialog.show(supportFragmentManager, "Book23Notice")
    }
    
    /**
     * 顯示「目前不開放指定窗口預約」通知彈窗
     */
    private fun showBookBpNoticeDialog() {
        val dialog = SingleButtonDialog(
            title = getString(R.string.car_reserve_maintain_notice_title),
            fragment = JustTextFragment(getString(R.string.car_reserve_maintain_book_bp_notice)),
            isCloseBtnVisible = lastSelectedTabPosition != 2,
            buttonClickCallback = { it?.dismiss() },
            buttonText = getString(R.string.car_reserve_maintain_btn_confirm)
        )
        dialog.show(supportFragmentManager, "BookBpNotice")
    }
    
    /**
     * Public entry for updating the shared step bar. Example: STEP_FORM → form title, showSteps(4,
     * 3, title), close visible; an unknown step still calls showSteps with the error title.
     */
    fun setupStepBarAndToolBar(step: Int) {
        val stepTitle = when(step) {
            STEP_SELECT_FACTORY -> getString(R.string.car_reserve_maintain_choose_factory)
            STEP_SELECT_DATE -> getString(R.string.car_reserve_maintain_choose_date)
            STEP_FORM -> getString(R.string.car_reserve_maintain_form)
            STEP_CONFIRM -> getString(R.string.car_reserve_maintain_confirm)
            else -> getString(R.string.car_reserve_maintain_step_error)
        }
        binding.stepBar.showSteps(STEP_COUNT, step, stepTitle)
        // 第一步（選擇廠商）隱藏關閉按鈕，其餘步驟顯示
        binding.toolbarCarReserveMaintain.btnClose.visibility = if (step == STEP_SELECT_FACTORY) View.GONE else View.VISIBLE
    }
    
    /**
     * Debug 用：跳出保險理賠平台警示窗（不需選檔實際上傳即可觸發）。
     * 用於在實機上快速查看窗設計，不必真的上傳照片。
     */
    private fun showInsuranceClaimDialogForDebug() {
        // Calls the warning dialog with fixed arguments, so the dialog can be shown without
        // picking or uploading files.
        val billkey = "260530090001"
        showInsurancePlatformWarningDialog(
            dlrcd = "A",
            brnhcd = "01",
            bpevano = billkey
        )
    }

    /**
     * 保險理賠平台警告窗
     *
     * 點確認後會以外部瀏覽器開啟 InsuranceClaimPlatform 組好的 URL。
     */
    private fun showInsurancePlatformWarningDialog(dlrcd: String, brnhcd: String, bpevano: String) {
        // On confirm, the three values go to InsuranceClaimPlatform.buildUrl and the result is
        // opened with ACTION_VIEW; if starting the activity throws, for example because no app
        // handles the URI, the stack trace is printed and the dialog stays closed.
        val dialog = TwoButtonDialog(
            title = getString(R.string.car_reserve_record_insurance_platform_title),
            fragment = JustTextFragment(getString(R.string.car_reserve_record_insurance_platform_content)),
            leftButtonClickCallback = { it?.dismiss() },
            leftButtonText = getString(R.string.car_reserve_record_btn_cancel),
            rightButtonClickCallback = {
                it?.dismiss()
                val targetUrl = InsuranceClaimPlatform.buildUrl(dlrcd, brnhcd, bpevano)
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            rightButtonText = getString(R.string.ok)
        )
        dialog.show(supportFragmentManager, "dialog_tag_insurance_platform_debug")
    }

    /**
     * Overloads Activity.setTitle for non-null strings and writes the custom toolbar TextView;
     * every String title call in this class lands here.
     */
    private fun setTitle(title: String) {
        binding.toolbarCarReserveMaintain.toolbarTitle.text = title
    }
    
    /**
     * Hides or shows the tab strip and the whole custom toolbar together, so hiding one always
     * hides the other.
     */
    fun setTabLayoutVisible(visible: Boolean) {
        binding.tabLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.toolbarCarReserveMaintain.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
