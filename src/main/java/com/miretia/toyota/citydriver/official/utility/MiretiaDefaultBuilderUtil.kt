/*
 * Builds a MiretiaDefaultBuilder from fixed values. The same client key is passed twice, along
 * with the caller's package name, the platform label "Android", and a fixed encoded string that is
 * passed unchanged.
 */
package com.miretia.toyota.citydriver.official.utility

import android.content.Context
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder

class MiretiaDefaultBuilderUtil {
    companion object {
        /**
         * Return builder
         */
        fun getBuilder(ctx: Context): MiretiaDefaultBuilder {
            val pkgName: String = ctx.packageName
            return MiretiaDefaultBuilder(
                "YOUR_CLIENT_KEY",
                "YOUR_CLIENT_KEY",
                pkgName,
                "Android",
                "Y29tLmhvdGFpbW90b3IuY2l0eWRyaXZlcjtjb20uaG90YWltb3Rvci5jaXR5ZHJpdmVy"
            )
        }
    }
}
