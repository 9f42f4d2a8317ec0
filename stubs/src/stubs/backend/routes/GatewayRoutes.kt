/* Stand-in for the one URL of the member gateway (LIB api/member, POST {MEMBER_GATEWAY_URL}api/app/service) and of
 * the payment gateway (LIB api/payment, POST {PAYMENT_URL}{apiDomain}Pay/): each takes the AES envelope, checks
 * the caller's token and hands the inner call to the route "member/<route>" or "payment/<route>" (added by the
 * parts whose jobs call them), encrypting the reply. */
package stubs.backend.routes

import stubs.backend.Aes
import stubs.backend.Routes
import stubs.backend.envelope

class GatewayRoutes : Routes() {
    init {
        post("member/api/app/service") { c -> envelope(c, "member/", Aes.member) }
        post("payment/*/Pay") { c -> envelope(c, "payment/", Aes.payment) }
    }
}
