package com.selbedex.ddwmerchant.exception;

/**
 * A server answer whose code is not ApiConstants.RESULT_CODE_SUCCESS. Unchecked, and not an
 * IOException, so BaseSubscriber tells it apart from network errors.
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
