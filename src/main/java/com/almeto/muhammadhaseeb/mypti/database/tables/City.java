/*
 * Holds the City table's name, columns, CREATE statement run by DatabaseStruct, and a query
 * returning every row.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class City {
    public static final String CITY_TABLE = "City";
    public static final String CITY_ID = "CityID";
    /**
     * SQLite accepts a column that shares its table's name.
     */
    public static final String CITY = "City";

    /**
     * ProvinceID and CountryID are TEXT here, while District and Province declare ProvinceID as
     * INTEGER.
     */
    public static final String PROVINCE_ID = "ProvinceID";
    public static final String COUNTRY_ID = "CountryID";
    public static final String AREA_CODE = "AreaCode";

    public static final String CREATE_CITY_TABLE =
            "CREATE TABLE " + CITY_TABLE + " (" +
                    CITY_ID + "  INTEGER PRIMARY KEY ," +
                    CITY + "  TEXT ," +
                    PROVINCE_ID + "  TEXT ," +
                    COUNTRY_ID + "  TEXT ," +
                    AREA_CODE + "  TEXT" +
                    ");";

    //Queries
    public static final String ALL_CITIES ="Select * from " + CITY_TABLE;
}
