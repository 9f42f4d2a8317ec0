/*
 * Dialog content page that only inflates its terms layout and returns the root; it keeps no
 * binding or state of its own.
 */
package com.miretia.toyota.citydriver.official.ui.roadside.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.FragmentRoadsideAssistanceTermsOfServiceBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * The roadside terms of service (charged and free items) shown in the agreement dialog.
 */
class RoadsideAssistanceTermsOfServiceFragment : BaseDialogContentFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment system adds the returned view to the
        // container itself.
        return FragmentRoadsideAssistanceTermsOfServiceBinding.inflate(inflater, container, false).root
    }
}
