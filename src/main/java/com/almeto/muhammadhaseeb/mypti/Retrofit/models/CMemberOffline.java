/*
 * Holds one member record as plain mutable fields, each with a getter and setter that only store
 * and return values. Identity, personal, location, availability and card-handling details are all
 * Strings, so dates, times and IDs stay as text and are never parsed or checked here. The
 * volunteer-interest flags are primitive booleans. Callers fill the record through the setters and
 * read it back through the getters, and no method depends on another or on call order.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

/**
 * Only the implicit no-argument constructor exists, so every String field starts null and every
 * boolean false until set. Code reading a fresh instance must handle those defaults.
 */
public class CMemberOffline {

    /**
     * Id, UserId, MemberID and the region IDs are separate fields, and no setter keeps any two of
     * them in step, so updating one leaves the others unchanged.
     */
    private String Id;
    private String FullName;
    private String UserId;
    private String CategoryId;
    private String Gender;
    private String ClanID;
    private String CasteID;
    private String SubCaste;
    private String MobileNumber;
    private String EmailId;
    /**
     * DateOfBirth, like CreationDate, LastEditDate and ValidTill below, is free text with no
     * enforced format. Comparing or sorting these values requires the caller to parse them in
     * whatever format the data source used.
     */
    private String DateOfBirth;
    private String ResCountry;
    private String City;
    private String Occupation;
    private String Study;
    private String DisplayPicPath;
    private String Village;
    private String DivisionID;
    private String NationalID;
    private String ProvincialID;
    private String ReferenceMC;
    private String Address;
    private String Language;
    private String CreationDate;
    private String CreatedBy;
    private String LastEditDate;
    private String LastEditBY;
    /**
     * DaysAvailability, TimeAvalibility, StartTime and EndTime are unrelated Strings, and nothing
     * checks that StartTime comes before EndTime or that they agree with TimeAvalibility.
     */
    private String DaysAvailability;
    /**
     * The spelling TimeAvalibility, like IsRegistingVoters and LagislativeID, is the same in the
     * field, getter and setter. With no serialization annotations, any mapper that matches on
     * names sees exactly these spellings, so correcting one changes that external name.
     */
    private String TimeAvalibility;
    private String StartTime;
    private String EndTime;
    private String Comments;
    private String GovernmentID;
    /**
     * These flags are primitive booleans, so an absent value cannot be told apart from an explicit
     * false, and both read back as false. IsTrainingVolunteers, declared further down, behaves the
     * same way.
     */
    private boolean IsDonatingMoney;
    private boolean IsVolunteerRecruitment;
    private boolean IsFundRaising;
    private boolean IsRegistingVoters;
    private boolean IsITTechSupport;
    private boolean IsDataEntry;
    private boolean IsBackOfficeSupport;
    private String ValidTill;
    /**
     * imageBinary, userEncodedImage, image and DisplayPicPath are independent image-related
     * fields. Setting one never fills or clears another, so code that shows or sends a picture
     * must read the field its source actually populated.
     */
    private String imageBinary;
    private String userEncodedImage;
    private String MemberID;
    private String DistrictID;
    private String Constituency;
    private String image;
    private String ProvinceId;
    private boolean IsTrainingVolunteers;
    private String Religion;


    /**
     * Each getter returns the stored reference as-is. Each setter assigns it without copying,
     * trimming or null checks, so an empty string and null stay distinct.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getClanID() {
        return ClanID;
    }

    public void setClanID(String clanID) {
        ClanID = clanID;
    }

    public String getCasteID() {
        return CasteID;
    }

    public void setCasteID(String casteID) {
        CasteID = casteID;
    }

    public String getSubCaste() {
        return SubCaste;
    }

    public void setSubCaste(String subCaste) {
        SubCaste = subCaste;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getResCountry() {
        return ResCountry;
    }

    public void setResCountry(String resCountry) {
        ResCountry = resCountry;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public String getStudy() {
        return Study;
    }

    public void setStudy(String study) {
        Study = study;
    }

    public String getDisplayPicPath() {
        return DisplayPicPath;
    }

    public void setDisplayPicPath(String displayPicPath) {
        DisplayPicPath = displayPicPath;
    }

    public String getVillage() {
        return Village;
    }

    public void setVillage(String village) {
        Village = village;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getNationalID() {
        return NationalID;
    }

    public void setNationalID(String nationalID) {
        NationalID = nationalID;
    }

    public String getProvincialID() {
        return ProvincialID;
    }

    public void setProvincialID(String provincialID) {
        ProvincialID = provincialID;
    }

    public String getReferenceMC() {
        return ReferenceMC;
    }

    public void setReferenceMC(String referenceMC) {
        ReferenceMC = referenceMC;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(String lastEditDate) {
        LastEditDate = lastEditDate;
    }

    public String getLastEditBY() {
        return LastEditBY;
    }

    public void setLastEditBY(String lastEditBY) {
        LastEditBY = lastEditBY;
    }

    public String getDaysAvailability() {
        return DaysAvailability;
    }

    public void setDaysAvailability(String daysAvailability) {
        DaysAvailability = daysAvailability;
    }

    public String getTimeAvalibility() {
        return TimeAvalibility;
    }

    public void setTimeAvalibility(String timeAvalibility) {
        TimeAvalibility = timeAvalibility;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getGovernmentID() {
        return GovernmentID;
    }

    public void setGovernmentID(String governmentID) {
        GovernmentID = governmentID;
    }

    /**
     * Returns false both when the flag was explicitly cleared and when it was never set.
     */
    public boolean getIsDonatingMoney() {
        return IsDonatingMoney;
    }

