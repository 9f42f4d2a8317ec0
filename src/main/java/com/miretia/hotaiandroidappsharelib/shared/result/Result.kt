package com.miretia.hotaiandroidappsharelib.shared.result

/**
 * What a use case hands back: its data, or the exception that stopped it.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}

/**
 * The data of a success; null for an error.
 */
fun <T> Result<T>.getData(): T? = (this as? Result.Success)?.data

@JvmName("getDataOf")
fun <T> getData(result: Result<T>): T? = result.getData()
