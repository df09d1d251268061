package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

/**
 * The server's answer to a submission: Result true when accepted, otherwise Message carries a
 * code ("1" or "2").
 */
public class CustomResponseModel {

    public boolean Result;
    public String Message;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }
}
