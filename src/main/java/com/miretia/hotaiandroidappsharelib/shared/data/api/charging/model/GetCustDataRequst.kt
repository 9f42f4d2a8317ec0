/*
 * Declares no properties or members, so it carries no request data.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

class GetCustDataRequst