    public void setIsDonatingMoney(boolean isDonatingMoney) {
        IsDonatingMoney = isDonatingMoney;
    }

    public boolean getIsVolunteerRecruitment() {
        return IsVolunteerRecruitment;
    }

    public void setIsVolunteerRecruitment(boolean isVolunteerRecruitment) {
        IsVolunteerRecruitment = isVolunteerRecruitment;
    }

    public boolean getIsFundRaising() {
        return IsFundRaising;
    }

    public void setIsFundRaising(boolean isFundRaising) {
        IsFundRaising = isFundRaising;
    }

    public boolean getIsRegistingVoters() {
        return IsRegistingVoters;
    }

    public void setIsRegistingVoters(boolean isRegistingVoters) {
        IsRegistingVoters = isRegistingVoters;
    }

    public boolean getIsITTechSupport() {
        return IsITTechSupport;
    }

    public void setIsITTechSupport(boolean isITTechSupport) {
        IsITTechSupport = isITTechSupport;
    }

    public boolean getIsDataEntry() {
        return IsDataEntry;
    }

    public void setIsDataEntry(boolean isDataEntry) {
        IsDataEntry = isDataEntry;
    }

    public boolean getIsBackOfficeSupport() {
        return IsBackOfficeSupport;
    }

    public void setIsBackOfficeSupport(boolean isBackOfficeSupport) {
        IsBackOfficeSupport = isBackOfficeSupport;
    }

    public String getValidTill() {
        return ValidTill;
    }

    public void setValidTill(String validTill) {
        ValidTill = validTill;
    }

    public String getImageBinary() {
        return imageBinary;
    }

    /**
     * The parameter has the field's exact name, so this. is required. A bare assignment would set
     * the parameter to itself and leave the field unchanged.
     */
    public void setImageBinary(String imageBinary) {
        this.imageBinary = imageBinary;
    }

    public String getUserEncodedImage() {
        return userEncodedImage;
    }

    public void setUserEncodedImage(String userEncodedImage) {
        this.userEncodedImage = userEncodedImage;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        DistrictID = districtID;
    }

    public String getConstituency() {
        return Constituency;
    }

    public void setConstituency(String constituency) {
        Constituency = constituency;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public boolean getIsTrainingVolunteers() {
        return IsTrainingVolunteers;
    }

    public void setIsTrainingVolunteers(boolean isTrainingVolunteers) {
        IsTrainingVolunteers = isTrainingVolunteers;
    }

    public String getReligion() {
        return Religion;
    }

    public void setReligion(String religion) {
        Religion = religion;
    }


    /**
     * CardPrint and Carddispatch are Strings rather than booleans, so whatever marks a card's
     * state is text that this class stores but never interprets.
     */
    private String CardPrint;
    private String Carddispatch;
    private String DispatchTo;
    private String AdminComment;

    public String getCardPrint() {
        return CardPrint;
    }

    public void setCardPrint(String cardPrint) {
        CardPrint = cardPrint;
    }

    public String getCarddispatch() {
        return Carddispatch;
    }

    public void setCarddispatch(String carddispatch) {
        Carddispatch = carddispatch;
    }

    public String getDispatchTo() {
        return DispatchTo;
    }

    public void setDispatchTo(String dispatchTo) {
        DispatchTo = dispatchTo;
    }

    public String getAdminComment() {
        return AdminComment;
    }

    public void setAdminComment(String adminComment) {
        AdminComment = adminComment;
    }

    private String LagislativeID;

    public String getLagislativeID() {
        return LagislativeID;
    }

    public void setLagislativeID(String lagislativeID) {
        LagislativeID = lagislativeID;
    }


    /**
     * isExported is a String, unlike the boolean Is-prefixed flags, so it can hold null or any
     * text. Checks against it must compare text rather than test a truth value.
     */
    private String isExported;

    public String getIsExported() {
        return isExported;
    }

    public void setIsExported(String isExported) {
        this.isExported = isExported;
    }
}
