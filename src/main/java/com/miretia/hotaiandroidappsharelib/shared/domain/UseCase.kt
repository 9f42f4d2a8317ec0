/*
 * Base for single-shot operations: calling the object runs the subclass's execute on the injected
 * dispatcher and returns its outcome as a Result rather than throwing.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain

import com.miretia.hotaiandroidappsharelib.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

// 只是單發的事件決議
// 需要access repo的資料
// 業務邏輯
abstract class UseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(parameters: P): Result<R> {
        return try {
            withContext(coroutineDispatcher) {
                execute(parameters).let { result ->
                    Result.Success(result)
                }
            }
        } catch (e: Exception) {
            // Any failure of execute is logged and handed back as Result.Error
            Timber.d(e)
            Result.Error(e)
        }
    }

    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: P): R
}
