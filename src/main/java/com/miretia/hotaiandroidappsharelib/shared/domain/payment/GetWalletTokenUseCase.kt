/*
 * Fetches a wallet token as a ByteArray, keeping at most one fetch per instance by tracking the
 * last launched Job. Each execute cancels the previous Job, launches a new one in its own
 * CoroutineScope on the dispatcher, and waits for it. Errors from the repository are captured
 * inside the Job and rethrown as PaymentApiServiceException. cancelCurrentJob lets a caller stop
 * the fetch from outside.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.PaymentApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request.GetWalletTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Call Get wallet token API from remote data source
 */
class GetWalletTokenUseCase(
    private val repository: PaymentRepository,
    private val dispatcher: CoroutineDispatcher) : UseCase<GetWalletTokenRequest, ByteArray>(dispatcher) {

    /**
     * Last launched fetch. It is shared by execute and cancelCurrentJob, and replaced on each new
     * fetch.
     */
    private var currentJob: Job? = null
    /**
     * Guards the fetch section and is reset in finally, so it is false again after every completed
     * or failed call.
     */
    private val isRunning = AtomicBoolean(false)

    override suspend fun execute(parameters: GetWalletTokenRequest): ByteArray {
        // 取消任何正在執行的操作
        currentJob?.cancel()
        // The cancelled fetch no longer runs, so this call may start its own.
        isRunning.set(false)

        // 檢查是否正在執行
        if (isRunning.compareAndSet(false, true)) {
            // The result starts as an empty array; if the Job is cancelled before the repository
            // returns, join still returns normally and this empty array is the result.
            return try {
                var result = ByteArray(0)
                var error: Exception? = null
                // The Job runs in a fresh CoroutineScope, not as a child of the caller, so
                // cancelling the caller does not cancel it by itself.
                currentJob = CoroutineScope(dispatcher).launch {
                    try {
                        result = repository.getWalletToken(parameters)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // join only throws when the caller itself is cancelled, and that case goes to the
                // CancellationException branch below.
                currentJob?.join()
                // A repository error captured in the Job is rethrown here and then wrapped by the
                // Exception branch below.
                error?.let { throw it }
                result
            } catch (e: CancellationException) {
                // The Job is cancelled explicitly because its separate scope does not follow the
                // caller's cancellation.
                currentJob?.cancel()
                throw e
            } catch (e: Exception) {
                // toString on a null message gives the text "null", so the new exception always
                // has a message.
                throw PaymentApiServiceException(e.message.toString())
            } finally {
                isRunning.set(false)
            }
        } else {
            // A call made while another is starting its fetch returns an empty array instead of
            // waiting.
            return ByteArray(0)
        }
    }

    /**
     * Cancelling makes a waiting execute resume from join and return whatever result holds, which
     * is the empty array if the fetch had not finished.
     */
    fun cancelCurrentJob() {
        currentJob?.cancel()
    }
}
