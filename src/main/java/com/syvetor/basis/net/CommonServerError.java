package com.syvetor.basis.net;

import com.talratra.guang.base.net.CodedServerError;

/** A failure reply of the result-status servers: the status, the error code, its message and the raw reply. */
public class CommonServerError extends CodedServerError {
    private int status;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String message) {
        super(message);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
