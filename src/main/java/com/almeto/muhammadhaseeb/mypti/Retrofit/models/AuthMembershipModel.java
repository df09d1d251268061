/*
 * Holds a single expiry date as text through one getter and setter, and never parses or validates
 * it.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

public class AuthMembershipModel {

    private String ExpiryDate;

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

}
