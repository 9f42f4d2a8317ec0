/*
 * Concrete list type that lets Gson read a top-level JSON array of road-city items.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

class GetKMPTRoadCityResponse : ArrayList<GetKMPTRoadCityResponseItem>()
