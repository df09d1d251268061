/*
 * Holds the Provincial table's name, columns, CREATE statement and a select of all rows.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class Provincial {
    public static final String PROVINCIAL_TABLE = "Provincial";
    /**
     * Tehsil's integer ProvincialID column points at this key; Members also keeps a ProvincialID,
     * as TEXT.
     */
    public static final String PROVINCIAL_ID = "ProvincialID";
    public static final String PROVINCIAL_NAME = "ProvincialName";

    public static final String CREATE_PROVINCIAL_TABLE =
            "CREATE TABLE " + PROVINCIAL_TABLE + " (" +
                    PROVINCIAL_ID + "  INTEGER PRIMARY KEY ," +
                    PROVINCIAL_NAME + "  TEXT" +
                    ");";

    //Queries
    public static final String ALL_PROVINCIAL ="Select * from " + PROVINCIAL_TABLE;
}
