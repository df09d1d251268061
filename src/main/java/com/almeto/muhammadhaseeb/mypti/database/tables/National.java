/*
 * Holds the National table's name, columns, CREATE statement and a select of all rows.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class National {
    public static final String NATIONAL_TABLE = "National";
    /**
     * Tehsil stores this same NationalID as an integer to point at a row here.
     */
    public static final String NATIONAL_ID = "NationalID";
    public static final String NATIONAL_NAME = "NationalName";

    public static final String CREATE_NATIONAL_TABLE =
            "CREATE TABLE " + NATIONAL_TABLE + " (" +
                    NATIONAL_ID + "  INTEGER PRIMARY KEY ," +
                    NATIONAL_NAME + "  TEXT" +
                    ");";

    //Queries
    public static final String ALL_NATIONAL ="Select * from " + NATIONAL_TABLE;
}
