/*
 * Holds the Caste table's name, columns, CREATE statement and a select-all query.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class Caste {
    public static final String CASTE_TABLE = "Caste";
    public static final String CASTE_ID = "CasteID";
    public static final String CASTE_DESCRIPTION = "CasteDescription";

    /**
     * CasteID aliases the rowid, so an insert without it gets one more than the largest present,
     * for example 8 after 7.
     */
    public static final String CREATE_CASTE_TABLE =
            "CREATE TABLE " + CASTE_TABLE + " (" +
                    CASTE_ID + "  INTEGER PRIMARY KEY ," +
                    CASTE_DESCRIPTION + "  TEXT" +
                    ");";
    //Queries
    public static final String ALL_CASTE ="Select * from " + CASTE_TABLE;
}
