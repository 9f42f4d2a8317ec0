/*
 * Gson target type for a JSON array whose elements are parsed as GetUnReadResponseItem.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.lexus.iservice.model

class GetUnReadResponse : ArrayList<GetUnReadResponseItem>()
