/*
 * Screen where the user types a car's engine number and asks the view model to check it. Input is
 * forced to uppercase as it is typed, and Next sends the customer id, licence plate and engine
 * number to `checkEngineIsVerified`. When the observed result is true, the pair is marked verified
 * in a map kept in shared preferences and the screen pops back. The toolbar icon and the system
 * back button both navigate to the car secretary destination instead.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty

import android.view.MenuItem
import android.view.Menu
import android.view.ActionMode
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentVerifiedEngineNoBinding
import com.miretia.toyota.citydriver.official.setToolbar
import java.util.Locale

class VerifiedEngineNoFragment : BaseFragment(), ActionMode.Callback {
    // The text fields' selection menu (copy, paste) is not offered.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}


    private var _binding: FragmentVerifiedEngineNoBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window `_binding` is null
     * and `!!` throws.
     */
    private val binding get() = _binding!!

    private val args: VerifiedEngineNoFragmentArgs by navArgs()

    override val model: VerifiedEngineNoViewModel by viewModels {
        VerifiedEngineNoViewModel.Factory(secretaryRepository, ioDispatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentVerifiedEngineNoBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()

        // The title's car number comes from the raw "CAR_NUMBER" argument, or an empty string when
        // there is no bundle or key. The check itself uses `args.car` instead.
        val carNumber = if (arguments != null) {
            this.requireArguments().getString("CAR_NUMBER", "")
        } else {
            ""
        }

        setToolbar(
            binding.toolbar,
            title = getString(
                R.string.eg_no_verified, carNumber
            ),
            navigationIconClickListener = {
                findNavController().navigate(
                    R.id.action_verifiedEngineNoFragment_to_car_secretary
                )
            },
            isShowCloseButton = false
        )

        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment goes away. While enabled it replaces the default pop with the same action as
        // the toolbar icon.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(
                        R.id.action_verifiedEngineNoFragment_to_car_secretary
                    )
                }
            })

        // Makes the four overrides above govern this field's text selection.
        binding.edtEgNo.customSelectionActionModeCallback = this

        binding.edtEgNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //nothing
            }

            override fun afterTextChanged(et: Editable?) {
                val s = et.toString()
                // The guard stops a loop: `setText` fires `afterTextChanged` again, and on that
                // pass the text is already uppercase. For example, typing "2zr" becomes "2ZR"
                // after one extra pass.
                if (s != s.uppercase(Locale.getDefault())) {
                    binding.edtEgNo.setText(s.uppercase(Locale.getDefault()))
                    // Puts the cursor after the last character so typing continues at the end.
                    binding.edtEgNo.setSelection(binding.edtEgNo.text.length)
                }
                // Runs after every edit, so Next is also enabled when the field has just been
                // cleared.
                binding.btnNext.isEnabled = true
            }
        })

        binding.btnNext.setOnClickListener {
            val car = args.car
            model.checkEngineIsVerified(
                custId = car.custId,
                licenseNo = car.licensePlateNumber,
                engNo = binding.edtEgNo.text.toString().uppercase()
            )
        }

    }

    override fun initObserves() {
        super.initObserves()

        // Only a true result stores anything and leaves the screen; false leaves the user here to
        // retry.
        model.isEngineNoVerified.observeEvent(viewLifecycleOwner) {
            if (it) {
                val car = args.car

                // For example, custId "A1" and plate "ABC-123" give the key "A1,ABC-123".
                val getEngKey = "${car.custId},${car.licensePlateNumber}"
                val engNoListString = ApiSharedPreferenceStore
                    .getInstance().verifiedEngNoList ?: mutableMapOf()

                val verifiedEngNoList = engNoListString

                if (verifiedEngNoList.containsKey(getEngKey)) {
                    // 如果存在对应的 getEngKey，则更新其值
                    verifiedEngNoList[getEngKey] = it
                } else {
                    // 如果不存在对应的 getEngKey，则新增一个键值对
                    verifiedEngNoList[getEngKey] = it
                }

                // The whole map is written back through the store's setter. `navigateUp` then
                // returns to the previous destination, unlike back, which goes to car secretary.
                ApiSharedPreferenceStore.getInstance().verifiedEngNoList =
                    verifiedEngNoList
                findNavController().navigateUp()
            }
        }
    }
}
