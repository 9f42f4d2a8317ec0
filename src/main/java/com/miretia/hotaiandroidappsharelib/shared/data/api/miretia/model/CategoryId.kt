package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

/**
 * @const INFORMATION_NEEDS_TO_BE_CORRECTED  資訊需要修正
 * @const CLOSED_AND_SHOULD_BE_REMOVED 已關閉，應刪除
 * @const POSITIONING_ERROR 定位錯誤
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CategoryId {
    /**
     * The values do not follow declaration order: 201 means closed, 202 needs correction, 203 is a
     * positioning error.
     */
    companion object {
        /**
         * 資訊需要修正
         */
        const val INFORMATION_NEEDS_TO_BE_CORRECTED = 202

        /**
         * 已關閉，應刪除
         */
        const val CLOSED_AND_SHOULD_BE_REMOVED = 201

        /**
         * 定位錯誤
         */
        const val POSITIONING_ERROR = 203
    }
}
