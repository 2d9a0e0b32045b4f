/*
 * Exception that carries a numeric status code alongside a message built from the code and
 * response text.
 */
package com.product.base.network.exception;

import java.io.IOException;

import androidx.annotation.Keep;

@Keep
public class StatusCodeException extends IOException {
    private int mStatusCode;

    public StatusCodeException(int statusCode, String response) {
        // The message joins both values, e.g. status 404 gives "status error: 404: " followed by
        // the response.
        super("status error: " + statusCode + ": " + response);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
