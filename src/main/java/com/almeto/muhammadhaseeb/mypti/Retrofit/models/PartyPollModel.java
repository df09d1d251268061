/*
 * Carries one party poll question and its identifier as public String fields that the constructors
 * and accessors read and write directly.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

public class PartyPollModel {

    public String Question;
    public String PartyPollId;

    public PartyPollModel() {

    }

    /**
     * The poll ID is a String here but an int in PartyPollRequestModel, so it must be converted
     * before a request is built.
     */
    public PartyPollModel(String question, String partyPollId) {
        Question = question;
        PartyPollId = partyPollId;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getPartyPollId() {
        return PartyPollId;
    }

    public void setPartyPollId(String partyPollId) {
        PartyPollId = partyPollId;
    }
}
