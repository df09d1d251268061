/*
 * Holds one username and password pair, set once by the constructor; there are no setters, so
 * other credentials need a new object.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

/**
 * The typed credentials of a coordinator login.
 */
public class LoginRequestModel {

    private String username;
    private String password;

    public LoginRequestModel(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
