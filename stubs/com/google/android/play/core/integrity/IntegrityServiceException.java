// Stand-in for the Play Integrity API's failure: an error code and its message.
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends Exception {
    public final int errorCode;

    public IntegrityServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
