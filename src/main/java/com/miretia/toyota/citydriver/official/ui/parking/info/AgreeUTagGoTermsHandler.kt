/*
 * Wraps the terms-agreement boolean in an Event and assigns it to the view model's
 * _agreeUTagGoTerms value.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.hotaiandroidappsharelib.shared.result.Event

class AgreeUTagGoTermsHandler(private val vm: ViewModelFramework) {
    suspend operator fun invoke(agreeUTagGoTerms: Boolean): Unit {
        vm._agreeUTagGoTerms.value = Event(agreeUTagGoTerms)
    }
}
