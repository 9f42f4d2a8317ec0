/*
 * Holds the inputs for one registration sync; only registerId is a var, so it alone can be
 * reassigned after construction.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.push

import android.content.Context

class SyncFcmRegisterIdV2Parameter(
    val context: Context,
    var registerId:Long,
    val appVersion: String,
    val adId: String,
    val appId:Int
    )
