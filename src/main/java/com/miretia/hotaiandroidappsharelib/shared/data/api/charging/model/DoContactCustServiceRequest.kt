/*
 * Declares an empty request type, so Gson serializes it as an empty JSON object.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

class DoContactCustServiceRequest
