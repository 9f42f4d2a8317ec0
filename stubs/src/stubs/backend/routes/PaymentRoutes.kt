/* Stand-in for the payment gateway's routes (inside its AES envelope, GatewayRoutes), the card bank's binding pages
 * and the member gateway's password check before a PIN reset (the pay screens' ads are seeded here for ParkingRoutes'
 * ad route, which also syncs the default card). The gateway answers from each member's wallet: the PIN hash the app set ("payPassword" on the
 * seeded member; five wrong PINs in a row lock it until a reset), the cards in "cards" (by MemberOneID), access codes (for 30 minutes), SMS codes ("payOtps": the code the member
 * would read on the phone) and payment codes ("walletTokens", each drawn as a QR image). The bank's pages are plain
 * forms: the card page takes a card number and expiry (a bad number, or an expiry that is no MM/YY month or has passed,
 * is refused) and sends the member back to the RedirectURL the app gave, with StatusCode and StatusDesc as the app
 * reads them. Payment codes are refused for cards marked expired or unavailable. The card page's update of the charging
 * account's card (charging/UpdCreditCard) is served here too. Made-up ads: stubs/data/pay-seed.json. */
package stubs.backend.routes

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import stubs.backend.Call
import stubs.backend.Reply
import stubs.backend.Routes
import stubs.backend.Store
import stubs.backend.html
import stubs.backend.json
import stubs.backend.redirect
import stubs.backend.str
import stubs.backend.text
import stubs.backend.with
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.time.YearMonth
import java.util.UUID
import javax.imageio.ImageIO

