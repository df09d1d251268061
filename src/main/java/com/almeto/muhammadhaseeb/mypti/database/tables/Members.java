/*
 * Defines the Members table: its column names, the CREATE statement DatabaseStruct runs, and two
 * selects used against it. Every column is TEXT except the auto-incremented Id and CreationDate,
 * which SQLite stamps on insert. The export select returns rows whose isExported is '0' or NULL,
 * oldest CreationDate first. The check select matches GovernmentID against the quoted token
 * @govId. DatabaseStruct.onUpgrade drops and recreates this table, so raising the schema version
 * discards every stored member.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class Members {
    /**
     * This is also the name onUpgrade passes to DROP TABLE IF EXISTS, so it must match the name
     * created below.
     */
    public static final String MEMBERS_TABLE = "Members";

    public static final String ID = "Id";
    public static final String FULL_NAME = "FullName";
    public static final String USER_ID = "UserId";
    public static final String CATEGORY_ID = "CategoryId";
    public static final String GENDER = "Gender";
    public static final String CLAN_ID = "ClanID";
    /**
     * Stored as TEXT, although Caste keys its rows by an INTEGER CasteID.
     */
    public static final String CASTE_ID = "CasteID";
    public static final String SUB_CASTE = "SubCaste";
    public static final String MOBILE_NUMBER = "MobileNumber";
    public static final String EMAIL_ID = "EmailId";
    public static final String DATE_OF_BIRTH = "DateOfBirth";
    public static final String RES_COUNTRY = "ResCountry";
    public static final String CITY = "City";
    public static final String OCCUPATION = "Occupation";
    public static final String STUDY = "Study";
    public static final String DISPLAY_PIC_PATH = "DisplayPicPath";
    public static final String VILLAGE = "Village";
    public static final String DIVISION_ID = "DivisionID";
    public static final String NATIONAL_ID = "NationalID";
    public static final String PROVINCIAL_ID = "ProvincialID";
    public static final String REFERENCE_MC = "ReferenceMC";
    public static final String ADDRESS = "Address";
    public static final String LANGUAGE = "Language";
    public static final String DAYS_AVAILABILITY = "DaysAvailability";
    public static final String TIME_AVALIBILITY = "TimeAvalibility";
    public static final String START_TIME = "StartTime";
    public static final String END_TIME = "EndTime";
    public static final String COMMENTS = "Comments";
    /**
     * QUERY_CHECK_MEMBER looks members up by this column, which has no UNIQUE constraint, so more
     * than one row can match.
     */
    public static final String GOVERNMENT_ID = "GovernmentID";
    /**
     * The Is* flags are TEXT columns, so their values compare as strings; SQLite stores an integer
     * 1 bound to them as '1'.
     */
    public static final String IS_DONATING_MONEY = "IsDonatingMoney";
    public static final String IS_VOLUNTEER_RECRUITMENT = "IsVolunteerRecruitment";
    public static final String IS_FUND_RAISING = "IsFundRaising";
    public static final String IS_REGISTING_VOTERS = "IsRegistingVoters";
    public static final String IS_ITTECH_SUPPORT = "IsITTechSupport";
    public static final String IS_DATA_ENTRY = "IsDataEntry";
    public static final String IS_BACK_OFFICE_SUPPORT = "IsBackOfficeSupport";
    public static final String VALID_TILL = "ValidTill";
    public static final String IMAGE_BINARY = "imageBinary";
    public static final String USER_ENCODED_IMAGE = "userEncodedImage";
    /**
     * A TEXT column separate from the Id key; nothing here ties the two together.
     */
    public static final String MEMBER_ID = "MemberID";
    public static final String DISTRICT_ID = "DistrictID";
    public static final String CONSTITUENCY = "Constituency";
    public static final String IMAGE = "image";
    /**
     * Spelled ProvinceId while other tables use ProvinceID; SQLite matches column names regardless
     * of case.
     */
    public static final String PROVINCE_ID = "ProvinceId";
    public static final String IS_TRAINING_VOLUNTEERS = "IsTrainingVolunteers";
    public static final String RELIGION = "Religion";
    public static final String CARD_PRINT = "CardPrint";
    public static final String CARD_DISPATCH = "Carddispatch";
    public static final String DISPATCH_TO = "DispatchTo";
    public static final String ADMIN_COMMENT = "AdminComment";
    public static final String LAGISLATIVE_ID = "LagislativeID";
    /**
     * The export query counts both '0' and NULL as not yet exported. TEXT affinity stores an
     * integer 0 as '0', so that matches too, while any other value such as '1' leaves the row out.
     */
    public static final String IS_EXPORTED = "isExported";
    /**
     * Declared with no type and filled by its default with local time as year-month-day
     * hour:minute:second text. Because of that format, the export query's ascending string order
     * is also time order.
     */
    public static final String CREATION_DATE = "CreationDate";
    public static final String CREATED_BY = "CreatedBy";
    public static final String LAST_EDIT_DATE = "LastEditDate";
    /**
     * A new column needs a constant here and an entry in CREATE_MEMBERS_TABLE, with commas between
     * entries but none after the last.
     */
    public static final String LAST_EDIT_BY = "LastEditBY";

    /**
     * With AUTOINCREMENT, SQLite never reuses an Id after its row is deleted: with rows 1 to 5 and
     * row 5 deleted, the next insert gets 6, not 5. There is no IF NOT EXISTS, so this runs only
     * from DatabaseStruct.onCreate.
     */
    public static final String CREATE_MEMBERS_TABLE =
            "CREATE TABLE " + MEMBERS_TABLE + " (" +
                    ID + "  INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    FULL_NAME + "  TEXT ," +
                    USER_ID + "  TEXT ," +
                    CATEGORY_ID + "  TEXT ," +
                    GENDER + "  TEXT ," +
                    CLAN_ID + "  TEXT ," +
                    CASTE_ID + "  TEXT ," +
                    SUB_CASTE + "  TEXT ," +
                    MOBILE_NUMBER + "  TEXT ," +
                    EMAIL_ID + "  TEXT ," +
                    DATE_OF_BIRTH + "  TEXT ," +
                    RES_COUNTRY + "  TEXT ," +
                    CITY + "  TEXT ," +
                    OCCUPATION + "  TEXT ," +
                    STUDY + "  TEXT ," +
                    DISPLAY_PIC_PATH + "  TEXT ," +
                    VILLAGE + "  TEXT ," +
                    DIVISION_ID + "  TEXT ," +
                    NATIONAL_ID + "  TEXT ," +
                    PROVINCIAL_ID + "  TEXT ," +
                    REFERENCE_MC + "  TEXT ," +
                    ADDRESS + "  TEXT ," +
                    LANGUAGE + "  TEXT ," +
                    DAYS_AVAILABILITY + "  TEXT ," +
                    TIME_AVALIBILITY + "  TEXT ," +
                    START_TIME + "  TEXT ," +
                    END_TIME + "  TEXT ," +
                    COMMENTS + "  TEXT ," +
                    GOVERNMENT_ID + "  TEXT ," +
                    IS_DONATING_MONEY + "  TEXT ," +
                    IS_VOLUNTEER_RECRUITMENT + "  TEXT ," +
                    IS_FUND_RAISING + "  TEXT ," +
                    IS_REGISTING_VOTERS + "  TEXT ," +
                    IS_ITTECH_SUPPORT + "  TEXT ," +
                    IS_DATA_ENTRY + "  TEXT ," +
                    IS_BACK_OFFICE_SUPPORT + "  TEXT ," +
                    VALID_TILL + "  TEXT ," +
                    IMAGE_BINARY + "  TEXT ," +
                    USER_ENCODED_IMAGE + "  TEXT ," +
                    MEMBER_ID + "  TEXT ," +
                    DISTRICT_ID + "  TEXT ," +
                    CONSTITUENCY + "  TEXT ," +
                    IMAGE + "  TEXT ," +
                    PROVINCE_ID + "  TEXT ," +
                    IS_TRAINING_VOLUNTEERS + "  TEXT ," +
                    RELIGION + "  TEXT ," +
                    CARD_PRINT + "  TEXT ," +
                    CARD_DISPATCH + "  TEXT ," +
                    DISPATCH_TO + "  TEXT ," +
                    ADMIN_COMMENT + "  TEXT ," +
                    LAGISLATIVE_ID + "  TEXT ," +
                    IS_EXPORTED + "  TEXT ," +
                    CREATION_DATE + " DEFAULT (datetime('now','localtime'))," +
                    CREATED_BY +"  TEXT ," +
                    LAST_EDIT_DATE + "  TEXT ," +
                    LAST_EDIT_BY + "  TEXT" +
                    ");";

    //Queries
    public static final String QUERY_EXPORT_MEMBERS = "Select * from " + MEMBERS_TABLE + " where ("+IS_EXPORTED+" = '0' OR "+ IS_EXPORTED + " is null) order by CreationDate asc";
    public static final String QUERY_CHECK_MEMBER = "select * from " + MEMBERS_TABLE + " where " + GOVERNMENT_ID + " ='@govId'";

}
