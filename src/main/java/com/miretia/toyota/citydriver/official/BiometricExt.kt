package com.miretia.toyota.citydriver.official

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A prompt whose success runs [onSucceeded] on the main thread; errors and failed scans leave
 * the screen as it is, so the password stays the other way in.
 */
fun createBiometricPrompt(
    context: Context,
    fragment: Fragment,
    onSucceeded: () -> Unit
): BiometricPrompt = BiometricPrompt(
    fragment,
    ContextCompat.getMainExecutor(context),
    object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onSucceeded()
        }
    }
)

fun createPromptInfo(title: String, negativeButtonText: String): BiometricPrompt.PromptInfo =
    BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setNegativeButtonText(negativeButtonText)
        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        .build()

/**
 * Shows the prompt only when the device can check a biometric now.
 */
fun tryBiometricAuthentication(
    fragment: Fragment,
    biometricPrompt: BiometricPrompt,
    promptInfo: BiometricPrompt.PromptInfo
) {
    val canAuthenticate = BiometricManager.from(fragment.requireContext())
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
    if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
        biometricPrompt.authenticate(promptInfo)
    }
}
