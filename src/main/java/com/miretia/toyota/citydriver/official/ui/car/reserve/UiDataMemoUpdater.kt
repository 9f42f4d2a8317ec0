package com.miretia.toyota.citydriver.official.ui.car.reserve

/**
 * 處理 UI Data Memo 的處理關係
 */
class UiDataMemoUpdater(
    private val viewModel: CarReserveMaintainViewModel
) {
    /**
     * Null is assigned as is, so passing null clears the memo rather than being ignored.
     */
    operator fun invoke(memo: String?) {
        viewModel._memo.value = memo
    }


}
