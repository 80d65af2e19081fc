package com.jalvadex.api.sdk;

/**
 * Failure of an open API call, with its error code.
 */
public class OpenApiException extends Exception {
    private int errorCode;

    /**
     * invoke uses -1 for all local and transport failures.
     */
    public OpenApiException(int errorCode, String msg){
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode(){ return errorCode; }
}
