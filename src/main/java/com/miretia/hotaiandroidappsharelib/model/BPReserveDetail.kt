/*
 * Holds the details of a booking: the appointment date, the dealer and factory with their contact,
 * the vehicle plate, insurance data and help type. Every field is nullable, and the class is
 * Serializable.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable
import java.util.Date

data class BPReserveDetail(
    val appointmentDate: Date?,
    val dealerCode: String?,
    val factoryCode: String?,
    val dealerName: String?,
    val factoryName: String?,
    val factoryContact: String?,
    val factoryAddress: String?,
    val bpEvaNo: String?,
    val contactPerson: String?,
    val contactNumber: String?,
    val licensePlateNumber: String?,
    val insurType: String?,
    val insuranceCompany: String?,
    val insuranceNo: String?,
    val helpType: String?
) : Serializable