class PaymentRoutes : Routes() {
    init {
        val seed = JsonParser.parseString(PaymentRoutes::class.java.getResource("/pay-seed.json")!!.readText()).asJsonObject
        seed.entrySet().forEach { (k, v) -> v.asJsonArray.forEach { Store.add(k, it.deepCopy().asJsonObject) } }

        // ---- wallet password ----
        get("payment/creditcard/wallet/password") { c ->
            wallet(c) { m -> if (m.str("payPassword").isNullOrEmpty()) fail(WALLET_PASSWORD_NOT_FOUND) else ok(null) }
        }
        post("payment/creditcard/wallet/password/new") { c ->
            wallet(c) { m ->
                val pwd = c.param("Password").orEmpty()
                when {
                    !m.str("payPassword").isNullOrEmpty() -> fail("PAYMENT_CENTER_WALLET_PASSWORD_EXISTED")
                    pwd.isEmpty() || pwd != c.param("ConfirmPassword") -> fail(PARAMETER_NOT_FOUND)
                    else -> { m.addProperty("payPassword", pwd); ok(null) }
                }
            }
        }
        post("payment/creditcard/wallet/password/verify") { c -> verify(c) }
        post("payment/creditcard/wallet/v2/password/verify") { c -> verify(c) }
        post("payment/creditcard/wallet/password/update") { c ->
            wallet(c) { m ->
                val pwd = c.param("Password").orEmpty()
                when {
                    m.str("payPassword") != c.param("OriginalPassword") -> fail(WALLET_PASSWORD_INCORRECT)
                    pwd.isEmpty() || pwd != c.param("ConfirmPassword") -> fail(PARAMETER_NOT_FOUND)
                    else -> { m.addProperty("payPassword", pwd); ok(null) }
                }
            }
        }
        // The SMS code: the member reads it from "payOtps" (the phone's part).
        get("payment/creditcard/wallet/password/otp") { c ->
            wallet(c) { m ->
                Store.remove("payOtps") { it.str("memberSeq") == m.str("memberSeq") }
                val expires = System.currentTimeMillis() + OTP_MILLIS
                Store.add("payOtps", JsonObject().with("memberSeq" to m.str("memberSeq"),
                    "code" to (100000..999999).random().toString(), "expires" to expires, "accessCode" to null))
                ok(mapOf("VerifyCodeExpiredTime" to java.time.Instant.ofEpochMilli(expires).toString()))
            }
        }
        post("payment/creditcard/wallet/v2/password/otp/verify") { c ->
            wallet(c) { m ->
                val otp = Store.find("payOtps", "memberSeq", m.str("memberSeq"))
                when {
                    otp == null || otp.str("code") != c.param("VerifyCode") -> fail(VERIFY_CODE_INCORRECT)
                    otp.get("expires").asLong < System.currentTimeMillis() -> fail("PAYMENT_CENTER_WALLET_VERIFY_CODE_EXPIRED")
                    else -> {
                        val code = UUID.randomUUID().toString()
                        otp.addProperty("accessCode", code)
                        ok(mapOf("OTPAccessCode" to code))
                    }
                }
            }
        }
        post("payment/creditcard/wallet/v2/password/reset") { c ->
            wallet(c) { m ->
                val otp = Store.find("payOtps", "memberSeq", m.str("memberSeq"))
                val pwd = c.param("Password").orEmpty()
                when {
                    otp?.str("accessCode") == null || otp.str("accessCode") != c.param("OTPAccessCode") ->
                        fail("PAYMENT_CENTER_WALLET_ACCESS_CODE_INCORRECT")
                    pwd.isEmpty() || pwd != c.param("ConfirmPassword") -> fail(PARAMETER_NOT_FOUND)
                    else -> {
                        Store.remove("payOtps") { it === otp }
                        m.addProperty("payPassword", pwd)
                        m.addProperty("payPinFails", 0)
                        ok(null)
                    }
                }
            }
        }

        // ---- cards ----
        get("payment/creditcard/card") { c -> wallet(c) { m -> ok(cards(m)) } }
        post("payment/creditcard/delete/json") { c ->
            wallet(c) { m ->
                val gone = Store.remove("cards") { it.str("MemberOneID") == m.str("oneId") && it.str("Id") == c.param("TokenID") }
                if (gone == 0) fail("PAYMENT_CENTER_TOKEN_NOT_FOUND") else ok(null)
            }
        }
        post("payment/creditcard/aliasName") { c ->
            wallet(c) { m ->
                val card = cards(m).firstOrNull { it.str("Id") == c.param("TokenID") } ?: return@wallet fail("PAYMENT_CENTER_TOKEN_NOT_FOUND")
                card.addProperty("AliasName", c.param("AliasName"))
                ok(null)
            }
        }
        post("payment/creditcard/addcardwarning") { _ -> text(Store.items("payTexts").first().str("addCardWarning").orEmpty()) }
        post("payment/creditcard/fastaddwarning") { _ -> text(Store.items("payTexts").first().str("fastAddCardWarning").orEmpty()) }
        // A binding session the bank's page takes up: reqjsonpwd (normal) or sessionId + encryptData (quick).
        post("payment/creditcard/add") { c ->
            wallet(c) { m ->
                val session = bindSession(m, c.param("RedirectURL"), null)
                ok(mapOf("MAC" to session.take(8), "reqjsonpwd" to session, "ServiceName" to "CardBind", "TXN" to session.takeLast(12)))
            }
        }
        post("payment/creditcard/fbinding") { c ->
            wallet(c) { m ->
                val idNo = c.param("IdNo").orEmpty()
                if (idNo != m.str("id") || c.param("Birthday") != m.str("birthday")?.replace("-", "")) {
                    return@wallet fail("PAYMENT_CENTER_AUTO_BIND_ERROR")
                }
                val session = bindSession(m, c.param("RedirectURL"), idNo)
                ok(mapOf("sessionId" to session, "encryptData" to UUID.nameUUIDFromBytes(session.toByteArray()).toString()))
            }
        }

        // ---- payment code: a QR image for the card, valid validSeconds for payCountLimit payments ----
        post("payment/creditcard/wallet/token") { c ->
            wallet(c) { m ->
                val access = Store.find("payAccessCodes", "accessCode", c.param("accessCode"))
                val card = cards(m).firstOrNull { it.str("Id") == c.param("tokenID") }
                when {
                    access == null || access.str("memberSeq") != m.str("memberSeq") -> fail("PAYMENT_CENTER_WALLET_ACCESS_CODE_INCORRECT")
                    access.get("expires").asLong < System.currentTimeMillis() -> fail("PAYMENT_CENTER_WALLET_ACCESS_CODE_EXPIRED")
                    // a card the bank marked expired or unavailable has no usable token
                    card == null || card.get("IsExpired")?.asBoolean == true || card.get("IsAvailable")?.asBoolean == false ->
                        fail("PAYMENT_CENTER_TOKEN_NOT_FOUND")
                    else -> {
                        val code = (1..18).map { (0..9).random() }.joinToString("")
                        Store.add("walletTokens", JsonObject().with("code" to code, "memberSeq" to m.str("memberSeq"),
                            "tokenID" to card.str("Id"), "validSeconds" to c.param("validSeconds")?.toIntOrNull(),
                            "payCountLimit" to c.param("payCountLimit")?.toIntOrNull()))
                        Reply(body = "", type = "image/png", bytes = qrPng(code))
                    }
                }
            }
        }

        // ---- the card bank's pages ----
        post("bank/mFastPay/TxnServlet") { c -> cardPage(c.formParam("reqjsonpwd")) }
        post("bank/api/cpc/init-bind-card") { c -> cardPage(c.formParam("sessionId")) }
        post("bank/*/bind") { c ->
            val session = Store.find("cardBindings", "session", c.formParam("session")) ?: return@post html(PAGE_EXPIRED, 400)
            Store.remove("cardBindings") { it === session }
            val back = session.str("redirectURL").orEmpty()
            if (c.formParam("action") == "back") return@post redirect(result(back, "00", "GoBack"))
            val number = c.formParam("cardNo").orEmpty().filter(Char::isDigit)
            val type = when (number.firstOrNull()) { '4' -> "Visa"; '5' -> "Master"; '3' -> "Jcb"; else -> null }
            if (!luhn(number) || type == null) return@post redirect(result(back, "8:W1", "8:W1 card not accepted by the issuing bank"))
            // MM/YY, a month 01-12, this month or later
            val expiry = Regex("(\\d\\d)/(\\d\\d)").matchEntire(c.formParam("expiry").orEmpty())?.groupValues
            val ends = expiry?.takeIf { it[1].toInt() in 1..12 }?.let { YearMonth.of(2000 + it[2].toInt(), it[1].toInt()) }
            if (ends == null || ends < YearMonth.now()) return@post redirect(result(back, "54", "54 expiry date invalid or passed"))
            val member = Store.member(session.str("memberSeq"))!!
            val id = (Store.items("cards").maxOfOrNull { it.get("Id").asInt } ?: 0) + 1
            val masked = number.take(4) + "-" + number.substring(4, 6) + "**-****-" + number.takeLast(4)
            Store.add("cards", JsonObject().with("MemberOneID" to member.str("oneId"), "Id" to id, "AliasName" to null,
                "BankDesc" to "Sample Bank", "CardNoMask" to masked, "CardType" to type, "IsAvailable" to true,
                "IsExpired" to false, "IsOverwrite" to false, "LastFourDigit" to number.takeLast(4)))
            redirect(result(back, "00", "Success"))
        }

        // ---- the charging service's card, which the card page sets to the wallet's default card after a change ----
        post("charging/UpdCreditCard") { c ->
            val account = c.member()?.let { Store.find("chargingAccounts", "memberSeq", it.str("memberSeq")) }
                ?: return@post json(mapOf("type" to "E9001", "title" to "Charging service error", "status" to 500,
                    "detail" to "No charging account.", "detailForUser" to "No charging account."), 500)
            account.add("creditCard", JsonObject().with("creditCardNumber" to c.param("creditCardNumber"),
                "bankName" to c.param("bankName"), "creditCardToken" to c.param("creditCardToken")))
            json(mapOf("requestId" to UUID.randomUUID().toString(), "isSuccessfuleGrabData" to true, "statusCode" to 200,
                "errorMessage" to "", "durations" to 0, "data" to null))
        }

        // ---- member gateway: the member's own password (its SHA-256), asked before the wallet's PIN is reset ----
        post("member/api/member/confirm-password") { c ->
            val m = c.member() ?: return@post json(mapOf("title" to "Unauthorized", "status" to 401), 401)
            if (Store.passwordSha256(m) == c.param("password")) json(mapOf("result" to true))
            else json(mapOf("title" to "Password incorrect", "status" to 400), 400)
        }
    }

