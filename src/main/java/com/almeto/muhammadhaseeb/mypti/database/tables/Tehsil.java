/*
 * Holds the Tehsil table's name, columns, CREATE statement and a select of all rows.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class Tehsil {
    public static final String TEHSIL_TABLE = "Tehsil";
    public static final String TEHSIL_ID = "TehsilID";
    public static final String TEHSIL_NAME = "TehsilName";
    /**
     * This and the two integer IDs below link a tehsil to District, National and Provincial rows,
     * and none is backed by a declared foreign key.
     */
    public static final String DISTRICT_ID = "DistrictID";
    public static final String NATIONAL_ID = "NationalID";
    public static final String PROVINCIAL_ID = "ProvincialID";


    public static final String CREATE_TEHSIL_TABLE =
            "CREATE TABLE " + TEHSIL_TABLE + " (" +
                    TEHSIL_ID + "  INTEGER PRIMARY KEY ," +
                    TEHSIL_NAME + "  TEXT ," +
                    DISTRICT_ID + "  INTEGER ," +
                    NATIONAL_ID + "  INTEGER ," +
                    PROVINCIAL_ID + "  INTEGER" +
                    ");";

    //Queries
    public static final String ALL_TEHSILS ="Select * from " + TEHSIL_TABLE;
}
