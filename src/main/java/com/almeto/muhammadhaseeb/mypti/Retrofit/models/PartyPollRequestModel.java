/*
 * Bundles one answer to a party poll with the user and member who gave it. The fields are public
 * and are set either by the four-argument constructor or one by one after the empty constructor.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

public class PartyPollRequestModel {

    public UserModel User;
    public String MemberID;
    /**
     * PartyPollId is an int, so a String ID from PartyPollModel needs converting. For example,
     * Integer.parseInt("12") gives 12, and non-numeric text throws NumberFormatException.
     */
    public int PartyPollId;
    public String Answer;

    /**
     * This constructor leaves User, MemberID and Answer null and PartyPollId at zero, so a zero ID
     * cannot be told apart from one that was never set.
     */
    public PartyPollRequestModel() {

    }

    public PartyPollRequestModel(UserModel user, String memberID, int partyPollId, String answer) {
        User = user;
        MemberID = memberID;
        PartyPollId = partyPollId;
        Answer = answer;
    }

    public UserModel getUser() {
        return User;
    }

    public void setUser(UserModel user) {
        User = user;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    public int getPartyPollId() {
        return PartyPollId;
    }

    public void setPartyPollId(int partyPollId) {
        PartyPollId = partyPollId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
