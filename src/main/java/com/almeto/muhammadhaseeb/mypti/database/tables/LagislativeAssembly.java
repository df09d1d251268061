/*
 * Holds the LagislativeAssembly table's name, columns, CREATE statement and a select of all rows.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class LagislativeAssembly {
    public static final String LAGISLATIVE_ASSEMBLY_TABLE = "LagislativeAssembly";
    /**
     * LAID is the INTEGER PRIMARY KEY, so it aliases the rowid.
     */
    public static final String LAID = "LAID";
    public static final String LAGISTATIVE_ASSEMBLY = "LagistativeAssembly";

    /**
     * An integer ProvinceID ties each assembly to a Province row, and nothing here enforces that
     * link.
     */
    public static final String PROVINCE_ID = "ProvinceID";

    public static final String CREATE_LAGISLATIVE_ASSEMBLY_TABLE =
            "CREATE TABLE " + LAGISLATIVE_ASSEMBLY_TABLE + " (" +
                    LAID + "  INTEGER PRIMARY KEY ," +
                    LAGISTATIVE_ASSEMBLY + "  TEXT ," +
                    PROVINCE_ID + "  INTEGER" +
                    ");";
    //Queries
    public static final String ALL_LAGISLATIVE_ASSEMBLIES ="Select * from " + LAGISLATIVE_ASSEMBLY_TABLE + " ";
}
