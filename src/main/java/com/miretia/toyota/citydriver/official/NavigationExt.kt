/*
 * Wraps NavController.navigate so that every navigation uses slide transitions unless the caller
 * passes its own animation resources. One overload takes NavDirections, and the other takes an
 * action id with an optional argument Bundle.
 */
package com.miretia.toyota.citydriver.official

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Each null animation falls back on its own: passing only enterAnim still gives slide_out_left on
 * exit and slide_in_left/slide_out_right when going back.
 */
fun NavController.navigateWithAnim(
    directions: NavDirections,
    enterAnim: Int? = null,
    exitAnim: Int? = null,
    popEnterAnim: Int? = null,
    popExitAnim: Int? = null
) = navigate(directions, NavOptions.Builder().apply {
    setEnterAnim(enterAnim ?: R.anim.slide_in_right)
    setExitAnim(exitAnim ?: R.anim.slide_out_left)
    setPopEnterAnim(popEnterAnim ?: R.anim.slide_in_left)
    setPopExitAnim(popExitAnim ?: R.anim.slide_out_right)
}.build())

/**
 * The action runs without arguments unless a Bundle is passed, and its animation fallbacks match
 * the NavDirections overload.
 */
fun NavController.navigateWithAnim(
    actionId: Int,
    args: Bundle? = null,
    enterAnim: Int? = null,
    exitAnim: Int? = null,
    popEnterAnim: Int? = null,
    popExitAnim: Int? = null
) = navigate(actionId, args, NavOptions.Builder().apply {
    setEnterAnim(enterAnim ?: R.anim.slide_in_right)
    setExitAnim(exitAnim ?: R.anim.slide_out_left)
    setPopEnterAnim(popEnterAnim ?: R.anim.slide_in_left)
    setPopExitAnim(popExitAnim ?: R.anim.slide_out_right)
}.build())
