/*
 * NoNeedAgree is a singleton object; only NeedAgree carries AllTerms and implements Serializable.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable

sealed class SyncTermsResult {
    object NoNeedAgree : SyncTermsResult()
    class NeedAgree(val allTerms: AllTerms) : SyncTermsResult(), Serializable
}
