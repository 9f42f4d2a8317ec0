/*
 * The update check resolves to the NotNeed singleton or to Need carrying a message.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class IsAppNeedUpdateResult {
    object NotNeed : IsAppNeedUpdateResult()
    class Need(val message: String) : IsAppNeedUpdateResult()
}
