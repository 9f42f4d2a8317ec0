/*
 * Exception whose text lives only in customMessage. The inherited message stays null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

class MemberRepeatLoginException(val customMessage: String) : Exception()
