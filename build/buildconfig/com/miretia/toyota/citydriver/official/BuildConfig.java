/* Made by the build (maven-resources-plugin filtering, see pom.xml), as Android's build makes it.
 * The backends' base URLs are settings: Maven properties whose defaults point at the stand-in backend (stubs/). */
package com.miretia.toyota.citydriver.official;

public final class BuildConfig {
    public static final boolean DEBUG = ${app.debug};
    public static final String APPLICATION_ID = "com.miretia.toyota.citydriver.official";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = ${app.versionCode};
    public static final String VERSION_NAME = "${app.versionName}";

    public static final String OAUTH_URL = "${backend.url}oauth/";
    public static final String MEMBER_GATEWAY_URL = "${backend.url}member/";
    public static final String PAYMENT_URL = "${backend.url}payment/";
    public static final String POINT_URL = "${backend.url}point/";
    public static final String CAR_URL = "${backend.url}car/";
    public static final String CAR_AUTHORIZE_URL = "${backend.url}carAuthorize/";
    public static final String LOAN_URL = "${backend.url}loan/";
    public static final String CHARGING_URL = "${backend.url}charging/";
    public static final String TRAFFIC_URL = "${backend.url}traffic/";
    public static final String MOCHI_CLOUD_URL = "${backend.url}parking/";
    public static final String PUSH_URL = "${backend.url}push/";
    public static final String CHT_AD_URL = "${backend.url}ad/";
    public static final String TPI_MIDDLE_URL = "${backend.url}tpi/";
    public static final String TPI_CHARGE_URL = "${backend.url}tpiCharge/";
    public static final String MOCHI_CLOUD_BAC_URL = "${backend.url}parkingBac/";
    public static final String PAYMENT_CONSUMPTION_RECORD_URL = "${backend.url}payment/ConsumptionRecord";

    /* The AES envelope of the member, payment and point gateways: placeholders, the stand-in uses the same. */
    public static final String MEMBER_AES_KEY = "YOUR_AES_KEY_PLACEHOLDER_32CHARS";
    public static final String MEMBER_AES_IV = "YOUR_AES_IV_16CH";
    public static final String PAYMENT_AES_KEY = "YOUR_AES_KEY_PLACEHOLDER_32CHARS";
    public static final String PAYMENT_AES_IV = "YOUR_AES_IV_16CH";
    public static final String POINT_AES_KEY = "YOUR_AES_KEY_PLACEHOLDER_32CHARS";
    public static final String POINT_AES_IV = "YOUR_AES_IV_16CH";
}