    /** Runs [block] for the member whose token the call carries; an unknown token is refused. */
    private fun wallet(c: Call, block: (JsonObject) -> Reply): Reply = c.member()?.let(block) ?: fail("PAYMENT_CENTER_ILLEGAL_TOKEN")

    private fun cards(m: JsonObject) = Store.items("cards").filter { it.str("MemberOneID") == m.str("oneId") }

    /** A PIN check; the wallet locks after [PIN_TRIES] wrong PINs in a row, until the PIN is reset by SMS code. */
    private fun verify(c: Call): Reply = wallet(c) { m ->
        val wrong = m.get("payPinFails")?.asInt ?: 0
        when {
            m.str("payPassword").isNullOrEmpty() -> fail(WALLET_PASSWORD_NOT_FOUND)
            wrong >= PIN_TRIES -> fail(WALLET_PASSWORD_LOCKED)
            m.str("payPassword") != c.param("Password") -> {
                m.addProperty("payPinFails", wrong + 1)
                fail(if (wrong + 1 >= PIN_TRIES) WALLET_PASSWORD_LOCKED else WALLET_PASSWORD_INCORRECT)
            }
            else -> {
                m.addProperty("payPinFails", 0)
                val code = UUID.randomUUID().toString()
                Store.add("payAccessCodes", JsonObject().with("accessCode" to code, "memberSeq" to m.str("memberSeq"),
                    "expires" to System.currentTimeMillis() + ACCESS_MILLIS))
                ok(mapOf("AccessCode" to code))
            }
        }
    }

