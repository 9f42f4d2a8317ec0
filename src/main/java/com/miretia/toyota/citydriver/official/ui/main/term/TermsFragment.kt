/*
 * Shows a screen of five terms rows. Tapping a row opens a dialog with that row's title and the
 * matching text held by TermsViewModel. onViewCreated asks the model to load data, and each tap
 * reads the model's field at that moment. If that field is still null, the dialog shows the
 * fallback text instead. The binding is valid only between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.term

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentTermsBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

class TermsFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding throws a NullPointerException
     * if it is called outside that window.
     */
    private var _binding: FragmentTermsBinding? = null
    private fun getBinding(): FragmentTermsBinding {
        return _binding!!
    }

    /**
     * The viewModels delegate is lazy, so this factory lambda runs only when model is first read.
     * It builds TermsViewModel from tpiMiddleRepository and ioDispatcher.
     */
    override val model: TermsViewModel by viewModels(
        factoryProducer = {
            TermsViewModel.Factory(
                tpiMiddleRepository,
                ioDispatcher
            )
        }
    )

    private val store = ApiSharedPreferenceStore.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTermsBinding.inflate(inflater)
        // Sets up the toolbar with the close button hidden, using the screen title string.
        setToolbar(getBinding().tb, getString(R.string.membership_benefits_and_terms_of_use), isShowCloseButton = false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        _binding = null
    }

    override fun initView() {
        super.initView()

        // Each row label uses the same string resource as its dialog title, so a row and its
        // dialog heading always match.
        getBinding().tv0.text = getString(R.string.app_use_terms_title)
        getBinding().tv1.text = getString(R.string.terms_of_use_for_parking_autopay_service)
        getBinding().tv2.text = getString(R.string.terms_of_public_parking_with_taipei_city)
        getBinding().tv3.text = getString(R.string.terms_of_use_for_charging_roaming_service)
        getBinding().tv4.text = getString(R.string.terms_of_use_for_car_wash_service)

        // Each row maps to one helper that pairs a title with one model field. To add a row, add a
        // layout click listener, a helper and a model field together.
        getBinding().layoutTermsOfApplication.setOnClickListener {
            showTermsOfAppDialog()
        }

        getBinding().layoutTermsOfParkingAutopay.setOnClickListener {
            showTermsOfParkingAutopayDialog()
        }

        getBinding().layoutTermsOfPublicParkingWithTaipeiCity.setOnClickListener {
            showTermsOfParkingWithTaipeiDialog()
        }

        getBinding().layoutTermsOfCharge.setOnClickListener {
            showTermsOfChargeDialog()
        }

        getBinding().layoutTermsOfCarWash.setOnClickListener {
            showTermsOfCarWashDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This starts the load that fills the model's terms fields, which the click handlers read
        // later.
        model.getData()
    }

    private fun showTermsOfAppDialog() {
        showTermsDialog(
            getString(R.string.app_use_terms_title),
            model.termsOfApp
        )
    }

    private fun showTermsOfParkingAutopayDialog() {
        showTermsDialog(
            getString(R.string.terms_of_use_for_parking_autopay_service),
            model.termsOfParkingAutopay
        )
    }

    private fun showTermsOfParkingWithTaipeiDialog() {
        showTermsDialog(
            getString(R.string.terms_of_public_parking_with_taipei_city),
            model.termsOfParkingWithTaipei
        )
    }

    private fun showTermsOfChargeDialog() {
        showTermsDialog(
            getString(R.string.terms_of_use_for_charging_roaming_service),
            model.termsOfCharge
        )
    }

    private fun showTermsOfCarWashDialog() {
        showTermsDialog(
            getString(R.string.terms_of_use_for_car_wash_service),
            model.termsOfCarWash
        )
    }

    /**
     * A null content becomes the FAILED text, so the dialog always has a string to show. All five
     * dialogs are shown on childFragmentManager under the single tag DIALOG_TAG_TERMS.
     */
    private fun showTermsDialog(title: String, content: String?) {
        val dialog =
            NoButtonDialog(title, JustTextFragment(content ?: FAILED))
        dialog.show(childFragmentManager, DIALOG_TAG_TERMS)
    }

    companion object {
        private const val DIALOG_TAG_TERMS = "dialog_tag_terms"
        /**
         * This fixed English text is shown as the dialog body whenever the requested terms field
         * is null.
         */
        private const val FAILED = "GET DATA FAILED"
    }
}
