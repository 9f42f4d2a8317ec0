/*
 * Concrete list type that lets Gson read a top-level JSON array of node items.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

class GetKMPTNodeResponse : ArrayList<GetKMPTNodeResponseItem>()
