/*
 * Holds the same four public fields as PublicPollRequestModel, with only the default constructor
 * and no accessors.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

public class PublicPollResponseModel {

    public UserModel User;
    public String MemberID;
    public int PublicPollId;
    public String Answer;

}
