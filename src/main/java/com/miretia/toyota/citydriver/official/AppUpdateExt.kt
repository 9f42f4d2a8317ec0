package com.miretia.toyota.citydriver.official

import androidx.navigation.NavController
import com.miretia.hotaiandroidappsharelib.model.IsAppNeedUpdateResult
import com.miretia.toyota.citydriver.official.ui.app.AppUpdateFragment

/**
 * A needed update opens the forced-update screen through [actionId] with the server's message;
 * no update needed leaves the screen as it is.
 */
fun handleIsAppNeedUpdateResult(
    navController: NavController,
    actionId: Int,
    result: IsAppNeedUpdateResult
) {
    if (result is IsAppNeedUpdateResult.Need) {
        navController.navigateWithAnim(actionId, AppUpdateFragment.createArgs(result.message))
    }
}
