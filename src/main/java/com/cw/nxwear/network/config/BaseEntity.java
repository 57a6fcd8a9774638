/*
 * Gson fills this generic wrapper from each server reply. isSuccess is true only for code 200, and
 * GeneralObserver passes data on to onSuccess only in that case, sending every other reply to
 * onCodeError.
 */
package com.cw.nxwear.network.config;

/**
 * 服务器返回的统一结构: code, msg, data
 */
public class BaseEntity<T> {
    /**
     * 成功的返回码
     */
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
