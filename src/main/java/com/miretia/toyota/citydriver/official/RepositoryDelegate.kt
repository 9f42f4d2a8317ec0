/*
 * Builds, on first read, the single set of API services and repositories that the screens share
 * through IRepositoryDelegate. Each repository is wired to its service, and each service to its
 * config, the shared network checker and, where needed, the OAuth service. The configs take
 * BuildConfig flags and addresses, plus the constants and AES parameters held here. Every service
 * built here takes networkUtils, so initNetworkUtils must run before the first one is built.
 * Services that feed several repositories are single lazy values, so those repositories share one
 * instance.
 */
package com.miretia.toyota.citydriver.official

import android.content.Context
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultCarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultChargingProcessRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultChtAdRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultMemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultMiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultMochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultPaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultPointRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultPushRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultSecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.data.DefaultTpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.DefaultCarApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.CarAuthorizeApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.DefaultCarAuthorizeService
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.DefaultChargingApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.DefaultChargingProcessApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.chtAd.ChtApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.chtAd.DefaultChtService
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.DefaultLoanApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.loan.LoanApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.DefaultMemberGatewayApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberGatewayApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.DefaultMiretiaApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.MiretiaApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.DefaultMochiCloudApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.MochiCloudApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.DefaultOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.DefaultOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.OauthGatewayApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.DefaultPaymentApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.PaymentApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.DefaultPointApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.PointApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.push.DefaultPushApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.push.PushApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.DefaultTpiMiddleApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.TpiMiddleApiConfig
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.OauthMemberDataMappersFacade
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingProcessRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChtAdRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PushRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils

/**
 * The one place that builds the app's API clients and repositories. Every backend address comes
 * from BuildConfig (build settings that point at the stand-in backend on this machine); the OAuth
 * service is built first because the others ask it for and refresh the member's token.
 * MainApplication.onCreate calls initNetworkUtils and initAppSharedPreferenceStore before any
 * repository is first read, so each is built on first use.
 */
object RepositoryDelegate : IRepositoryDelegate {

    /**
     * A const copy of the build type. It is the first argument of every config built here except
     * ChtApiConfig, which takes none.
     */
    private const val DEBUG = BuildConfig.DEBUG
    /**
     * Sent to five configs: OAuth, member gateway, TPI middle, payment and point.
     */
    private const val APP_ID = "YOUR_APP_ID"
    /**
     * Used by the OAuth and member gateway configs only.
     */
    private const val API_VERSION = "1.0"
    /**
     * The brand as a letter, used by the TPI middle and charging configs and by the secretary and
     * car authorize repositories; BRAND_INT below is the number form, used by the TPI middle
     * config only.
     */
    private const val BRAND = "T"
    private const val BRAND_INT = 1
    /**
     * Used only by the car authorize repository.
     */
    private const val CHANNEL = "APP"
    /**
     * Used only by the point config.
     */
    private const val PLATFORM = "Android"
    /**
     * Passed to the payment and point configs.
     */
    private const val API_DOMAIN = "api/"
    /**
     * Goes with BuildConfig.CHT_AD_URL in ChtApiConfig.
     */
    private const val CHT_AD_URL_TAIL = "register"
    /**
     * The point config's query route; POINT_ASSIGN_ROUTE below is its assign route, and the two
     * are passed side by side.
     */
    private const val POINT_QUERY_ROUTE = "HtPoint/QueryPoint"
    private const val POINT_ASSIGN_ROUTE = "HtPoint/AssignPoint"
    /**
     * Key for CarApiConfig; the car authorize config has its own key below.
     */
    private const val CAR_KEY = "YOUR_CAR_API_KEY"
    private const val CAR_AUTHORIZE_KEY = "YOUR_SUBSCRIPTION_KEY"

    /**
     * Built when the object is first touched, not lazily. The OAuth and member gateway configs
     * both receive this same instance.
     */
    private val memberAesCryptParameter =
        AesCryptParameter(BuildConfig.MEMBER_AES_KEY, BuildConfig.MEMBER_AES_IV)
    /**
     * Used by the payment config and returned by paymentApiConfigParameter.
     */
    private val paymentAesCryptParameter =
        AesCryptParameter(BuildConfig.PAYMENT_AES_KEY, BuildConfig.PAYMENT_AES_IV)

