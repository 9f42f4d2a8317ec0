/*
 * Helpers for the charging screens: dp-to-pixel conversion by system density, invoice type names
 * looked up by id, and a check for the default connector selection.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.util

import android.content.Context
import android.content.res.Resources

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ConnectorTypeEnum

import java.util.ArrayList

object ChargingUtils {
    fun dp2px(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun getInvoiceTypeNameById(context: Context, type: Int): String? {
        val names = context.resources.getStringArray(R.array.charging_invoice_type_name)
        val ids = context.resources.getIntArray(R.array.charging_invoice_type)
        // Ids and names match by position, so an unknown id or a shorter names array gives null.
        val index = ids.indexOf(type)
        if (index == -1 || index >= names.size) {
            return null
        }
        return names[index]
    }

    fun checkConnectorIsDefaultOrNot(
        list: ArrayList<ConnectorTypeEnum>?,
        initListConnectorSize: Int
    ): Boolean {
        if (list == null) return true
        // A null list counts as default; otherwise it needs the initial size and both CCS1 and
        // J1772, so with size 2, [CCS1, J1772] is true and [CCS1, CCS1] false.
        if (list.size == initListConnectorSize) {
            var ccs1 = false
            var j1772 = false
            for (cte: ConnectorTypeEnum in list) {
                if (cte == ConnectorTypeEnum.CCS1) ccs1 = true
                if (cte == ConnectorTypeEnum.J1772) j1772 = true
            }
            if (ccs1 && j1772) return true
        }
        return false
    }
}
