/*
 * Holds one custom ad button's text, event, push category and actions, all optional.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

data class AdCustomBtnItem(
    val BtnText: String? = null,
    val Event: String? = null,
    val pushCategory: String? = null,
    val Action: List<String>? = null
)
