/*
 * Concrete list type that lets Gson read a top-level JSON array of camera items.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

class GetKMPTCameraResponse : ArrayList<GetKMPTCameraResponseItem>()
