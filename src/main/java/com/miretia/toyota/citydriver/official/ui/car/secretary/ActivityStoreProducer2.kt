/*
 * Yields the activity's ViewModelStore on each call, behaving like ActivityStoreProducer and
 * throwing when the fragment is detached.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer2 (private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
