/*
 * Success, the one subtype declared here, carries the askAble flag.
 */
package com.miretia.hotaiandroidappsharelib.model

sealed class IsEdmCanAskResult {
    class Success(val askAble: Boolean) : IsEdmCanAskResult()
}
