/*
 * Dialog content that shows an account string and a point amount for a transfer, both given to
 * newInstance and kept in the arguments Bundle. onViewCreated picks the source: the saved state
 * Bundle when the fragment is being recreated, otherwise the arguments. It copies the values into
 * two fields and the two text views. onSaveInstanceState stores those fields so the next
 * onViewCreated can restore them, and it relies on the binding created in onCreateView.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.DialogContentTransferPointBinding

class TransferPointFragment : BaseDialogContentFragment() {

    private lateinit var binding: DialogContentTransferPointBinding
    private var moveAccount: String = String()
    private var movePoint: Int = 0

    companion object {
        //region property: specific argument

        private const val MOVE_ACCOUNT = "move_account"
        private const val MOVE_POINT = "move_point"

        //endregion

        //region function: new instance

        fun newInstance(moveAccount: String, movePoint: Int): TransferPointFragment {
            return TransferPointFragment().apply {
                arguments = Bundle().apply {
                    putString(MOVE_ACCOUNT, moveAccount)
                    putInt(MOVE_POINT, movePoint)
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
        binding = DialogContentTransferPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            moveAccount = savedInstanceState.getString(MOVE_ACCOUNT, String())
            movePoint = savedInstanceState.getInt(MOVE_POINT, 0)
        } else {
            // requireArguments throws IllegalStateException when no arguments Bundle was attached.
            // An absent account key becomes an empty string, and an absent point key reads as 0.
            moveAccount = requireArguments().getString(MOVE_ACCOUNT) ?: String()
            movePoint = requireArguments().getInt(MOVE_POINT)
        }
        binding.tvMoveAccount.text = moveAccount
        binding.tvMovePoint.text = movePoint.toString()
    }

    /**
     * The fields are written here rather than read back from the views, so the restored values
     * match what newInstance supplied.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(MOVE_ACCOUNT, moveAccount)
        outState.putInt(MOVE_POINT, movePoint)
        super.onSaveInstanceState(outState)
    }

    //endregion

}
