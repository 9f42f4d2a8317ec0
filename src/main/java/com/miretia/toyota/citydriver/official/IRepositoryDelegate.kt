/*
 * Declares one access point for the shared library's repositories and API preference store, plus
 * the setup calls they need. MainApplication implements it by delegating to RepositoryDelegate, so
 * any code holding the application can reach each repository through this interface.
 * MainApplication.onCreate calls initNetworkUtils and then initAppSharedPreferenceStore, passing
 * itself as the Context each time.
 */
package com.miretia.toyota.citydriver.official

import android.content.Context
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingProcessRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChtAdRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PushRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository

interface IRepositoryDelegate {
    val oauthRepository: IOauthRepository
    val miretiaRepository: MiretiaRepository
    val chargingProcessRepository: ChargingProcessRepository
    val mochiCloudRepository: MochiCloudRepository
    val memberRepository: MemberRepository
    val secretaryRepository: SecretaryRepository
    val chtAdRepository: ChtAdRepository
    val carAuthorizeRepository: CarAuthorizeRepository
    val chargingRepository: ChargingRepository
    val paymentRepository: PaymentRepository
    val tpiMiddleRepository: TpiMiddleRepository
    val pushRepository: PushRepository
    val pointRepository: PointRepository
    val apiSharedStore: ApiSharedPreferenceStore

    /**
     * Takes a Context for setup; the only shown caller is MainApplication.onCreate, which passes
     * the application itself.
     */
    fun initNetworkUtils(context: Context)

    /**
     * Returns connectivity as a Boolean; the only shown call to initNetworkUtils happens in
     * MainApplication.onCreate, so callers that run after application startup come after that
     * setup.
     */
    fun hasNetworkConnection(): Boolean

    /**
     * Called in MainApplication.onCreate right after initNetworkUtils and before
     * MyToyotaSharedPreferenceStore is created.
     */
    fun initAppSharedPreferenceStore(context: Context)
}
