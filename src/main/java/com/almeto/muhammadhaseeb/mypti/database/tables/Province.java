/*
 * Holds the Province table's name, columns, CREATE statement and a select of all provinces.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class Province {
    public static final String PROVINCE_TABLE = "Province";
    /**
     * An integer key that District and LagislativeAssembly reference through their own ProvinceID
     * columns, and City through a TEXT one.
     */
    public static final String PROVINCE_ID = "ProvinceID";
    public static final String PROVINCE = "Province";
    public static final String COUNTRY_ID = "CountryID";

    public static final String CREATE_PROVINCE_TABLE =
            "CREATE TABLE " + PROVINCE_TABLE + " (" +
                    PROVINCE_ID + "  INTEGER PRIMARY KEY ," +
                    PROVINCE + "  TEXT ," +
                    COUNTRY_ID + "  TEXT" +
                    ");";

    //Queries
    public static final String ALL_PROVINCES ="Select * from " + PROVINCE_TABLE;
}
