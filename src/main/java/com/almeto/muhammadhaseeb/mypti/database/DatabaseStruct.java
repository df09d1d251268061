package com.almeto.muhammadhaseeb.mypti.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.almeto.muhammadhaseeb.mypti.database.tables.AppUser;
import com.almeto.muhammadhaseeb.mypti.database.tables.Caste;
import com.almeto.muhammadhaseeb.mypti.database.tables.City;
import com.almeto.muhammadhaseeb.mypti.database.tables.District;
import com.almeto.muhammadhaseeb.mypti.database.tables.LagislativeAssembly;
import com.almeto.muhammadhaseeb.mypti.database.tables.Members;
import com.almeto.muhammadhaseeb.mypti.database.tables.National;
import com.almeto.muhammadhaseeb.mypti.database.tables.Province;
import com.almeto.muhammadhaseeb.mypti.database.tables.Provincial;
import com.almeto.muhammadhaseeb.mypti.database.tables.Tehsil;

public class DatabaseStruct extends SQLiteOpenHelper {

    /**
     * Create a helper object to create, open, and/or manage a database.
     * This method always returns very quickly.  The database is not actually
     * created or opened until one of {@link #getWritableDatabase} or
     * {@link #getReadableDatabase} is called.
     *
     * @param context to use to open or create the database
     * @param name    of the database file, can be null for an in-memory database
     * @param factory to use for creating cursor objects, or null for the default
     * @param version number of the database (starting at 1); if the database is older,
     *                {@link #onUpgrade} will be used to upgrade the database
     */
    public DatabaseStruct(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /*
        App User Table Creation
         */
        db.execSQL(AppUser.CREATE_APP_USER_TABLE);

        /*
        Caste Table Creation
         */
        db.execSQL(Caste.CREATE_CASTE_TABLE);

        /*
         * City Table Creation
         */
        db.execSQL(City.CREATE_CITY_TABLE);

        /*
         * District Table Creation
         */
        db.execSQL(District.CREATE_DISTRICT_TABLE);

        /*
         * Lagislative Assembly Table Creation
         */
        db.execSQL(LagislativeAssembly.CREATE_LAGISLATIVE_ASSEMBLY_TABLE);

        /*
         * National Table Creation
         */
        db.execSQL(National.CREATE_NATIONAL_TABLE);

        /*
         * Provincial Table Creation
         */
        db.execSQL(Provincial.CREATE_PROVINCIAL_TABLE);

        /*
         * Province Table Creation
         */
        db.execSQL(Province.CREATE_PROVINCE_TABLE);

        /*
         * Tehsil Table Creation
         */
        db.execSQL(Tehsil.CREATE_TEHSIL_TABLE);

        /*
         * Members Table Creation
         */
        db.execSQL(Members.CREATE_MEMBERS_TABLE);
    }

    public void DeleteDatabase(Context context, String databaseName) {
        context.deleteDatabase(databaseName);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("Upgrating", "Upgrading database from version" + oldVersion + "to" + newVersion + "...");
        db.execSQL("DROP TABLE IF EXISTS " + AppUser.APP_USER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + Caste.CASTE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + City.CITY_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + District.DISTRICT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + LagislativeAssembly.LAGISLATIVE_ASSEMBLY_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + National.NATIONAL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + Provincial.PROVINCIAL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + Province.PROVINCE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + Tehsil.TEHSIL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + Members.MEMBERS_TABLE);
        onCreate(db);
    }
}