    private fun bindSession(m: JsonObject, redirectUrl: String?, idNo: String?): String =
        UUID.randomUUID().toString().also { session ->
            Store.add("cardBindings", JsonObject().with("session" to session, "memberSeq" to m.str("memberSeq"),
                "redirectURL" to redirectUrl, "idNo" to idNo))
        }

    private fun cardPage(session: String?): Reply {
        if (Store.find("cardBindings", "session", session) == null) return html(PAGE_EXPIRED, 400)
        return html("""<!doctype html><html><body><h1>Bind a card</h1>
            <form method='post' action='bind' name='card'>
            <input type='hidden' name='session' value='$session'>
            <label>Card number <input name='cardNo'></label>
            <label>Expiry (MM/YY) <input name='expiry'></label>
            <button name='action' value='bind'>Bind</button>
            <button name='action' value='back'>Back</button>
            </form></body></html>""")
    }

    private fun result(back: String, code: String, desc: String) =
        back + "?StatusCode=" + URLEncoder.encode(code, "UTF-8") + "&StatusDesc=" + URLEncoder.encode(desc, "UTF-8")

    private fun luhn(number: String): Boolean = number.length in 13..19 && number.reversed()
        .mapIndexed { i, ch -> (ch - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }
        .sum() % 10 == 0

    private fun qrPng(content: String): ByteArray {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A form field of an application/x-www-form-urlencoded page post. */
    private fun Call.formParam(name: String): String? = stubs.backend.Backend.parseQuery(body)[name] ?: param(name)

    private fun ok(data: Any?) = json(mapOf("code" to 200, "data" to data, "error" to null, "success" to true))

    /** The gateway's refusal: success false with its error code (the app shows the code's text). */
    private fun fail(error: String) = json(mapOf("code" to 400, "data" to null, "error" to error, "success" to false))

    companion object {
        private const val OTP_MILLIS = 5 * 60 * 1000L
        private const val ACCESS_MILLIS = 30 * 60 * 1000L
        private const val WALLET_PASSWORD_NOT_FOUND = "PAYMENT_CENTER_WALLET_PASSWORD_NOT_FOUND"
        private const val WALLET_PASSWORD_INCORRECT = "PAYMENT_CENTER_WALLET_PASSWORD_INCORRECT"
        private const val WALLET_PASSWORD_LOCKED = "PAYMENT_CENTER_WALLET_PASSWORD_LOCKED"
        private const val PIN_TRIES = 5
        private const val VERIFY_CODE_INCORRECT = "PAYMENT_CENTER_WALLET_VERIFY_CODE_INCORRECT"
        private const val PARAMETER_NOT_FOUND = "PAYMENT_CENTER_PARAMETER_NOT_FOUND"
        private const val PAGE_EXPIRED = "<!doctype html><html><body>This binding has ended.</body></html>"
    }
}
