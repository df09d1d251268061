/*
 * Bundles one answer to a public poll with the user and member who gave it. The fields are public
 * and are filled by the four-argument constructor or one by one after the empty one.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

public class PublicPollRequestModel {

    public UserModel User;
    public String MemberID;
    /**
     * PublicPollId is an int, so a String ID from PublicPollModel must be parsed. For example, "7"
     * becomes 7, while non-numeric text throws NumberFormatException.
     */
    public int PublicPollId;
    public String Answer;

    /**
     * This constructor leaves User, MemberID and Answer null and PublicPollId at zero, so a zero
     * ID looks the same as an unset one.
     */
    public PublicPollRequestModel() {

    }

    public PublicPollRequestModel(UserModel user, String memberID, int publicPollId, String answer) {
        User = user;
        MemberID = memberID;
        PublicPollId = publicPollId;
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

    public int getPublicPollId() {
        return PublicPollId;
    }

    public void setPublicPollId(int publicPollId) {
        PublicPollId = publicPollId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
