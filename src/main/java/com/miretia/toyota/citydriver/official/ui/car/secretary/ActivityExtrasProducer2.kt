/*
 * Supplies ViewModel creation extras for a fragment, using the caller's producer when it gives a
 * result and the host activity's defaults otherwise.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The elvis fallback covers both a null producer and a producer that returns null;
        // requireActivity throws if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
