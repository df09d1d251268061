/*
 * Names the AppUser table and its four columns, and holds the CREATE statement that DatabaseStruct
 * runs. It also holds a select matching LoginID and Password against the quoted tokens @admin and
 * @pass.
 */
package com.almeto.muhammadhaseeb.mypti.database.tables;

public class AppUser {
    public static final String APP_USER_TABLE = "AppUser";
    public static final String APP_USER_ID = "AppUserID";
    public static final String USERNAME = "UserName";
    public static final String LOGIN_ID = "LoginID";
    public static final String PASSWORD = "Password";

    /**
     * INTEGER PRIMARY KEY makes AppUserID the rowid, which SQLite fills in when an insert leaves
     * it NULL.
     */
    public static final String CREATE_APP_USER_TABLE =
            "CREATE TABLE " + APP_USER_TABLE +
            " (" +
            APP_USER_ID + "  INTEGER PRIMARY KEY ," +
            USERNAME + "  TEXT ," +
            LOGIN_ID + "  TEXT ," +
            PASSWORD + "  TEXT" +
            ");";

    //Queries
    public static final String AUTH_USER = "select * from " + APP_USER_TABLE + " where "+ LOGIN_ID + " ='@admin' and " + PASSWORD +" ='@pass'";
}
