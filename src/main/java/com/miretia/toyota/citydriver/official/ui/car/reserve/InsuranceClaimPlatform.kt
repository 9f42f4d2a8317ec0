/*
 * Builds the claim-platform link. It packs the dealer, branch and evaluation numbers plus a
 * timestamp into a query-style payload, AES-encrypts it with the fixed key and IV, URL-encodes the
 * cipher text and appends it as the token parameter.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter

import java.net.URLEncoder

/**
 * 理賠平台導流網址。
 *
 * `t` 為當前主機時間（UTC+8）轉換後的 .NET ticks。
 */
object InsuranceClaimPlatform {

    private const val BASE_URL = "https://www.qccp.tw/IDPLICS/IDPLICS"

    // 加密金鑰與 IV
    private const val ENCRYPTION_KEY = "YOUR_AES_KEY"
    private const val ENCRYPTION_IV = "YOUR_AES_IV"

    private const val TICKS_AT_UNIX_EPOCH = 621_355_968_000_000_000L

    fun buildUrl(dlrcd: String?, brnhcd: String?, bpEvaNo: String?): String {
        // A null argument becomes an empty value, e.g. "d=&b=...".
        val payload = "d=${dlrcd.orEmpty()}&b=${brnhcd.orEmpty()}&c=${bpEvaNo.orEmpty()}&t=${dotNetTicksUtc8()}"
        val aesParam = AesCryptParameter(ENCRYPTION_KEY, ENCRYPTION_IV)
        val encryptedString = AesCrypt.encryptPoint(payload, aesParam)
        val encodedToken = URLEncoder.encode(encryptedString, "UTF-8")
        return "$BASE_URL?token=$encodedToken"
    }

    /** 回傳以 .NET ticks（自 0001-01-01 起算的 100ns 單位）表示的當前 UTC+8 時間。 */
    private fun dotNetTicksUtc8(): Long {
        val unixMillis = System.currentTimeMillis() + 8L * 60L * 60L * 1000L
        // Each millisecond is 10,000 ticks. A clock reading of 0 ms gives 621,355,968,000,000,000
        // + 28,800,000 × 10,000 = 621,356,256,000,000,000.
        return TICKS_AT_UNIX_EPOCH + unixMillis * 10_000L
    }
}
