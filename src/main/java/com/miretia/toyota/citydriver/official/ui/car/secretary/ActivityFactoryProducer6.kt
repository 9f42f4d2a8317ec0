/*
 * Returns the host activity's default ViewModel factory, so ViewModels built through it use the
 * activity's factory.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer6(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolved only when invoked; requireActivity throws if the fragment is detached then.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
