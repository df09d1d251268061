/*
 * Carries one member registration as public String fields, which Gson writes under their exact
 * names, casing included, when ApiInterface.registerMember sends it. Nothing is checked or
 * converted here, and the getters and setters only read and write the fields. Gson leaves out
 * fields that are still null, so an unset field is absent from the JSON, while an empty string is
 * sent as "".
 */
package com.almeto.muhammadhaseeb.mypti.models;

/**
 * A member registration as the form fills it; sent to the server as JSON, or stored in Members
 * offline. All IDs are Strings, empty where the form does not use them.
 */
public class MemberRegistrationModel {
    public String UserID;
    public String CategoryID;
    public String FullName;
    public String Gender;
    /**
     * ClanID is a String, so an int ID such as CasteModel's must be turned into text first, 12
     * becoming "12".
     */
    public String ClanID;
    public String Cnic;
    public String Religion;
    public String MobileNo;
    public String Email;
    /**
     * Free text, with no date format enforced here.
     */
    public String Dob;
    public String Country;
    public String City;
    /**
     * These area IDs are Strings although ProvinceModel and District hold numeric IDs, so a
     * numeric ID must be written as text before it is stored here.
     */
    public String ProvinceID;
    public String DistrictID;
    public String DivisionID;
    /**
     * NationalSeatModel and ProvincialSeatModel hold int IDs, while LagestiveSeatModel already
     * holds a String one.
     */
    public String NationalID;
    public String ProvincialID;
    public String LagestiveID;
    public String Occupation;
    public String Qualification;
    public String Reference;
    /**
     * A String field, so a picture must already be encoded as text, such as Base64, before it is
     * set.
     */
    public String ImageBinary;
    /**
     * Not computed here: it stays null unless a caller sets it, for example from
     * AppModel.getExpiryDateTime, which gives the date one year from today.
     */
    public String ExpiryDate;
    /**
     * CreatedBy has a setter but no getter, and Gson reads fields directly, so it is still sent.
     */
    public String CreatedBy;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        this.CategoryID = categoryID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        this.FullName = fullName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    public String getClanID() {
        return ClanID;
    }

    public void setClanID(String clanID) {
        this.ClanID = clanID;
    }

    public String getCnic() {
        return Cnic;
    }

    public void setCnic(String cnic) {
        this.Cnic = cnic;
    }

    public String getReligion() {
        return Religion;
    }

    public void setReligion(String religion) {
        this.Religion = religion;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.MobileNo = mobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String dob) {
        this.Dob = dob;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String provinceID) {
        this.ProvinceID = provinceID;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        this.DistrictID = districtID;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        this.DivisionID = divisionID;
    }

    public String getNationalID() {
        return NationalID;
    }

    public void setNationalID(String nationalID) {
        this.NationalID = nationalID;
    }

    public String getProvincialID() {
        return ProvincialID;
    }

    public void setProvincialID(String provincialID) {
        this.ProvincialID = provincialID;
    }

    public String getLagestiveID() {
        return LagestiveID;
    }

    public void setLagestiveID(String lagestiveID) {
        this.LagestiveID = lagestiveID;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        this.Occupation = occupation;
    }

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        this.Qualification = qualification;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String reference) {
        this.Reference = reference;
    }

    public String getImageBinary() {
        return ImageBinary;
    }

    public void setImageBinary(String imageBinary) {
        this.ImageBinary = imageBinary;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.ExpiryDate = expiryDate;
    }

    /**
     * The only method that writes CreatedBy, and nothing in this class reads it back.
     */
    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }
}
