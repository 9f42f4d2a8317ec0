/*
 * Shows one inbox tab's messages in a list and chooses the service or event list from the section
 * number it was created with. It shares an activity-scoped InboxViewModel with its host. The
 * adapter reports selection changes to the model, and the fragment reacts to the model's
 * edit-mode, select-all, cancel and delete signals. Tapping a message opens the detail screen with
 * a slide animation. When a delete result arrives, the fragment leaves edit mode and reloads both
 * the inbox data and the unread count.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentInboxMessageHolderBinding
import com.miretia.toyota.citydriver.official.ui.inbox.InboxActivity
import com.miretia.toyota.citydriver.official.ui.inbox.ui.InboxViewModel
import com.miretia.toyota.citydriver.official.ui.main.MainActivity

class InboxMessageHolderFragment : BaseFragment() {

    private var _binding: FragmentInboxMessageHolderBinding? = null

    /**
     * A value of 0 makes initObserves watch the service list and 1 the event list; any other value
     * leaves the list unobserved.
     */
    private var tabCategory: Int = 0
    private var userSelectedTab: Int = 0 //tab the user selected

    override val model: InboxViewModel by activityViewModels()

    /**
     * The non-null assertion throws if this is read before onCreateView has inflated the layout.
     */
    val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments this falls back to 1, so a bare instance shows the event list. It is
        // set here, before initObserves runs, so the when branch there sees the final value.
        setTabCategory(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
    }

    fun setTabCategory(index: Int) {
        tabCategory = index
        // Keeps the adapter's tab in step with the fragment's, which is possible because the
        // adapter is already built when the fragment is constructed.
        inboxAdapter.currentTabCategory = index
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): InboxMessageHolderFragment {
            return InboxMessageHolderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    /**
     * The adapter belongs to the fragment rather than its view, so the same instance is attached
     * to each newly created RecyclerView.
     */
    private val inboxAdapter = InboxAdapter(object : InboxAdapter.OnInboxItemClickListener {
        override fun onClick(item: InboxServiceItem) {
            // bundleOf throws IllegalArgumentException for values it cannot store, so
            // InboxServiceItem must be a type a Bundle accepts.
            val bundle = bundleOf("detail" to item)
            val options = navOptions {
                anim {
                    enter = R.anim.slide_in_right
                    exit = R.anim.slide_out_left
                    popEnter = R.anim.slide_in_left
                    popExit = R.anim.slide_out_right
                }
            }
            findNavController().navigate(R.id.action_inboxFragment_to_messageDetailFragment, bundle, options)
        }

        override fun dataSelected(isPageDataSelected: Boolean) {
            // Forwards the adapter's selection state to the shared model.
            model.selectedData(isPageDataSelected)
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInboxMessageHolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.rvMsg.run {
            layoutManager = LinearLayoutManager(context)
            adapter = inboxAdapter
        }
        // A fetch starts each time the view is set up, and the results reach the list through the
        // observers registered in initObserves.
        model.getInboxData()
    }

    override fun initObserves() {
        super.initObserves()
        when (this.tabCategory) {
            0 -> {//service
                model.serviceList.observe(
                    viewLifecycleOwner,
                    EventObserver { msgs ->
                        updateListView(msgs)
                    })
            }
            1 -> {//event
                model.eventMsgList.observe(
                    viewLifecycleOwner,
                    EventObserver { msgs ->
                        updateListView(msgs)
                    })
            }
        }
        model.pageStateEdit.observe(viewLifecycleOwner, androidx.lifecycle.Observer { isPageInEditState ->
            inboxAdapter.changePageState(isPageInEditState)
        })

        //user pressed select all button
        model.isSelectedAllPressed.observe(viewLifecycleOwner, androidx.lifecycle.Observer { isSelectAllPressed ->
            if (isSelectAllPressed && activity != null) {
                // The index comes from the host activity's tabIndex, not this fragment's
                // tabCategory. If the host is neither activity, select-all does nothing here.
                if (activity is MainActivity) {
                    val activity = activity as MainActivity

                    inboxAdapter.selectAll(activity.tabIndex)
                } else
                    if (activity is InboxActivity) {
                        val activity = activity as InboxActivity
                        inboxAdapter.selectAll(activity.tabIndex)
                    }
            }
        })

        //user pressed cancel edit mode button
        model.isCancelEditModePressed.observe(viewLifecycleOwner, androidx.lifecycle.Observer {isCancelEditMode->
            if (isCancelEditMode) {
                // Runs only on true, so a false emission leaves the current selections untouched.
                inboxAdapter.cancelAll()
            }
        })

         model.currentTab.observe(viewLifecycleOwner){
            userSelectedTab = it
        }

        model.deleteResult.observe(viewLifecycleOwner,EventObserver{isSuccess->
            Log.d("DeleteInbox","isSuccess:$isSuccess")
            // This runs whether or not the delete succeeded. Edit mode is switched off before
            // reloading, so the refreshed list arrives in normal mode.
            model.setPageStateEdit(false)

            model.getInboxData()
            model.getUnreadByTpiMiddleApi()
        })
    }

    private fun updateListView(msgs: List<InboxServiceItem>) { //顯示列表資料
        // An empty list shows the placeholder image and text and hides the list. The adapter is
        // still given the empty list, so earlier rows are replaced.
        if (msgs.isNotEmpty()) {
            binding.tvNoDataMsg.visibility = View.GONE
            binding.ivNoDataImg.visibility = View.GONE
            binding.rvMsg.visibility = View.VISIBLE
        } else {
            binding.tvNoDataMsg.visibility = View.VISIBLE
            binding.ivNoDataImg.visibility = View.VISIBLE
            binding.rvMsg.visibility = View.GONE
        }
        inboxAdapter.updateData(msgs)
    }
}
