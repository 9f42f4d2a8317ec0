package com.zendadex.hipushcoresdk.interfaces;

/**
 * Asynchronous result callback of the older SDK: the server's reply body as text, or a failure
 * message with its HTTP status (-1 when no response came back).
 */
public interface ResponseHandler {
    void onSuccess(String response);
    void onFailure(String error, int statusCode);
}
