package com.miretia.hotaiandroidappsharelib.shared.domain

import com.miretia.hotaiandroidappsharelib.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * A FlowUseCase object to collect a lists of results in a use case
 *
 * Exceptions thrown upstream are emitted as [Result.Error]; to intercept them earlier add catch on the operator chain in execute fun
 *
 * @param <P> the type of parameter that will be passed to this use case.
 * @param <R> the type of return data that will be returned after running this use case.
 */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * catch wraps every Throwable, Errors included, in Exception and emits it as Result.Error,
     * which ends the flow. flowOn moves execute and catch onto the dispatcher, while collection
     * stays in the caller's context.
     */
    operator fun invoke(parameters: P): Flow<Result<R>> = execute(parameters)
        .catch { e -> emit(Result.Error(Exception(e))) }
        .flowOn(coroutineDispatcher)

    /**
     * Implementations return a flow of Result values. Exceptions they do not catch reach invoke's
     * catch.
     */
    protected abstract fun execute(parameters: P): Flow<Result<R>>
}
