/*
 * A plain mutable bean of four private Strings, each null until its setter is called, and nothing
 * here validates or transforms them. userName and inputUserName are separate fields, and nothing
 * in the class keeps them in step.
 */
package com.almeto.muhammadhaseeb.mypti.models.importDataModels;

/**
 * A coordinator account as the AppUser table keeps it for offline login.
 */
public class User {

    private String userID;
    private String userName;
    private String inputUserName;
    private String password;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInputUserName() {
        return inputUserName;
    }

    public void setInputUserName(String inputUserName) {
        this.inputUserName = inputUserName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
