package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

/**
 * A member profile as the server returns it after a membership check or a registration. Result
 * and Message are used by registration only: Message carries the code of a refusal.
 */
public class RegisterationResponseModel {

    public boolean Result;
    public String Message;
    public boolean IsExpired;
    public boolean IsActive;
    public String MembershipID;
    public String MemberName;
    public String MembershipExpiryDate;
    public String MemberType;
    public String ImageBinary;
    public String City;
    public String MemberSince;
    public String Constituency;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isExpired() {
        return IsExpired;
    }

    public boolean isActive() {
        return IsActive;
    }

    public String getMembershipID() {
        return MembershipID;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getMembershipExpiryDate() {
        return MembershipExpiryDate;
    }

    public String getMemberType() {
        return MemberType;
    }

    public String getImageBinary() {
        return ImageBinary;
    }

    public String getCity() {
        return City;
    }

    public String getMemberSince() {
        return MemberSince;
    }

    public String getConstituency() {
        return Constituency;
    }
}
