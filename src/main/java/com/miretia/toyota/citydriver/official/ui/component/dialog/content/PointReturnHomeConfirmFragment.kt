/*
 * Dialog content that shows a cars string and a point total handed in through newInstance.
 * onCreateView inflates the binding, and onViewCreated then fills the two fields and the two text
 * views, so onCreateView must run first. On a fresh start the fields come from the arguments
 * Bundle; after recreation they come from the saved state. onSaveInstanceState writes the fields
 * back under the same keys.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.DialogContentPointReturnHomeConfirmBinding

class PointReturnHomeConfirmFragment : BaseDialogContentFragment() {

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogContentPointReturnHomeConfirmBinding
    private var cars: String = String()
    private var total: Int = 0

    companion object {
        //region property: specific argument

        private const val CARS = "cars"
        private const val TOTAL = "total"

        //endregion

        //region function: new instance

        fun newInstance(cars: String, total: Int): PointReturnHomeConfirmFragment {
            return PointReturnHomeConfirmFragment().apply {
                arguments = Bundle().apply {
                    putString(CARS, cars)
                    putInt(TOTAL, total)
                }
            }
        }

        //endregion
    }

    //region override: fragment lifecycle callback(s)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogContentPointReturnHomeConfirmBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            cars = savedInstanceState.getString(CARS, String())
            total = savedInstanceState.getInt(TOTAL, 0)
        } else {
            // requireArguments throws if no arguments were set, as happens when the fragment is
            // built without newInstance. A missing cars key falls back to an empty string, and a
            // missing total key yields 0.
            cars = requireArguments().getString(CARS) ?: String()
            total = requireArguments().getInt(TOTAL)
        }
        binding.tvMoveAccount.text = cars
        // The total is shown as plain decimal digits, for example 1500 becomes "1500", with no
        // grouping.
        binding.tvMovePoint.text = total.toString()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(CARS, cars)
        outState.putInt(TOTAL, total)
        super.onSaveInstanceState(outState)
    }

    //endregion
}
