/*
 * Gson TypeToken capturing the PointErrorTextModel type so Gson can deserialize JSON into it.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.PointErrorTextModel

private class DefaultPaymentApiServiceApiErrorStrTypeToken : TypeToken<PointErrorTextModel>()
