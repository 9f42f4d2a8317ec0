/*
 * Fills a WebViewArg with the one-car-one-tree page address and its localized title.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.ui.component.WebViewArg
import java.net.URLEncoder

class CarSecretaryOneCarArgs(
    private val fragment: CarSecretaryFragment,
    private val plateNumber: String,
    private val encryptedId: String
) : (WebViewArg) -> Unit {
    /**
     * Trims and URL-encodes the id before building the address, so spaces and reserved characters
     * survive as a query value.
     */
    override fun invoke(createArgs: WebViewArg) =
        createArgs.run {
            this@run.url = fragment.getOneCarOneTreeUrl(
                plateNumber,
                URLEncoder.encode(encryptedId.trim(), "UTF-8")
            )
            this@run.title = fragment.getString(R.string.one_car_and_one_tree_public_welfare_zone)
        }
}
