/*
 * Defines preference keys for the parking timer feature: the saved plates, a tutorial counter, a
 * flag to stop the tutorial, and two flags that keep a remove-all confirmation dialog pending.
 * Each value equals its constant name.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

class SharedPreferenceParkingInfoConstant {
    /**
     * Constants are read through the class name, for example
     * SharedPreferenceParkingInfoConstant.TIMES_OF_TUTORIAL.
     */
    companion object {
        /**
         * 「停車計時讓時間飛」的車輛號碼
         */
        const val PARKING_CAR_LICENSE_PLATES = "PARKING_CAR_LICENSE_PLATES"

        /**
         * 停車計時讓時間飛的教學次數
         */
        const val TIMES_OF_TUTORIAL = "TIMES_OF_TUTORIAL"

        /**
         * 不再顯示停車計時讓時間飛的任何教學
         */
        const val DO_NOT_SHOW_PARKING_INFO_TUTORIAL_ANY_MORE =
            "DO_NOT_SHOW_PARKING_INFO_TUTORIAL_ANY_MORE"

        /**
         * 此狀態為當使用者點選編輯頁面中的全部車輛刪除後，
         * 在還沒點選叉叉關閉頁面或是點選logo打開編輯頁面之前
         * 都要處於跳出是否要刪除dialog的狀態
         */
        const val IS_SHOW_PARKING_CAR_REMOVE_ALL_DIALOG = "IS_SHOW_PARKING_CAR_REMOVE_ALL_DIALOG"

        /**
         * 此狀態為當使用者點選編輯頁面中的全部卡片刪除後，
         * 在還沒點選叉叉關閉頁面或是點選logo打開編輯頁面之前
         * 都要處於跳出是否要刪除dialog的狀態
         */
        const val IS_SHOW_PARKING_CARD_REMOVE_ALL_DIALOG = "IS_SHOW_PARKING_CARD_REMOVE_ALL_DIALOG"
    }
}
