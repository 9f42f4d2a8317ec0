/*
 * Fills a WebViewArg from a periodic-parts item, taking its title and its url; a null url becomes
 * an empty string.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.toyota.citydriver.official.ui.car.reserve.PeriodicPartsItem
import com.miretia.toyota.citydriver.official.ui.component.WebViewArg

class PeriodicPartsWebArgs(private val item: PeriodicPartsItem) : Function1<WebViewArg, Unit> {
    override fun invoke(createArgs: WebViewArg) {
        createArgs.run {
            url = item.url.orEmpty()
            title = item.title
        }
    }
}
