/*
 * Three member states, declared as HALF_MEMBER, YOXI_MEMBER, then MEMBER.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class MemberState{
    HALF_MEMBER,
    YOXI_MEMBER,
    MEMBER
}
