package com.renrizo.brainpower.gsonmodel;

/**
 * Every backend reply carries its status in the body: error_code (200, 400, 500, ...) and
 * error_msg.
 */
public class BaseResponse {
    /**
     * Filled from error_code through the underscore naming policy in APIs.
     */
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
