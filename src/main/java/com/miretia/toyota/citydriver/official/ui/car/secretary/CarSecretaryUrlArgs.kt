/*
 * Fills a WebViewArg with a fixed address and title given at construction.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.toyota.citydriver.official.ui.component.WebViewArg

class CarSecretaryUrlArgs( private val url: String, private val title: String) : (WebViewArg) -> Unit {
    override fun invoke(createArgs: WebViewArg) =
        createArgs.run {
            // The qualifier is needed because inside run an unqualified url would resolve to the
            // WebViewArg's own property.
            this@run.url = this@CarSecretaryUrlArgs.url
            this@run.title = this@CarSecretaryUrlArgs.title
        }
}
