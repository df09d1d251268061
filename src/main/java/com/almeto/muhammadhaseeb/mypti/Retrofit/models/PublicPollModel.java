/*
 * Carries one public poll question and its identifier as public String fields, readable directly
 * or through the accessors.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

public class PublicPollModel {

    public String Question;
    public String PublicPollId;

    public PublicPollModel() {

    }

    /**
     * The ID stays a String here, while PublicPollRequestModel expects an int, so callers convert
     * it when they build a request.
     */
    public PublicPollModel(String question, String publicPollId) {
        Question = question;
        PublicPollId = publicPollId;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getPublicPollId() {
        return PublicPollId;
    }

    public void setPublicPollId(String publicPollId) {
        PublicPollId = publicPollId;
    }
}
