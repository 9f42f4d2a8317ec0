/*
 * Shows one user's consumption records in a RecyclerView. initView attaches the adapter and asks
 * the view model to load records for the user id in the arguments. initObserves hands each emitted
 * list to the adapter. Tapping a row flips its isOpen flag and redraws only that row, and the
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentConsumeRecordsBinding
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback
import timber.log.Timber

class ConsumeRecordsFragment : BaseFragment() {
    // Kept in the arguments, so a recreated page asks for the same user's records.
    private val mochiUserId: String get() = requireArguments().getString(MOCHI_USER_ID, "")

    private var _binding: FragmentConsumeRecordsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override val model: ConsumeRecordsViewModel by viewModels {
        Factory(tpiMiddleRepository, ioDispatcher)
    }

    private val clickCallback = object : ItemClickCallback<ConsumeRecordItem>{
        override fun onClick(item: ConsumeRecordItem, position: Int) {
            // The item is changed in place, so the row is redrawn explicitly at the tapped
            // position rather than by submitting a new list.
            item.isOpen = !item.isOpen
            listAdapter.notifyItemChanged(position)
        }
    }

    private val listAdapter: ConsumeRecordItemListAdapter = ConsumeRecordItemListAdapter(clickCallback = clickCallback)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConsumeRecordsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field and outlives the view, so it is detached before the
        // binding is dropped.
        binding.rvRecordList.adapter = null
        _binding = null
    }

    /**
     * Initial view setting
     * */
    override fun initView() {
        super.initView()
        binding.rvRecordList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
        // Loading starts only after the adapter is attached; the result reaches the list through
        // the records observer set up in initObserves.
        model.getConsumptionRecord(mochiUserId)
    }

    /**
     * Initial observers
     * */
    override fun initObserves() {
        super.initObserves()
        model.records.observe(viewLifecycleOwner) {
            Timber.d("records: $it")
            listAdapter.submitList(it)
        }
    }

    companion object {
        private const val MOCHI_USER_ID = "mochi_user_id"

        fun newInstance(mochiUserId: String) =
                ConsumeRecordsFragment().apply { arguments = Bundle().apply { putString(MOCHI_USER_ID, mochiUserId) } }
    }
}
