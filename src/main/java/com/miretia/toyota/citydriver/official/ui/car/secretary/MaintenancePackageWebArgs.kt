/*
 * Fills a WebViewArg with a fixed package-introduction page URL and the title given at
 * construction.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.toyota.citydriver.official.ui.component.WebViewArg

class MaintenancePackageWebArgs(private val title: String) : Function1<WebViewArg, Unit> {
    override fun invoke(createArgs: WebViewArg) {
        createArgs.run {
            url = "https://www.toyota.com.tw/owner_maintenance.aspx#sectionPackageIntroduction"
            // The qualified this is required because inside run, a plain title refers to the
            // WebViewArg's own property.
            title = this@MaintenancePackageWebArgs.title
        }
    }

}
