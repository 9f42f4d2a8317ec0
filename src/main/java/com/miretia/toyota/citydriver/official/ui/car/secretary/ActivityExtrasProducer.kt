/*
 * Supplies ViewModel creation extras, preferring the given producer and falling back to the host
 * activity's defaults.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {
    /**
     * The fallback also applies when the producer exists but returns null.
     */
    override fun invoke(): CreationExtras = this.extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
