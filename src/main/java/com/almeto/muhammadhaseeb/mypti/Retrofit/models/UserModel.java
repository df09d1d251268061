package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

/**
 * The user part of a poll answer or a speak-up message.
 */
public class UserModel {

    public String UserID;
    public String UserName;

    public UserModel(String userID, String userName) {
        UserID = userID;
        UserName = userName;
    }
}