    /** The payment gateway's key, for the error bodies a screen reads itself (the checkout's). */
    val paymentApiConfigParameter: AesCryptParameter get() = paymentAesCryptParameter
    /**
     * Used only by the point config.
     */
    private val pointAesCryptParameter =
        AesCryptParameter(BuildConfig.POINT_AES_KEY, BuildConfig.POINT_AES_IV)

    /**
     * lateinit: reading it before initNetworkUtils throws UninitializedPropertyAccessException.
     * That would happen in hasNetworkConnection and on the first build of any service.
     */
    private lateinit var networkUtils: NetworkUtils

    override fun initNetworkUtils(context: Context) {
        // The application context, so this object, which lives as long as the process, keeps no
        // activity alive.
        networkUtils = NetworkUtils(context.applicationContext)
    }

    /**
     * Asks the checker again on every call, so the answer is never cached here.
     */
    override fun hasNetworkConnection(): Boolean = networkUtils.hasNetworkConnection

    override fun initAppSharedPreferenceStore(context: Context) {
        // The application context is used for the same reason as in initNetworkUtils.
        // apiSharedStore returns the store created here.
        ApiSharedPreferenceStore.create(context.applicationContext)
    }

    /**
     * Calls getInstance on every read; a lazy repository keeps whichever instance it got when it
     * was built.
     */
    override val apiSharedStore: ApiSharedPreferenceStore
        get() = ApiSharedPreferenceStore.getInstance()

    /**
     * A getter, but each lazy config reads it only once, when that config is built.
     */
    private val appVersion: String get() = BuildConfig.VERSION_NAME

    // Services: OAuth first, the others are handed it.
    private val oauthApiService by lazy {
        // Every other service that needs a token is handed this one instance. Its config's
        // arguments are positional (APP_ID, API_VERSION, appVersion, then the AES parameter), an
        // order that differs from the member gateway config below.
        DefaultOauthApiService(
            OauthGatewayApiConfig(
                DEBUG, BuildConfig.OAUTH_URL, APP_ID, API_VERSION, appVersion,
                memberAesCryptParameter
            ),
            networkUtils
        )
    }

    private val memberApiService by lazy {
        // Takes networkUtils before the OAuth service; the TPI middle service below takes them the
        // other way round.
        DefaultMemberGatewayApiService(
            MemberGatewayApiConfig(
                DEBUG, BuildConfig.MEMBER_GATEWAY_URL, API_VERSION, memberAesCryptParameter,
                APP_ID, appVersion
            ),
            networkUtils,
            oauthApiService
        )
    }

    private val tpiMiddleApiService by lazy {
        // Shared by the TPI middle, secretary, car authorize and payment repositories. It takes
        // two addresses, the middle one and the charge one, in that order.
        DefaultTpiMiddleApiService(
            TpiMiddleApiConfig(
                DEBUG, BRAND, BRAND_INT, APP_ID, BuildConfig.TPI_MIDDLE_URL,
                BuildConfig.TPI_CHARGE_URL
            ),
            oauthApiService,
            networkUtils
        )
    }

    private val carApiService by lazy {
        // Built only for the secretary repository.
        DefaultCarApiService(
            CarApiConfig(DEBUG, BuildConfig.CAR_URL, CAR_KEY), networkUtils, oauthApiService
        )
    }

    private val carAuthorizeService by lazy {
        // One instance, shared by the secretary and car authorize repositories.
        DefaultCarAuthorizeService(
            CarAuthorizeApiConfig(DEBUG, BuildConfig.CAR_AUTHORIZE_URL, CAR_AUTHORIZE_KEY),
            networkUtils,
            oauthApiService
        )
    }

    private val loanApiService by lazy {
        // Has no OAuth service; only the secretary repository uses it.
        DefaultLoanApiService(LoanApiConfig(DEBUG, BuildConfig.LOAN_URL), networkUtils)
    }

    /**
     * Lazy and shared, so both charging services get the same config.
     */
    private val chargingApiConfig by lazy {
        ChargingApiConfig(DEBUG, BRAND, BuildConfig.CHARGING_URL)
    }

