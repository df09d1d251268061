/*
 * Gson fills these public fields from the login answer by exact name, casing included, since there
 * is no @SerializedName; the getters only read them.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

/**
 * The coordinator that matched a login.
 */
public class LoginResponseModel {

    public String UserID;
    public String UserName;
    public boolean IsActive;

    public boolean isActive() {
        return IsActive;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }
}
