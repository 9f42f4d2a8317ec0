package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentNotifyBinding
import com.miretia.toyota.citydriver.official.firebaseservice.MiretiaNotification
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent
import com.miretia.toyota.citydriver.official.ui.inbox.InboxActivity
import com.miretia.toyota.citydriver.official.ui.inbox.PushType
import com.miretia.toyota.citydriver.official.ui.inbox.ui.InboxViewModel
import com.miretia.toyota.citydriver.official.ui.inbox.ui.InboxViewModelFactory
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.MainFragment
import com.miretia.toyota.citydriver.official.ui.splash.SplashActivity
import timber.log.Timber

class NotifyFragment : BaseFragment() {
    override val model: InboxViewModel by activityViewModels {
        InboxViewModelFactory(tpiMiddleRepository, ioDispatcher)
    }

    private var _binding: FragmentNotifyBinding? = null
    private val binding get() = _binding!!
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    private lateinit var tabs: TabLayout
    var pushDetailBundle: Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        initTabLayout()
        setViewClickEvent()
    }

    private fun initTabLayout() {
        val mPages = listOf(
            InboxMessageHolderFragment.newInstance(TAB_MEMBER_SERVICE),
            InboxMessageHolderFragment.newInstance(TAB_ACTIVITY)
        )
        sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager, lifecycle).apply {
            initPager(mPages)
        }
        binding.viewPager.apply {
            adapter = sectionsPagerAdapter
            isUserInputEnabled = false
            offscreenPageLimit = 1
        }
        tabs = binding.tabs
        tabs.addTab(tabs.newTab().apply { customView = initTabView(TAB_MEMBER_SERVICE) })
        tabs.addTab(tabs.newTab().apply { customView = initTabView(TAB_ACTIVITY) })
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = getString(TAB_TITLES[position])
        }.attach()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                MainApplication.sendFirbaseAnalyticsEventLog(
                    if (tab?.text.toString() == getString(TAB_TITLES[TAB_MEMBER_SERVICE])) FirebaseAnalytics.EventName.Inbox.Inbox_MemberService_Btn.toString()
                    else FirebaseAnalytics.EventName.Inbox.Inbox_CampaignInfo_Btn.toString()
                )
                (activity as? MainActivity)?.tabIndex = tab?.position ?: 0
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }
        })

        if (activity is InboxActivity) {
            binding.tabs.getTabAt((activity as InboxActivity).tabIndex)?.select()
        } else if (activity != null) {
            binding.tabs.getTabAt((activity as MainActivity).tabIndex)?.select()
        }
    }

    private fun setViewClickEvent() {
        binding.apply {
            toolbar.btnEdit.setOnClickListener {
                model.setPageStateEdit(true)
            }
            toolbar.btnSelectCancel.setOnClickListener {
                model.setCancelEditModePressed(true)
                model.setPageStateEdit(false)
            }
            toolbar.btnSelectAll.setOnClickListener {
                model.setSelectedAllPressed(true)
            }
            btnDeleteMsg.setOnClickListener {
                val curTabIndex = viewPager.currentItem
                var curPageFragment = childFragmentManager.fragments.getOrNull(curTabIndex)
                if (curPageFragment != null && curPageFragment is InboxMessageHolderFragment) {
                    var checkDelItems =
                        ((curPageFragment as InboxMessageHolderFragment).binding.rvMsg.adapter as? InboxAdapter)?.msgs?.filter { it.checkToDel }
                    if (!checkDelItems.isNullOrEmpty()) {
                        model.deleteInbox(checkDelItems.toMutableList())
                    }
                }
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        with(model) {
            retriveInbox.observe(viewLifecycleOwner, EventObserver {
                tabs.getTabAt(TAB_MEMBER_SERVICE)?.run {
                    orCreateBadge.horizontalOffset = -20
                    orCreateBadge.isVisible = it.services.any { it -> !it.isRead }
                    orCreateBadge.backgroundColor = requireContext().getColor(R.color.orange_normal)
                }
                tabs.getTabAt(TAB_ACTIVITY)?.run {
                    orCreateBadge.horizontalOffset = -20
                    orCreateBadge.isVisible = it.events.any { it -> !it.isRead }
                    orCreateBadge.backgroundColor = requireContext().getColor(R.color.orange_normal)
                }
            })

            pageStateEdit.observe(viewLifecycleOwner, Observer<Boolean> { editMode ->
                with(binding) {
                    toolbar.btnEdit.isVisible = !editMode
                    toolbar.btnSelectAll.isVisible = editMode
                    toolbar.btnSelectCancel.isVisible = editMode
                    rlBottomArea.isVisible = editMode
                    btnDeleteMsg.isEnabled = false
                }
            })

            dataSelected.observeEvent(viewLifecycleOwner) { itemSelected ->
                binding.btnDeleteMsg.isEnabled = itemSelected
            }

            page.observe(viewLifecycleOwner) { pageNoti ->
                val tabIndex = if (!pageNoti!!) TAB_ACTIVITY else TAB_MEMBER_SERVICE
                binding.tabs.getTabAt(tabIndex)?.select()

                activity?.intent?.extras?.let {
                    if (pushDetailBundle == null) {
                        val dataSource =
                            it.getString(SplashActivity.getBundleDataSource(), "")
                        if (dataSource.isNullOrEmpty().not()) {
                            when (dataSource) {
                                CustomPushEvent.DATA_SOURCE_FCM.event -> handleFcmBundle(it)
                                else -> {}
                            }
                            // Reset the intent so its extras are handled only once
                            activity?.intent = Intent()
                        }
                    }
                }
            }

            unread.observe(viewLifecycleOwner, EventObserver {
                var parentFrag =
                    parentFragment?.parentFragment?.parentFragment?.parentFragment
                if (parentFrag != null) {
                    (parentFrag as MainFragment).binding.navView.menu.findItem(R.id.navigation_notify)
                        .setIcon(if (it > 0) R.drawable.bot_nav_notify_unread else R.drawable.bot_nav_notify)
                }
            })
        }
    }

    fun handleFcmBundle(bundle: Bundle) {
        var data = bundle.getSerializable("BUNDLE_DATA_NOTIFICATION")
        if (data != null && data is MiretiaNotification)
            data.apply {
                val pOptionString = mCategoryCode ?: "0"
                val pOption = pOptionString.toInt()

                var option3Title = ""
                var isStartPickupService = true
                val option3List: List<String> =
                    mPage3Title.orEmpty().replace("|", ",").split(",")
                if (option3List.size > 2) {
                    option3Title = option3List[0]
                    isStartPickupService = option3List[2] != "F"
                }

                val content = mPage3Content ?: ""
                var mPage3ContentPhotoUrl = ""
                var mPage3ContentWarrantyNo = ""
                var mPage3ContentIsConsentUpdated = false
                var mPage3ContentIsOpenPrivacyDialog = false
                var mPage3ContentNewCar = ""

                // 處理 content
                if (content.isNotEmpty()) {
                    val contents = content.split('|')
                    val mPage3ContentTitle =
                        if (contents.isNotEmpty()) contents.first() else content
                    mPage3ContentPhotoUrl = if (contents.size > 2) contents[2] else ""
                    mPage3ContentWarrantyNo = if (contents.size > 4) contents[4] else ""

                    when (pOption) {
                        PushType.PushTypeSheetPaint.type -> {
                            mPage3ContentIsOpenPrivacyDialog = mPage3ContentTitle == "T"
                        }
                        PushType.MaintenancePlant.type -> {
                            mPage3ContentWarrantyNo = mPage3ContentTitle
                        }
                        PushType.PushTypeAd.type -> {
                            mPage3ContentIsConsentUpdated = mPage3ContentWarrantyNo == "T"
                            mPage3ContentWarrantyNo = ""
                        }
                        PushType.NewCarQuestionnaire.type -> {
                            mPage3ContentNewCar = mPage3ContentTitle
                            mPage3ContentWarrantyNo = ""
                        }
                        else -> {
                            mPage3ContentWarrantyNo = ""
                        }
                    }
                }

                var inboxItem = InboxServiceItem(
                    mPage3ContentPhotoUrl,
                    pOption,
                    bundle.getString("BUNDLE_TITLE", ""),
                    bundle.getString("BUNDLE_BODY", ""),
                    mEndTime ?: "",
                    false,
                    mWebUrl ?: "",
                    isStartPickupService,
                    0,
                    mPage2Title ?: "",
                    option3Title,
                    content,
                    mPage3ContentIsConsentUpdated,
                    false,
                    mPage3ContentIsOpenPrivacyDialog,
                    mPage3ContentNewCar,
                    mPage3ContentWarrantyNo,
                    mPage3ContentWarrantyNo
                )
                Timber.d("InboxServiceItem：" + inboxItem.toString())
                pushDetailBundle = bundleOf("detail" to inboxItem)
                var navOptions = androidx.navigation.navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                }
                findNavController().navigate(
                    R.id.action_inboxFragment_to_messageDetailFragment,
                    pushDetailBundle,
                    navOptions
                )
                SplashActivity.clearBundleDataSource(bundle)
            }
    }

    private fun initTabView(pos: Int): View {
        val v = LayoutInflater.from(context).inflate(R.layout.view_tabitem, null)
        var tvTitle = v.findViewById<TextView>(R.id.tv_title).apply { setText(TAB_TITLES[pos]) }
        v.findViewById<View>(R.id.v_badge).visibility = View.VISIBLE
        if (pos == TAB_MEMBER_SERVICE) {
            context?.let { tvTitle.setTextColor(it.getColor(R.color.red_normal)) }
        }
        return v
    }

    override fun onStart() {
        super.onStart()
        model.getUnreadByTpiMiddleApi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAB_MEMBER_SERVICE = 0
        const val TAB_ACTIVITY = 1
    }
}
