/*
 * Holds no properties, so an instance carries no request parameters at all.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

class GetDntInvoiceListRequest
