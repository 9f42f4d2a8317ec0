/*
 * Reports the device's push registration to TpiMiddleRepository and turns the reply into a success
 * flag plus non-null text. The request mixes values from the parameter with values read at call
 * time: the package name from the context, Build.MODEL, Build.VERSION.RELEASE and the system
 * notification setting. Any Exception thrown while the request is built or sent is caught, so
 * execute returns false with an empty string instead of throwing.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.push

import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncFcmRegisterIdV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

class SyncFcmRegisterIdV2UseCase(
    private val repository: TpiMiddleRepository,
    dispatcher: CoroutineDispatcher
) :
    UseCase<SyncFcmRegisterIdV2Parameter, Pair<Boolean,String>>(dispatcher) {

    override suspend fun execute(parameter: SyncFcmRegisterIdV2Parameter): Pair<Boolean,String> {
        // packageId is the package name string, which is separate from the numeric appId taken
        // from the parameter.
        val appId = parameter.context.packageName
        // This is read on every call, so if the user turns notifications off in system settings,
        // the next sync sends isEnable false.
        val pushSettingSystem = NotificationManagerCompat.from(parameter.context).areNotificationsEnabled()
        val defaultResult = Pair(false,"")
        return try {
            // orEmpty turns a null second element into "", so callers never receive null text.
            repository.syncFcmRegisterIdV2(
                SyncFcmRegisterIdV2Request(
                    appId = parameter.appId,
                    fcmRegisterId = parameter.registerId,
                    packageId = appId,
                    deviceNo = Build.MODEL,
                    osVersion = Build.VERSION.RELEASE,
                    appVersion = parameter.appVersion,
                    adId = parameter.adId,
                    isEnable = pushSettingSystem
                )
            ).let { it.first to it.second.orEmpty() }
        } catch (e: Exception) {
            // The exception is only logged at debug level, so a caller cannot tell a thrown
            // failure from a repository reply of false with empty text.
            defaultResult.also {
                Timber.d(e.message)
            }
        }
    }
}
