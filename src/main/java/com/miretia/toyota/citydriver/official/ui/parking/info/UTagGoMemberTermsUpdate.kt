package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.hotaiandroidappsharelib.shared.result.Event

/** Emits UTag×Go membership terms acceptance as an event. */
internal fun ViewModelFramework.updateUTagGoMemberTerms(isAgree: Boolean) {
    // Both agreement and refusal are emitted; observers must check the flag.
    _isAgreeUTagGoMemberTerms.value = Event(isAgree)
}
