/*
 * Receives one request's outcome: the body text, or an error text.
 */
package com.dralenix.study.network.apiInterface;

public interface CommonOkhttpReqListener {

    void onSuccess(String response);

    void onError(String error);
}
