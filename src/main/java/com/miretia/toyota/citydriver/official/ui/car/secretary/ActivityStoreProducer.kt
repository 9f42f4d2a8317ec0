/*
 * Yields the host activity's ViewModelStore, so ViewModels are shared at activity scope rather
 * than per fragment.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
