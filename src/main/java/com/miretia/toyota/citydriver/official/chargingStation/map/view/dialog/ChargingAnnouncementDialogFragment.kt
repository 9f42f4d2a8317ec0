package com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.NoticeData
import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.ChargingAnnouncementAdapter
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationAnnouncementDialogDismissListener
import com.miretia.toyota.citydriver.official.databinding.DialogContentChargingAccouncementBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.BaseDialogFragment

/**
 * Shows announcements in a pager, or a no-announcement message when the list is null or empty. The
 * dismiss listener is told whenever the user dismisses the dialog. The defaults let the system
 * re-create it, without the list and the listener, and then it closes.
 */
class ChargingAnnouncementDialogFragment(
    val announcementList: List<NoticeData>? = null,
    private val chargingStationAnnouncementDialogDismissListener: ChargingStationAnnouncementDialogDismissListener? = null
) : BaseDialogFragment() {

    private var binding: DialogContentChargingAccouncementBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Re-created by the system without its list and listener: the dialog closes.
        if (savedInstanceState != null) dismiss()
        binding = DialogContentChargingAccouncementBinding.inflate(inflater, container, false)
        // A null list and an empty list take the same path: the else branch below.
        if (!announcementList.isNullOrEmpty()) {
            binding!!.txtNoAnnouncement.visibility = View.GONE
            binding!!.pagerAnnouncement.visibility = View.VISIBLE
            binding!!.txtIndex.visibility = View.VISIBLE

            val adapter = ChargingAnnouncementAdapter()
            adapter.submitList(announcementList)
            binding!!.pagerAnnouncement.adapter = adapter

            // 頁面至動時更新index文字
            binding!!.pagerAnnouncement.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // The index text is one-based, so the first of 3 announcements reads "1/3".
                override fun onPageSelected(position: Int) {
                    binding!!.txtIndex.text =
                        "${binding!!.pagerAnnouncement.currentItem + 1}/${announcementList.size}"
                }
            })
        } else {
            binding?.txtNoAnnouncement!!.visibility = View.VISIBLE
            // INVISIBLE hides the pager but keeps its space in the layout, unlike GONE.
            binding!!.pagerAnnouncement.visibility = View.INVISIBLE
            binding?.txtIndex!!.visibility = View.GONE
        }

        // Both the outside tap and the close icon dismiss through the dialog, so onDismiss below
        // runs and the listener fires.
        binding?.vOutSide?.setOnClickListener {
            dialog?.dismiss()
        }

        binding?.ivClose?.visibility = View.VISIBLE
        binding?.ivClose?.setOnClickListener {
            dialog?.dismiss()
        }

        return binding?.root
    }

    /**
     * Every dismissal path reaches here. The listener is called after the base class has handled
     * the dismissal, but not when the screen is torn down after saving its state (a rotation).
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isStateSaved) chargingStationAnnouncementDialogDismissListener?.announcementDialogDismiss()
    }
}