    // Repositories
    override val oauthRepository: IOauthRepository by lazy {
        // Wraps the same oauthApiService instance the other services hold, together with a new
        // mapper facade.
        DefaultOauthRepository(oauthApiService, OauthMemberDataMappersFacade())
    }

    override val memberRepository: MemberRepository by lazy {
        // Gets the OAuth service directly as well as through the member gateway service.
        DefaultMemberRepository(apiSharedStore, memberApiService, oauthApiService)
    }

    override val tpiMiddleRepository: TpiMiddleRepository by lazy {
        // Shares tpiMiddleApiService with three other repositories.
        DefaultTpiMiddleRepository(apiSharedStore, tpiMiddleApiService)
    }

    override val miretiaRepository: MiretiaRepository by lazy {
        // Its service is built inline and kept by this repository alone, with no OAuth service.
        DefaultMiretiaRepository(
            DefaultMiretiaApiService(MiretiaApiConfig(DEBUG, BuildConfig.TRAFFIC_URL), networkUtils)
        )
    }

    override val chargingProcessRepository: ChargingProcessRepository by lazy {
        // Shares chargingApiConfig with chargingRepository.
        DefaultChargingProcessRepository(
            DefaultChargingProcessApiService(chargingApiConfig, oauthApiService, networkUtils)
        )
    }

    override val chargingRepository: ChargingRepository by lazy {
        // The only service here that takes both the member gateway and the OAuth services.
        DefaultChargingRepository(
            DefaultChargingApiService(chargingApiConfig, memberApiService, oauthApiService, networkUtils)
        )
    }

    override val mochiCloudRepository: MochiCloudRepository by lazy {
        // The config takes two addresses, main and BAC, in that order.
        DefaultMochiCloudRepository(
            DefaultMochiCloudApiService(
                MochiCloudApiConfig(DEBUG, BuildConfig.MOCHI_CLOUD_URL, BuildConfig.MOCHI_CLOUD_BAC_URL),
                networkUtils
            )
        )
    }

    override val secretaryRepository: SecretaryRepository by lazy {
        // BRAND comes first, then four services built above.
        DefaultSecretaryRepository(
            BRAND, carApiService, loanApiService, carAuthorizeService, tpiMiddleApiService
        )
    }

    override val chtAdRepository: ChtAdRepository by lazy {
        // The only config built here without DEBUG.
        DefaultChtAdRepository(
            DefaultChtService(ChtApiConfig(BuildConfig.CHT_AD_URL, CHT_AD_URL_TAIL), networkUtils)
        )
    }

    override val carAuthorizeRepository: CarAuthorizeRepository by lazy {
        // Uses the same car authorize and TPI middle instances as the secretary repository, plus
        // BRAND and CHANNEL.
        DefaultCarAuthorizeRepository(carAuthorizeService, tpiMiddleApiService, BRAND, CHANNEL)
    }

    override val paymentRepository: PaymentRepository by lazy {
        // The service also gets the shared preference store. tpiMiddleApiService is passed by
        // name.
        DefaultPaymentRepository(
            DefaultPaymentApiService(
                PaymentApiConfig(
                    DEBUG, BuildConfig.PAYMENT_URL, paymentAesCryptParameter, APP_ID,
                    BuildConfig.PAYMENT_CONSUMPTION_RECORD_URL, API_DOMAIN
                ),
                networkUtils,
                oauthApiService,
                apiSharedStore
            ),
            tpiMiddleApiService = tpiMiddleApiService
        )
    }

    override val pushRepository: PushRepository by lazy {
        // The service is built inline and not shared.
        DefaultPushRepository(DefaultPushApiService(PushApiConfig(DEBUG, BuildConfig.PUSH_URL), networkUtils))
    }

    override val pointRepository: PointRepository by lazy {
        // The config's nine arguments are positional, and both routes are plain strings, so
        // swapping them is not caught by the compiler. The service also gets the shared preference
        // store.
        DefaultPointRepository(
            DefaultPointApiService(
                PointApiConfig(
                    DEBUG, BuildConfig.POINT_URL, pointAesCryptParameter, APP_ID, PLATFORM,
                    appVersion, API_DOMAIN, POINT_QUERY_ROUTE, POINT_ASSIGN_ROUTE
                ),
                networkUtils,
                oauthApiService,
                apiSharedStore
            )
        )
    }
}
