/*
 * Holds the District table's name, columns, CREATE statement and a select of all districts.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class District {
    public static final String DISTRICT_TABLE = "District";
    public static final String DISTRICT_ID = "DistrictID";
    /**
     * An integer ProvinceID, matching Province's key type, links each district to a province; no
     * foreign key constraint is declared.
     */
    public static final String PROVINCE_ID = "ProvinceID";
    public static final String DISTRICT_NAME = "DistrictName";

    public static final String CREATE_DISTRICT_TABLE =
            "CREATE TABLE " + DISTRICT_TABLE + " (" +
                    DISTRICT_ID + "  INTEGER PRIMARY KEY ," +
                    PROVINCE_ID + "  INTEGER ," +
                    DISTRICT_NAME + "  TEXT" +
                    ");";

    //Queries
    public static final String ALL_DISTRICTS ="Select * from " + DISTRICT_TABLE;
}
