/*
 * Shows the user's saved charging stations as a list, using the ChargingStationViewModel shared
 * across the activity. initObserves attaches the adapter, copies each model.collectionList
 * emission into a local ArrayList and resubmits it. Station data is requested only when
 * collectionIdList is non-empty, using coordinates from the fragment arguments. Item clicks go
 * straight to the model, except unsaving. Unsaving first asks for confirmation in a two-button
 * dialog, then edits the local list and switches between the list and the empty layout.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showRemainingInfoDialog
import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.ChargingStationCollectionAdapter
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingStationViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingStationCollectionBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

class ChargingStationCollectionFragment : BaseFragment() {

    companion object {
        private const val DIALOG_TAG_CANCEL = "dialog_tag_cancel"
    }

    private var _binding: FragmentChargingStationCollectionBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assumes the host is ChargingStationActivity; any other host throws ClassCastException when
     * this is read.
     */
    private val _activity get() = requireActivity() as ChargingStationActivity

    private val itemClickListener = object : ChargingStationItemClickListener {
        override fun onDetailClick(item: ChargingMapDisplayItem) {
            model.goToDetailFromCollection(item)
        }

        override fun onCollectionClick(item: ChargingMapDisplayItem) {
            showCancelDialog(item)
        }

        override fun onOpenMapAppClick(item: ChargingMapDisplayItem) {
            model.goToGoogleMap(item)
        }

        override fun onRemainingInfoClick() {
            this@ChargingStationCollectionFragment.showRemainingInfoDialog()
        }
    }

    private val listAdapter = ChargingStationCollectionAdapter(itemClickListener)
    /**
     * The observer and the cancel dialog both mutate this same instance before resubmitting it, so
     * the adapter always receives this one list object.
     */
    private var collectionList: ArrayList<ChargingMapDisplayItem> = ArrayList()

    override val model: ChargingStationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChargingStationCollectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()

        // Tells the shared model that the collection screen is the active child.
        model.setIndex(ChargingStationViewModel.CHILD_INDEX_COLLECTION)
    }

    override fun initObserves() {
        super.initObserves()
        _activity.setupTitle(getString(R.string.collection))

        binding.recyclerViewCollection.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        model.collectionList.observe(viewLifecycleOwner) {
            collectionList.clear()
            collectionList.addAll(it)
            listAdapter.submitList(collectionList)
        }

        // With no saved ids, no fetch is made and the empty placeholder is shown at once.
        if (model.collectionIdList.isNotEmpty()) {
            // get my location
            arguments?.let {
                // Missing keys default to 0.0, giving LatLng(0.0, 0.0). If arguments is null,
                // nothing is fetched but the list is still made visible.
                val latLng = LatLng(
                    it.getDouble("KEY_MY_LATITUDE", 0.0),
                    it.getDouble("KEY_MY_LONGITUDE", 0.0)
                )
                model.getChargingMapListForCollection(requireContext(), latLng)
            }

            binding.recyclerViewCollection.visibility = View.VISIBLE
            binding.llNoCollection.visibility = View.GONE
        } else {
            binding.recyclerViewCollection.visibility = View.GONE
            binding.llNoCollection.visibility = View.VISIBLE
        }
    }

    private fun showCancelDialog(item: ChargingMapDisplayItem) {
        val caption = getString(R.string.remind)
        val content = getString(R.string.collection_cancel_check)

        // On confirm, clears the item's flag, persists it through the model, drops it from the
        // local list and picks the visible layout from what remains. For example, removing the
        // last of one item shows llNoCollection.
        val yesClick: (Dialog?) -> Unit = { dialog ->
            dialog?.dismiss()
            item.inCollection = false
            model.setCollection(item, false)

            collectionList.remove(item)
            listAdapter.submitList(collectionList)

            if (collectionList.isNotEmpty()) {
                binding.recyclerViewCollection.visibility = View.VISIBLE
                binding.llNoCollection.visibility = View.GONE
            } else {
                binding.recyclerViewCollection.visibility = View.GONE
                binding.llNoCollection.visibility = View.VISIBLE
            }

        }

        // Confirm is the left button and runs yesClick; the right "back" button gets no callback
        // here.
        TwoButtonDialog(
            title = caption,
            fragment = JustTextFragment(content),
            rightButtonText = getString(R.string.back),
            leftButtonText = getString(R.string.confirm),
            leftButtonClickCallback = yesClick,
        ).apply {
            show(this@ChargingStationCollectionFragment.childFragmentManager, DIALOG_TAG_CANCEL)
        }
    }

}
