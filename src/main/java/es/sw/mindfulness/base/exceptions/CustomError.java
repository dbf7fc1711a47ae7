package es.sw.mindfulness.base.exceptions;

/**
 * The code and message that a delegate makes of a DefaultException, for Callback.error.
 */
public class CustomError {

    private String mCode;
    private String mMessage;

    public CustomError(String code, String message) {
        this.mCode = code;
        this.mMessage = message;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
