/*
 * Holds one group app entry's label, link, picture and optional POST payload for the list.
 */
package com.miretia.toyota.citydriver.official.ui.main.group

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

class GroupAppItem(
    val name: String,
    val url: String,
    val picUrl: String,
    val isPost: Boolean = false,
    val postData: String = ""
) : BaseItem()
