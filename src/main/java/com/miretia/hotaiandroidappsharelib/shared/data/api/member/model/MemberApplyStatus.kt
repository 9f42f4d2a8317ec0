/*
 * Int codes for a member's application status, held as constants in an annotation class that is
 * kept at runtime.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

@Retention(AnnotationRetention.RUNTIME)
annotation class MemberApplyStatus {
    companion object {
        const val NOT = 0
        const val HALF = 1
        const val YOXI = 2
        const val MEMBER = 3
    }
}
