/*
 * Annotation kept at runtime whose companion holds region lists of two-digit string codes.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

@Retention(AnnotationRetention.RUNTIME)
annotation class PlaceInfoArea {
    companion object {
        /**
         * An empty list, unlike the four regional lists.
         */
        val ALL = listOf<String>()
        val NORTHERN = listOf("67", "65", "70", "72", "79", "74", "75")
        val CENTRAL = listOf("66", "78", "77", "80")
        val SOUTHERN = listOf("73", "81", "68", "69", "84")
        val EASTERN = listOf("86", "85", "71")
    }
}
