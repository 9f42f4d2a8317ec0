/*
 * Holds the debug flag that controls stack-trace printing when a reply fails to parse, together
 * with a url string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan

class LoanApiConfig(val debug: Boolean, val url: String)
