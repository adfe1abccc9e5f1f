package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * Answer envelope {"code":200,"msg":"...","data":...}. Only code 200 reaches onNext; any other
 * code is turned into an ApiException by CustomGsonConverterFactory.
 */
public class BaseDataEntity<T> implements Serializable {

    private int code;//返回码

    private String msg;//返回信息

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
