/*
 * Shows a prompt asking the member to accept updated terms, with two tappable term titles that
 * open dialogs showing the terms text, plus agree and disagree buttons. initView wires the buttons
 * and asks the view model to sync its data. initObserves then reacts in two ways: termsData
 * arriving builds the styled prompt, and termsSavedAction firing after agreement leaves the screen
 * in a way that depends on the host activity. Agreeing logs an analytics event and calls
 * saveTerms, while disagreeing logs an event and calls logout.
 */
package com.miretia.toyota.citydriver.official.ui.main.home

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMemberTermsBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

class MemberTermsFragment : BaseFragment() {
    private var _binding: FragmentMemberTermsBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentMemberTermsBinding
        get() = _binding!!

    private val args: MemberTermsFragmentArgs by navArgs()

    /**
     * Scoped to this fragment; the factory hands the view model the two repositories and the
     * dispatcher it needs.
     */
    override val model: MemberTermsViewModel by viewModels {
        MemberTermsViewModelFactory(
            tpiMiddleRepository,
            memberRepository,
            ioDispatcher,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMemberTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.apply {
            btnAgree.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Terms.Update_Agree_Btn.toString())
                model.saveTerms()
            }
            btnNotAgree.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Terms.Update_Disagree_Btn.toString())
                logout()
            }
        }
        // Runs after the listeners are set; its result comes back through termsData, observed in
        // initObserves.
        model.syncUiData()
    }

    override fun initObserves() {
        super.initObserves()
        with(model) {
            termsSavedAction.observeEvent(viewLifecycleOwner) {
                // Where to go after saving depends on which activity hosts this fragment
                when (activity?.javaClass?.simpleName) {
                    "MemberTermsActivity" -> activity?.finish()
                    "MainActivity" -> findNavController().navigateUp()
                    else -> {
                        // For any other host, open the main activity and then finish the current
                        // one, so back does not return to this prompt.
                        findNavController().navigateWithAnim(R.id.action_memberTermsFragment_to_mainActivity)
                        activity?.finish()
                    }
                }
            }

            termsData.observeEvent(viewLifecycleOwner) { data ->
                data ?: return@observeEvent
                setTermsLabelColorAndClickEvent(data)
            }
        }
    }

    /**
     * Ranges are computed from running lengths. The prefix is 9 characters, so if vText were 6
     * characters, the first link would cover 9 to 15 and the second would start at 15. aText
     * starts with an enumeration comma, which falls inside the second link.
     */
    private fun setTermsLabelColorAndClickEvent(allTerms: AllTerms) {
        val vText = getString(R.string.app_use_terms_title)
        val aText = "、${getString(R.string.terms_of_use_for_charging_roaming_service)}"
        val cText =
            "，以便繼續使用${getString(R.string.app_name)} 應用程式和服務。"

        val spannable = SpannableStringBuilder().apply {
            val prefix = "邀請您同意最新的 "
            append(prefix)
            // Because the end is inclusive and each later append inserts at that end, this span
            // grows to cover text appended after it.
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.black_normal)),
                0,
                prefix.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            append(vText)
            // The link draws in red without an underline and opens the app terms using the third
            // element of appUseTerms.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showTermsDialog(vText, allTerms.appUseTerms.third)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = requireContext().getColor(R.color.red_normal)
                    ds.isUnderlineText = false
                }
            }, prefix.length, prefix.length + vText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            append(aText)
            // Same styling as the first link, but it opens the charging roaming terms using
            // chargingStationTerms.third.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showTermsDialog(getString(R.string.terms_of_use_for_charging_roaming_service), allTerms.chargingStationTerms.third)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = requireContext().getColor(R.color.red_normal)
                    ds.isUnderlineText = false
                }
            }, prefix.length + vText.length, prefix.length + vText.length + aText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.black_normal)),
                prefix.length + vText.length + aText.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(cText)
        }

        binding.tvDesc.apply {
            // Without LinkMovementMethod, taps would not reach the ClickableSpan handlers.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    private fun showTermsDialog(title: String, message: String) {
        val content = formatHtmlContent(message)
        // Adding the current time gives each dialog its own tag, so repeated taps can show more
        // than one dialog.
        NoButtonDialog(title, JustTextFragment(content)).show(
            childFragmentManager,
            "terms${System.currentTimeMillis()}"
        )
    }

    private fun formatHtmlContent(source: String): String {
        // Turns each literal two-character backslash-n into a real line break, so "a\\nb" displays
        // on two lines.
        return source.replace("\\n", "\n")
    }


    companion object {
        /**
         * Stores the terms under the key "data"; bundleOf throws if AllTerms is not a type a
         * Bundle can hold.
         */
        fun createArgs(data: AllTerms): Bundle {
            return bundleOf("data" to data)
        }
    }
}
