/*
 * Lists credit cards in a RecyclerView under an ad banner, and lets the user add, edit or delete
 * them. A view model scoped to the host activity holds the card list, the ads and the card being
 * edited. The fragment asks it to load the list when the view is created and to load ads on every
 * resume, then redraws from whatever its LiveData emits. Tapping a card opens either a delete
 * confirmation or an edit dialog. Adding a card launches PayCardBindingActivity, and its result
 * code chooses between a snackbar with a list refresh and a failure dialog.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.management

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.Ad
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.ItemViewPayManageCardBinding
import com.miretia.toyota.citydriver.official.databinding.PayCreditCardManagementFragmentBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.showBindCardFailedDialog
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.syncAd
import com.miretia.toyota.citydriver.official.ui.component.dialog.BaseDialogFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.PayEditCardFragment
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.PayCardBindingActivity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

class PayCreditCardManagementFragment : BaseFragment() {

    private var _binding: PayCreditCardManagementFragmentBinding? = null
    /**
     * Assigned in onCreateView, so reading it before the view exists throws a NullPointerException
     * through the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Both are lateinit and set in initView, so they must be assigned before the adList observer
     * first fires; otherwise an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var adBanner: BannerViewPager<Ad>
    private lateinit var adIndicatorView: IndicatorView

    /**
     * Size of the last list drawn, used to detect a drop to empty. It starts at 0, so an empty
     * first emission does not count as a drop.
     */
    private var originalCount = 0

    /**
     * Builds a new Intent on each access, using whatever activity the fragment is attached to at
     * that moment.
     */
    private val bindCardIntent: Intent get() = Intent(activity, PayCardBindingActivity::class.java)

    /** 新增信用卡結果 */
    private val bindCardActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        when (activityResult.resultCode) {
            // On success the list is reloaded, and both the activity result and the host
            // activity's flag are set so the caller learns that cards changed. Result codes not
            // listed here, such as a plain cancel, do nothing.
            AddCardResult.ADD_SUCCESS.code -> {
                showMsgSnackBar(getString(R.string.add_card_success))
                getModel().updateList(true)
                activity?.setResult(10002)
                (activity as? PayCreditCardManagementActivity)?.hasFragmentResult = true
            }
            AddCardResult.ADD_FAIL.code -> {
                showBindCardFailedDialog(R.string.credit_card_binding_failed)
            }
            AddCardResult.ADD_FAIL_ISSUING_BANK_ERROR.code -> {
                showBindCardFailedDialog(R.string.credit_card_binding_failed_8w1)
            }
            AddCardResult.ADD_FAIL_PHONE_ERROR.code -> {
                showBindCardFailedDialog(R.string.credit_card_binding_failed_8w2)
            }
        }
    }

    /**
     * The factory lambda runs only when the activity has no model yet; later lookups return the
     * same instance.
     */
    private val modelDelegate = activityViewModels<PayCreditCardManagementViewModel> {
        PayCreditCardManagementViewModelFactory(
            paymentRepository,
            tpiMiddleRepository,
            chargingRepository,
            ioDispatcher
        )
    }

    /**
     * Overwritten or expired cards can only be deleted. For example, a card with isExpired true
     * goes straight to the delete confirmation, and any other card opens the edit dialog.
     */
    private val clickCallback: (CreditCard) -> Unit = { card ->
        if (card.isOverwrite || card.isExpired) {
            showDeleteCardDialog(card)
        } else {
            showEditCardDialog(card)
        }
    }

    /**
     * Has no diffing: submitList replaces the whole list and redraws every row.
     */
    private val listAdapter = object : RecyclerView.Adapter<CreditCardItemViewHolder>() {
        private var list: List<CreditCard> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardItemViewHolder {
            val binding = ItemViewPayManageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CreditCardItemViewHolder(binding, clickCallback)
        }

        override fun onBindViewHolder(holder: CreditCardItemViewHolder, position: Int) {
            holder.bind(list[position])
        }

        override fun getItemCount(): Int = list.size

        fun submitList(newList: List<CreditCard>) {
            list = newList
            notifyDataSetChanged()
        }
    }

    /**
     * Resolves the activity-scoped model lazily on first call, so it needs the fragment to be
     * attached.
     */
    fun getModel(): PayCreditCardManagementViewModel = modelDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PayCreditCardManagementFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card list loads once per view creation, while ads are requested again on every
        // resume.
        getModel().updateList()
    }

    override fun onResume() {
        super.onResume()
        getModel().getAd()
    }

    override fun initView() {
        super.initView()
        // Finds the banner by the id of the included layout's ad view; the generic type Ad is not
        // checked at runtime.
        adBanner = binding.root.findViewById(binding.layoutAdBanner.ad.id)
        adIndicatorView = binding.layoutAdBanner.indicatorView
        with(binding.rvCardList) {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = listAdapter
        }

        binding.btnAdd.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Pay_ManageCard_addnewcard_Btn.toString())
            // The outcome comes back through bindCardActivityLauncher's result code.
            bindCardActivityLauncher.launch(bindCardIntent)
        }

    }

    override fun initObserves() {
        super.initObserves()
        setupObservers(getModel())

        getModel().list.observe(viewLifecycleOwner) { list ->
            if (list.count() < originalCount && list.isEmpty()) {
                requireActivity().run {
                    if (getModel().list.value?.size == 0) {
                        Intent().apply {
                            putExtra("STATUS", true)
                        }.also {
                            setResult(Activity.RESULT_OK, it)
                            (this as? PayCreditCardManagementActivity)?.hasFragmentResult = true
                            ApiSharedPreferenceStore.getInstance().blnCard = true
                        }
                    } else {
                        ApiSharedPreferenceStore.getInstance().blnCard = false
                    }
                }
            }
            listAdapter.submitList(list)
            // Updated after the check, so the next emission is compared with the list that is on
            // screen now.
            originalCount = list.count()
        }

        // Either outcome closes the delete and edit dialogs, including an edit dialog that was
        // still open behind the confirmation.
        getModel().deleteResultEvent.observe(viewLifecycleOwner, EventObserver { success ->
            deleteDialog?.dismiss()
            editDialog?.dismiss()
        })

        getModel().editResultEvent.observe(viewLifecycleOwner, EventObserver { success ->
            editDialog?.dismiss()
        })

        // launchWhenResumed waits until the fragment is resumed. It then swaps the edit dialog for
        // the delete confirmation, so the dialog is never shown while the fragment is in the
        // background.
        getModel().deleteEvent.observeEvent(viewLifecycleOwner) { card ->
            lifecycleScope.launchWhenResumed {
                editDialog?.dismiss()
                showDeleteCardDialog(card)
            }
        }

        // syncAd fills the banner and indicator. Ad clicks are recorded by title, and a navigation
        // event with a non-null bundle opens the web view; a null bundle is ignored.
        getModel().adList.observe(viewLifecycleOwner) { list ->
            syncAd(
                data = list,
                banner = adBanner,
                indicator = adIndicatorView,
                adClick = { title -> getModel().adBannerRecord(title) },
                singleLiveNavEvent = { bundle ->
                    bundle?.let {
                        findNavController().navigate(R.id.payCreditCardManagement_to_webViewActivity, it)
                    }
                }
            )
        }
    }

    /** 刪除卡片對話框 */
    private var deleteDialog: BaseDialogFragment? = null

    private fun showDeleteCardDialog(card: CreditCard) {
        val spannableString: Spannable = SpannableStringBuilder().apply {
            append(getString(R.string.you_are_delete_the_credit_card))
            append(" ")
            append(card.cardNo)
            // Colours only the card number at the end. For example, prefix "AB" gives "AB 1234"
            // with length 7, and the span covers 3 to 7.
            setSpan(ForegroundColorSpan(getColor(R.color.red_dark)), length - card.cardNo.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The right button closes the dialog and then asks the model to delete the card.
        // Completion comes back through deleteResultEvent, which dismisses the stored reference.
        deleteDialog = TwoButtonDialog(
            title = getString(R.string.delete_credit_card),
            fragment = JustSpannableFragment(spannableString),
            leftButtonText = getString(R.string.button_cancle),
            rightButtonText = getString(R.string.confirm_deletion),
            rightButtonClickCallback = { dialog ->
                dialog?.dismiss()
                getModel().delete(card)
            }
        )
        // The reference is kept so the model's result events can close this dialog later.
        deleteDialog?.show(childFragmentManager, DIALOG_TAG_DELETE_CARD)
    }

    /** 編輯卡片對話框 */
    private var editDialog: BaseDialogFragment? = null

    private fun showEditCardDialog(card: CreditCard) {
        // The card is stored on the shared model before the dialog opens, because
        // PayEditCardFragment.newInstance takes no card argument.
        getModel().setCard(card)
        editDialog = NoButtonDialog(
            title = getString(R.string.edit_credit_card),
            fragment = PayEditCardFragment.newInstance()
        )
        editDialog?.show(childFragmentManager, DIALOG_TAG_EDIT_CARD)
    }

    /**
     * Tags that identify the two dialogs in childFragmentManager.
     */
    companion object {
        private const val DIALOG_TAG_DELETE_CARD = "dialog_tag_delete_card"
        private const val DIALOG_TAG_EDIT_CARD = "dialog_tag_edit_card"
    }
}
