package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** A Volley error carrying the error code and message a server answered with (YGServerError, CommonServerError). */
public abstract class CodedServerError extends VolleyError {
    private int errorCode;
    private String message;

    public CodedServerError() {
    }

    public CodedServerError(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
