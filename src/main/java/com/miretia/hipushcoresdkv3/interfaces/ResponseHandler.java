/*
 * Callback for async results: a value, or a failure message and code.
 */
package com.miretia.hipushcoresdkv3.interfaces;

public interface ResponseHandler<T> {
    void onSuccess(T message);
    void onFailure(String message, int code);
}
