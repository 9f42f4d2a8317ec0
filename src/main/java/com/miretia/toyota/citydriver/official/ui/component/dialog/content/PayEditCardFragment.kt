/*
 * Dialog content for editing a saved credit card. The card and its actions live in a view model
 * scoped to the activity, so the dialog and its host screen share the same instance. The card
 * shown is refilled whenever the model's card changes. The buttons send delete or edit requests to
 * the model; no result is passed back from this fragment.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.miretia.toyota.citydriver.official.databinding.DialogContentPayEditCardBinding
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementViewModel

class PayEditCardFragment : BaseDialogContentFragment() {
    companion object {
        fun newInstance() = PayEditCardFragment()
    }

    /**
     * Activity-scoped, so the host screen must set model.card before this dialog is shown.
     */
    private val model by activityViewModels<PayCreditCardManagementViewModel>()
    private lateinit var binding: DialogContentPayEditCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogContentPayEditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.card.observe(viewLifecycleOwner) { card ->
            binding.edtAlias.setText(card.aliasName)
            binding.tvIssuingBank.setText(card.bankName)
            binding.tvCardNumber.setText(card.cardNo)
            // The "this is default" label and the set-default option are mutually exclusive: a
            // default card can't be set as default again.
            binding.tvThisIsDefault.visibility = if (card.isDefault) View.VISIBLE else View.GONE
            binding.layoutSetDefault.visibility = if (card.isDefault) View.GONE else View.VISIBLE
        }

        binding.btnSecondary.setOnClickListener {
            // Throws if no card has been loaded into the model.
            val card = model.card.value!!
            model.createDeleteEvent(card)
        }

        binding.btnMain.setOnClickListener {
            val card = model.card.value!!

            // copy keeps every other field of the card. Only the trimmed alias and the checkbox
            // state are taken from the form.
            val newCard = card.copy(
                aliasName = binding.edtAlias.text.toString().trim(),
                isDefault = binding.cbSetAsDefault.isChecked
            )
            model.edit(newCard)
        }
    }
}
