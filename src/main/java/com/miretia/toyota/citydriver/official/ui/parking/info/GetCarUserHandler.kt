/*
 * Stores the queried car user on the framework. If one exists, it requests a parking token and
 * then registers the user through the add-with-editing call. Mobile, email and display name come
 * from the query result and fall back to stored preferences. If any of them is empty, the handler
 * reports an error, sets the save result to false and returns early, so neither the registration
 * call nor the enable-service event happens. The EnableServiceParameter built here is shared with
 * GetCarUserTokenHandler, which writes the token into it, and is assigned to _isEnableService when
 * loadRecord is false.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserWithEditingParameter
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.Event

class GetCarUserHandler(private val framework: ViewModelFramework, private val loadRecord: Boolean) {
    suspend operator fun invoke(qryCarUserResult: QryCarUserResult?): Unit {
        framework.mochiCloudCarUserInfo = qryCarUserResult

        var carUserInfo = framework.mochiCloudCarUserInfo != null
        // The second argument is true when no car user was found, so a null query gives (false,
        // true).
        val parameter = ViewModelFramework.EnableServiceParameter(false, !carUserInfo)
        if (framework.mochiCloudCarUserInfo != null) {
            // Aquire one time token
            framework.handleResult(
                framework.getParkingTokenUseCase.invoke(qryCarUserResult?.id!!)
            ) { GetCarUserTokenHandler(parameter).invoke(it) }
            // Save car user, falling back to stored values for missing fields
            val mochiSPS = ApiSharedPreferenceStore.getInstance()
            val mobile = framework.mochiCloudCarUserInfo!!.mobile ?: (mochiSPS.mobile ?: "")
            // An empty value counts as missing whether it came from the result or from the
            // empty-string fallback.
            if (mobile.isEmpty()) {
                framework.handleExceptions(Exception("\u624b\u6a5f\u865f\u78bc\u4e0d\u53ef\u70ba\u7a7a!"))
                framework._saveResult.value = Event(false)
                return
            }
            val email = framework.mochiCloudCarUserInfo!!.email ?: (mochiSPS.parkingEmail ?: "")
            if (email.isEmpty()) {
                framework.handleExceptions(Exception("Email\u4e0d\u53ef\u70ba\u7a7a!"))
                framework._saveResult.value = Event(false)
                return
            }
            val displayName = framework.mochiCloudCarUserInfo!!.displayName ?: (mochiSPS.userName ?: "")
            if (displayName.isEmpty()) {
                framework.handleExceptions(Exception("\u4f7f\u7528\u8005\u540d\u7a31\u4e0d\u53ef\u70ba\u7a7a!"))
                framework._saveResult.value = Event(false)
                return
            }
            // Its success handler stores the registered user and loads parking records when
            // loadRecord is true.
            framework.handleResult(
                framework.addCarUserWithEditingUserCase.invoke(
                    AddCarUserWithEditingParameter(
                        mobile,
                        email,
                        false,
                        listOf(),
                        displayName,
                        null,
                        false
                    )
                )
            ) { GetCarUserRecordHandler(framework, loadRecord).invoke(it) }
        }
        // Posted whether or not a car user was found; the map's refresh with records (loadRecord)
        // opens no page.
        if (!loadRecord) framework._isEnableService.value = Event(parameter)
    }
}
