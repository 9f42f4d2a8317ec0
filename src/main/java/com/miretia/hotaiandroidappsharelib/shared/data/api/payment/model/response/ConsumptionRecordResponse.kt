/*
 * Subclass of ArrayList, so Gson can parse a top-level JSON array straight into typed items.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import java.util.ArrayList

class ConsumptionRecordResponse(
) : ArrayList<ConsumptionRecordResponseItem>()
