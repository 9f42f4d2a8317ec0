/*
 * Gives a list of QueryRoadLinkItem entries a concrete class of its own.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

class QueryRoadLink: ArrayList<QueryRoadLinkItem>()
