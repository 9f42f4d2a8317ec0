/*
 * Declares the suspend contract for car authorization. It covers listing cars, listing the
 * accounts bound to a license number, updating owner data, and binding or unbinding a car, and
 * each call returns a model result.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.BindAccount
import com.miretia.hotaiandroidappsharelib.model.BindCarParameter
import com.miretia.hotaiandroidappsharelib.model.BindCarResult
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.UnbindCarResult
import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataParameter
import com.miretia.hotaiandroidappsharelib.model.UpdateCarOwnerDataResult

interface CarAuthorizeRepository {
    /**
     * isAll defaults to false, so a bare getCarList() call passes isAll as false.
     */
    suspend fun getCarList(isAll: Boolean = false): List<Car>
    suspend fun getBindAccountList(licenseNumber: String): List<BindAccount>
    suspend fun updateCarOwnerData(data: UpdateCarOwnerDataParameter): UpdateCarOwnerDataResult
    suspend fun bindCar(parameter: BindCarParameter): BindCarResult
    suspend fun unBindCar(carNumber: String): UnbindCarResult
}
