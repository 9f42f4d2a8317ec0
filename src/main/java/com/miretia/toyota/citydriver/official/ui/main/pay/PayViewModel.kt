package com.miretia.toyota.citydriver.official.ui.main.pay

import com.miretia.toyota.citydriver.official.base.BaseViewModel

/**
 * Model of the Pay home; it holds no state of its own, the child screens carry their own models.
 */
class PayViewModel : BaseViewModel()
