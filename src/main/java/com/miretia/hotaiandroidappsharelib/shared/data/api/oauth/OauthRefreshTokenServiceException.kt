/*
 * An exception that carries only an error message, named for refresh-token service failures.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

class OauthRefreshTokenServiceException(errorText: String): Exception(errorText)
