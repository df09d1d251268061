/*
 * Gson writes the three public fields under their exact names as the body of
 * ApiInterface.speakUpMessage, and the constructor only copies its arguments.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

/**
 * One feedback message with its sender.
 */
public class SpeakupMessageRequestModel {

    public UserModel User;
    public String Message;
    public String MembershipID;

    public SpeakupMessageRequestModel(UserModel user, String message, String membershipID) {
        User = user;
        Message = message;
        MembershipID = membershipID;
    }
}
