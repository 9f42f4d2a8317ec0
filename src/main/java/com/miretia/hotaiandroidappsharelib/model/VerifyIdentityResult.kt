/*
 * Closed set of identity-check outcomes: Member and YoxiMember each carry an email, while NoMember
 * and Half carry nothing, so a when over it can be exhaustive.
 */
package com.miretia.hotaiandroidappsharelib.model

/**
 *  手機是否已為會員
 */
sealed class VerifyIdentityResult {
    /**
     *  會員
     */
    class Member(val email: String) : VerifyIdentityResult()

    /**
     *  非會員
     */
    object NoMember : VerifyIdentityResult()

    object Half : VerifyIdentityResult()


    /**
     *  YOXI 會員
     */
    class YoxiMember(val email: String) : VerifyIdentityResult()
}
