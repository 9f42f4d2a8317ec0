/*
 * Classifies an account string for the forgot-password flow as no member, half member, member or
 * YoxiMember. It first checks the account's sign-up state through the repository. It fetches the
 * email only for signed-up accounts whose status is neither 0 nor 1, and the email together with
 * the status decides the result. Two member API error codes map to results, and any other code
 * propagates.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword

import com.miretia.hotaiandroidappsharelib.model.VerifyIdentityResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

internal class VerifyIdentityUseCase(
    private val repository: MemberRepository,
    dispatcher: CoroutineDispatcher
) :
    UseCase<String, VerifyIdentityResult>(
        dispatcher
    ) {

    override suspend fun execute(parameters: String): VerifyIdentityResult {
        val checkAccountIsCanSignUpResult = repository.checkAccountIsCanSignUp(parameters)
        // An account that is not signed up returns before its status is read.
        if (!checkAccountIsCanSignUpResult.isSignup) {
            return VerifyIdentityResult.NoMember
        }

        if (checkAccountIsCanSignUpResult.status == 0) {
            // check account is sign up, return no-member when status is 0
            return VerifyIdentityResult.NoMember
        }

        if (checkAccountIsCanSignUpResult.status == 1) {
            return VerifyIdentityResult.Half
        }

        // Only statuses other than 0 and 1 reach the email lookup: status 3 with a nonblank email
        // gives Member, status 2 gives YoxiMember, and status 5 or a blank email gives Half.
        try {
            val email = repository.fetchEmail(parameters)
            if (!email.isNullOrBlank()) {
                // return member (status 3) or yoxi-member (status 2) if email is not blank
                return when (checkAccountIsCanSignUpResult.status) {
                    3 -> VerifyIdentityResult.Member(email = email)
                    2 -> VerifyIdentityResult.YoxiMember(
                        email = email
                    )

                    else -> VerifyIdentityResult.Half
                }
            }else{
                return VerifyIdentityResult.Half
            }
        } catch (e: MemberApiServiceException) {
            // Codes other than 9201 and 9204 are rethrown, so callers must handle any other
            // MemberApiServiceException themselves.
            return when (e.code) {
                /**
                 * Error code 9201, response as 查無此會員
                 */
                "9201" -> VerifyIdentityResult.NoMember

                /**
                 * Error code 9204, response as 資料不齊全( Half member)
                 */
                "9204" -> VerifyIdentityResult.Half

                else -> throw e
            }
        }
    }
}
