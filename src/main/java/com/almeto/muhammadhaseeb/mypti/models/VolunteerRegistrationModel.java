/*
 * Carries one volunteer registration as public fields that Gson writes under their exact names
 * when ApiInterface.registerVolunteer sends it. Text fields are stored as given, with no checks,
 * and each of the eight boolean flags holds one yes-or-no choice. Accessor names do not always
 * match the fields. Gson uses field names, so renaming an accessor never changes the JSON, while
 * renaming a field does.
 */
package com.almeto.muhammadhaseeb.mypti.models;

/**
 * A volunteer registration as the form fills it; sent to the server as JSON, or stored in
 * Members offline.
 */
public class VolunteerRegistrationModel {
    /**
     * Spelled UserId, not UserID as in MemberRegistrationModel, and the area IDs below end in Id,
     * so the JSON keys of the two registrations differ accordingly.
     */
    public String UserId;
    public String CategoryID;
    public String FullName;
    public String Gender;
    public String Address;
    public String Country;
    public String City;
    /**
     * Area IDs are Strings, so a numeric ID from ProvinceModel or District must be written as text
     * first.
     */
    public String ProvinceId;
    public String DistrictId;
    public String DivisionId;
    public String Dob;
    public String MobileNo;
    public String Email;
    public String Cnic;
    public String Language;
    /**
     * One String holds all the available days, with no format or separator enforced here.
     */
    public String DaysAvailability;
    /**
     * StartTime and EndTime are free text; a value such as AppModel.timePicker writes, like 09:30
     * AM, is stored as is.
     */
    public String StartTime;
    public String EndTime;
    public String Comments;
    /**
     * Primitive booleans default to false and can never be null, so Gson always sends all eight,
     * with an unticked choice going out as false.
     */
    public boolean IsDonatingMoney;
    public boolean IsVolunteerRecruitment;
    public boolean IsFundRaising;
    /**
     * The JSON key is this field name exactly as written, while its accessors are
     * isRegisteringVoters and setRegisteringVoters.
     */
    public boolean IsRegistingVoters;
    public boolean IsITTechSupport;
    public boolean IsTrainingVolunteers;
    public boolean IsDataEntry;
    public boolean IsBackOfficeSupport;
    public String ExpiryDate;
    public String CreatedBy;

    public String getUserid() {
        return UserId;
    }

    public void setUserid(String userid) {
        this.UserId = userid;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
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

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        this.ProvinceId = provinceId;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        this.DistrictId = districtId;
    }

    public String getDivisionId() {
        return DivisionId;
    }

    public void setDivisionId(String divisionId) {
        this.DivisionId = divisionId;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String dob) {
        this.Dob = dob;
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

    public String getCnic() {
        return Cnic;
    }

    public void setCnic(String cnic) {
        this.Cnic = cnic;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        this.Language = language;
    }

    public String getDaysAvailability() {
        return DaysAvailability;
    }

    public void setDaysAvailability(String daysAvailability) {
        this.DaysAvailability = daysAvailability;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        this.StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        this.EndTime = endTime;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        this.Comments = comments;
    }

    public boolean isDonatingMoney() {
        return IsDonatingMoney;
    }

    public void setDonatingMoney(boolean donatingMoney) {
        this.IsDonatingMoney = donatingMoney;
    }

    public boolean isVolunteerRecruitment() {
        return IsVolunteerRecruitment;
    }

    public void setVolunteerRecruitment(boolean volunteerRecruitment) {
        this.IsVolunteerRecruitment = volunteerRecruitment;
    }

    /**
     * isFundraising and setFundraising work on IsFundRaising, just as isITSupport works on
     * IsITTechSupport, and the accessor name has no effect on the JSON key.
     */
    public boolean isFundraising() {
        return IsFundRaising;
    }

    public void setFundraising(boolean fundraising) {
        this.IsFundRaising = fundraising;
    }

    public boolean isRegisteringVoters() {
        return IsRegistingVoters;
    }

    public void setRegisteringVoters(boolean registeringVoters) {
        this.IsRegistingVoters = registeringVoters;
    }

    public boolean isITSupport() {
        return IsITTechSupport;
    }

    public void setITSupport(boolean iTSupport) {
        this.IsITTechSupport = iTSupport;
    }

    public boolean isTrainingVolunteers() {
        return IsTrainingVolunteers;
    }

    public void setTrainingVolunteers(boolean trainingVolunteers) {
        this.IsTrainingVolunteers = trainingVolunteers;
    }

    public boolean isDataEntry() {
        return IsDataEntry;
    }

    public void setDataEntry(boolean dataEntry) {
        this.IsDataEntry = dataEntry;
    }

    public boolean isBackOfficeSupport() {
        return IsBackOfficeSupport;
    }

    public void setBackOfficeSupport(boolean backOfficeSupport) {
        this.IsBackOfficeSupport = backOfficeSupport;
    }

    /**
     * ExpiryDate and CreatedBy can be set but not read through methods, and Gson still sends them
     * because it reads fields directly.
     */
    public void setExpiryDate(String expiryDate) {
        this.ExpiryDate = expiryDate;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }
}
