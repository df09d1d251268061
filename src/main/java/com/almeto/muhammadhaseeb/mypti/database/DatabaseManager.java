/*
 * Holds one SQLite database, opened through DatabaseStruct under the name and version kept in
 * fields, as the app's offline store for lookup lists (cities, castes, provinces, districts,
 * tehsils and seat tables), app users, and member or volunteer registrations. Imported lists are
 * written by the add...Bulk methods, each in one transaction, cleared by the DeleteAll... methods,
 * and read back as model lists by the getAll... readers. Registrations become rows of the Members
 * table. They are checked for duplicates by GovernmentID, listed for export while isExported is
 * '0' or null, and then flagged "1" by updateDataForExport. Most data methods call open() first
 * and close the shared db handle before they return, so each operation works on a freshly opened
 * connection rather than one left by an earlier call.
 */
package com.almeto.muhammadhaseeb.mypti.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.widget.Toast;

import com.almeto.muhammadhaseeb.mypti.Retrofit.models.CMemberOffline;
import com.almeto.muhammadhaseeb.mypti.models.CasteModel;
import com.almeto.muhammadhaseeb.mypti.models.DistricModel;
import com.almeto.muhammadhaseeb.mypti.models.LagestiveSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.MemberRegistrationModel;
import com.almeto.muhammadhaseeb.mypti.models.NationalSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.ProvinceModel;
import com.almeto.muhammadhaseeb.mypti.models.ProvincialSeatModel;
import com.almeto.muhammadhaseeb.mypti.models.SpinnerCitiesModel;
import com.almeto.muhammadhaseeb.mypti.models.TehsilModel;
import com.almeto.muhammadhaseeb.mypti.models.VolunteerRegistrationModel;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.District;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.LagislativeAssembly;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.National;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.ProvinceMst;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.Provincial;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.Tehsil;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.User;
import com.almeto.muhammadhaseeb.mypti.utils.StringUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    /**
     * Shared connection handle. Every open() reassigns it and most operations close it at their
     * end, so it is usable only between an open() and the matching close. It is null when neither
     * a writable nor a readable database could be obtained.
     */
    SQLiteDatabase db;
    /**
     * Single instance handed out by getDBInstance. It is created on the first call and then kept
     * for the life of the process.
     */
    private static DatabaseManager databaseManager = null;
    Context context;
    /**
     * Database name and schema version passed to DatabaseStruct in the constructor; delete() uses
     * the same name when it removes the database.
     */
    String DB_NAME = "dbPTI";
    int DB_VERSION = 1;
    /**
     * Static, so each constructor call replaces the helper that getDatabaseStruct() returns,
     * including calls that create instances without going through getDBInstance.
     */
    private static DatabaseStruct databaseStruct = null;

    public DatabaseManager(Context objContext) {
        this.context = objContext;
        // Builds the helper with a null cursor factory and then opens at once, so a new instance
        // holds an open handle until its first operation closes it.
        databaseStruct = new DatabaseStruct(objContext, DB_NAME, null,
                DB_VERSION);
        open();
    }

    public static DatabaseStruct getDatabaseStruct() {
        return databaseStruct;
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }


    /**
     * Synchronized so two threads calling at the same moment cannot both see null and build two
     * instances. The Context of the first call is the one the instance keeps; the contexts passed
     * on later calls are ignored.
     */
    public static synchronized DatabaseManager getDBInstance(Context context) {
        if (databaseManager == null) {
            databaseManager = new DatabaseManager(context);
        }
        return databaseManager;
    }


    /**
     * Closes the current handle but leaves the field set; the next open() replaces it with a fresh
     * one.
     */
    public synchronized void close() {
        if (db != null)
            db.close();
    }

    /**
     * Prefers a writable database. If that throws SQLiteException it falls back to a readable one,
     * and if that also fails it sets db to null and only logs. Both failures are caught here, so
     * callers then meet a null db rather than an exception.
     */
    public void open() throws SQLiteException {
        try {
            db = databaseStruct.getWritableDatabase();

        } catch (SQLiteException ex) {
            ex.printStackTrace();
            try {
                db = databaseStruct.getReadableDatabase();
            } catch (SQLiteException ex1) {
                db = null;
                ex1.printStackTrace();
                Log.e("Conn Open Error", "" + ex1);
            }
        }
    }

    /**
     * Passes the configured database name to the helper's DeleteDatabase. An SQLiteException from
     * it is printed and logged instead of reaching the caller.
     */
    public void delete(Context context) throws SQLiteException {
        try {
            databaseStruct.DeleteDatabase(context, DB_NAME);
        } catch (SQLiteException ex1) {
            ex1.printStackTrace();
            Log.e("Conn Delete Error", "" + ex1);
        }
    }

    /**
     * Reports true once the current handle has been closed, which is the usual state after any
     * data method here returns.
     */
    public boolean isClosed() {
        return !db.isOpen();
    }

    //For Bulk Cities Insertion

    public void addCitiesBulk(Context ctx, List<SpinnerCitiesModel> scmList) {
        String query;
        try {
            open();

            // Only the City column is bound, so any other column of City takes whatever the table
            // defines. The statement is compiled once and reused for every row of the list.
            query = "INSERT INTO City(City) Values (?) ";
            SQLiteStatement statement = db.compileStatement(query);
            // One transaction covers the whole list, so either every row is committed or none is.
            // For example, with three cities and a failure on the third, the finally block ends
            // the transaction without the success mark, and the first two inserts are rolled back
            // too. An empty list commits an empty transaction.
            db.beginTransaction();
            for (int i = 0; i < scmList.size(); i++) {
                // Clears the previous row's bindings so that no value from one row carries into
                // the next execute.
                statement.clearBindings();
                statement.bindString(1, scmList.get(i).getName());
                statement.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception objException) {

            // Any failure, including a null db left by open(), shows up only as an error toast
            // with the exception message. The caller gets neither a return value nor an exception
            // telling it the import failed.
            Toasty.error(ctx, objException.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            if (db != null) {
                // On the success path the transaction has already ended, so this ends only one
                // that an exception left open, which rolls it back. The handle is then closed
                // whenever it exists.
                if (db.inTransaction())
                    db.endTransaction();
                db.close();
            }
        }
    }

    public void addCasteBulk(Context ctx, List<CasteModel> cmList) {
        String query;
        try {
            open();

            // There is no column list, so the two values must follow the table's column order: ID
            // first, then the name that getAllCastes reads from CasteDescription.
            query = "INSERT INTO Caste Values (?, ?) ";
            SQLiteStatement statement = db.compileStatement(query);
            db.beginTransaction();
            // Same pattern as addCitiesBulk: one compiled statement and one transaction for the
            // whole list, so a failing row undoes every earlier row of this call.
            for (int i = 0; i < cmList.size(); i++) {
                statement.clearBindings();
                statement.bindLong(1, cmList.get(i).getID());
                statement.bindString(2, cmList.get(i).getName());
                statement.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception objException) {

            Toasty.error(ctx, objException.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            if (db != null) {
                if (db.inTransaction())
                    db.endTransaction();
                db.close();
            }
        }
    }

    public void addProvincialBulk(Context ctx, List<Provincial> provincialList) {
        String query;
        try {
            open();

            // Positional insert of provincial ID and then name, in the table's column order;
            // getAllProvincial reads them back as ProvincialID and ProvincialName.
            query = "INSERT INTO Provincial Values (?, ?) ";
            SQLiteStatement statement = db.compileStatement(query);
            db.beginTransaction();
            for (int i = 0; i < provincialList.size(); i++) {
                statement.clearBindings();
                statement.bindLong(1, provincialList.get(i).getProvincialID());
                statement.bindString(2, provincialList.get(i).getProvincialName());
                statement.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception objException) {

            Toasty.error(ctx, objException.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            if (db != null) {
                if (db.inTransaction())
                    db.endTransaction();
                db.close();
            }
        }
    }


    public void addNationalBulk(Context ctx, List<National> nationalList) {
        String query;
        try {
            open();

            // Positional insert of national ID and then name; getAllNationals reads them back from
            // NationalID and NationalName.
            query = "INSERT INTO National Values (?, ?) ";
            SQLiteStatement statement = db.compileStatement(query);
            db.beginTransaction();
            for (int i = 0; i < nationalList.size(); i++) {
                statement.clearBindings();
                statement.bindLong(1, nationalList.get(i).getNationalID());
                statement.bindString(2, nationalList.get(i).getNationalName());
                statement.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception objException) {

            Toasty.error(ctx, objException.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            if (db != null) {
                if (db.inTransaction())
                    db.endTransaction();
                db.close();
            }
        }
    }

    public void addTehsilBulk(Context ctx, List<Tehsil> tehsilList) {
        String query;
        try {
            open();

            // Five positional values in the table's column order: tehsil ID, name, district ID,
            // national ID, provincial ID. getAllTehsils reads them by column name, so this binding
            // order has to match the table definition, not the order of that reader.
            query = "INSERT INTO Tehsil Values (?, ?, ?, ?, ?) ";
            SQLiteStatement statement = db.compileStatement(query);
            db.beginTransaction();
            for (int i = 0; i < tehsilList.size(); i++) {
                statement.clearBindings();
                statement.bindLong(1, tehsilList.get(i).getTehsilID());
                statement.bindString(2, tehsilList.get(i).getTehsilName());
                // The parent IDs are bound as numbers but read back as text by getAllTehsils.
                // SQLite returns the text form of a stored integer, so 12 comes back as "12".
                statement.bindLong(3, tehsilList.get(i).getDistrictID());
                statement.bindLong(4, tehsilList.get(i).getNationalID());
                statement.bindLong(5, tehsilList.get(i).getProvincialID());
                statement.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception objException) {

            Toasty.error(ctx, objException.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            if (db != null) {
                if (db.inTransaction())
                    db.endTransaction();
                db.close();
            }
        }
    }

    public void addDistrictBulk(Context ctx, List<District> districts) {
        String query;
        try {
            open();

            // The order here is district ID, province ID, name. The name comes last, unlike the
            // two-value lookup tables.
            query = "INSERT INTO District Values (?, ?, ?) ";
            SQLiteStatement statement = db.compileStatement(query);
            db.beginTransaction();
            for (int i = 0; i < districts.size(); i++) {
                statement.clearBindings();
                statement.bindLong(1, districts.get(i).getDistrictID());
                statement.bindLong(2, districts.get(i).getProvinceID());
                statement.bindString(3, districts.get(i).getDistrictName());
                statement.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception objException) {

            Toasty.error(ctx, objException.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            if (db != null) {
                if (db.inTransaction())
                    db.endTransaction();
                db.close();
            }
        }
    }

    public void addLegislativeBulk(Context ctx, List<LagislativeAssembly> laList) {
        String query;
        try {
            open();

            // Assembly ID, assembly name, then province ID, in table order;
            // getAllLagislativeAssemblies reads all three back as strings.
            query = "INSERT INTO LagislativeAssembly Values (?, ?, ?) ";
            SQLiteStatement statement = db.compileStatement(query);
            db.beginTransaction();
            for (int i = 0; i < laList.size(); i++) {
                statement.clearBindings();
                statement.bindLong(1, laList.get(i).getLAID());
                statement.bindString(2, laList.get(i).getLagistativeAssembly());
                statement.bindLong(3, laList.get(i).getProvinceID());

                statement.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception objException) {

            Toasty.error(ctx, objException.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            if (db != null) {
                if (db.inTransaction())
                    db.endTransaction();
                db.close();
            }
        }
    }

    public void addProvinceBulk(Context ctx, List<ProvinceMst> provinceList) {
        String query;
        try {
            open();

            // Province ID, province name and country ID, in table order.
            query = "INSERT INTO Province Values (?, ?, ?) ";
            SQLiteStatement statement = db.compileStatement(query);
            db.beginTransaction();
            for (int i = 0; i < provinceList.size(); i++) {
                statement.clearBindings();
                statement.bindLong(1, provinceList.get(i).getPRovinceID());
                statement.bindString(2, provinceList.get(i).getProvince());
                // The country ID is bound with bindString, unlike the numeric province ID, so it
                // keeps the text the import model carries.
                statement.bindString(3, provinceList.get(i).getCountryID());
                statement.execute();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception objException) {

            Toasty.error(ctx, objException.getMessage(), Toast.LENGTH_LONG).show();

        } finally {
            if (db != null) {
                if (db.inTransaction())
                    db.endTransaction();
                db.close();
            }
        }
    }


    //Clearing whole tables-----------------------------------------------------------------------------------------------------

    public void DeleteAllUsers() {
        // A null where clause removes every row of the table. The count of deleted rows that
        // delete returns is discarded, and the handle is closed again afterwards.
        open();
        db.delete("AppUser", null, null);
        close();
    }

    public void DeleteAllCities() {
        // Same whole-table clear as DeleteAllUsers, applied to City before a fresh bulk load.
        open();
        db.delete("City", null, null);
        close();
    }

    public void DeleteAllCaste() {
        open();
        db.delete("Caste", null, null);
        close();
    }

    public void DeleteAllProvincial() {
        open();
        db.delete("Provincial", null, null);
        close();
    }

    public void DeleteAllNational() {
        open();
        db.delete("National", null, null);
        close();
    }

    public void DeleteAllTehsil() {
        open();
        db.delete("Tehsil", null, null);
        close();
    }

    public void DeleteAllDistrict() {
        open();
        db.delete("District", null, null);
        close();
    }

    public void DeleteAllLegislative() {
        // Clears LagislativeAssembly, the table that addLegislativeBulk fills, using the table's
        // own spelling.
        open();
        db.delete("LagislativeAssembly", null, null);
        close();
    }

    public void DeleteAllProvince() {
        // Clears Province, the table that addProvinceBulk fills.
        open();
        db.delete("Province", null, null);
        close();
    }


    public ArrayList<SpinnerCitiesModel> getAllCities() {
        ArrayList<SpinnerCitiesModel> cmList = new ArrayList<>();
        //Select statement

        final String selectQuery = "Select * from City";

        // Reads every City row. CityID is kept as a string in the model, while most other readers
        // here take their IDs with getInt.
        open();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
        // returned rather than null.
        if (cursor.moveToFirst()) {
            do {

                SpinnerCitiesModel localCityModel = new SpinnerCitiesModel();
                localCityModel.setID(cursor.getString(cursor.getColumnIndex("CityID")));
                localCityModel.setName(cursor.getString(cursor.getColumnIndex("City")));

                cmList.add(localCityModel);

            } while (cursor.moveToNext());

        }
        // The cursor is closed before the handle because it reads through that connection.
        cursor.close();
        close();
        return cmList;
    }

    public ArrayList<CasteModel> getAllCastes() {
        ArrayList<CasteModel> cmList = new ArrayList<>();
        //Select statement

        final String selectQuery = "Select * from Caste";

        open();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                CasteModel localCasteModel = new CasteModel();
                // The name comes from CasteDescription, so the second positional value that
                // addCasteBulk writes must land in that column.
                localCasteModel.setID(cursor.getInt(cursor.getColumnIndex("CasteID")));
                localCasteModel.setName(cursor.getString(cursor.getColumnIndex("CasteDescription")));

                cmList.add(localCasteModel);

            } while (cursor.moveToNext());

        }
        cursor.close();
        close();
        return cmList;
    }


    public ArrayList<NationalSeatModel> getAllNationals() {
        ArrayList<NationalSeatModel> nsmList = new ArrayList<>();
        //Select statement

        final String selectQuery = "Select * from National";

        open();
        // Maps each National row to a NationalSeatModel with an int ID and a name; an empty table
        // yields an empty list.
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                NationalSeatModel localNationalModel = new NationalSeatModel();
                localNationalModel.setID(cursor.getInt(cursor.getColumnIndex("NationalID")));
                localNationalModel.setName(cursor.getString(cursor.getColumnIndex("NationalName")));

                nsmList.add(localNationalModel);

            } while (cursor.moveToNext());

        }
        cursor.close();
        close();
        return nsmList;
    }

    public ArrayList<ProvincialSeatModel> getAllProvincial() {
        ArrayList<ProvincialSeatModel> psmList = new ArrayList<>();
        //Select statement

        final String selectQuery = "Select * from Provincial";

        open();
        // Maps each Provincial row to a ProvincialSeatModel with an int ID and a name.
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                ProvincialSeatModel pModel = new ProvincialSeatModel();
                pModel.setID(cursor.getInt(cursor.getColumnIndex("ProvincialID")));
                pModel.setName(cursor.getString(cursor.getColumnIndex("ProvincialName")));

                psmList.add(pModel);

            } while (cursor.moveToNext());

        }
        cursor.close();
        close();
        return psmList;
    }

    public ArrayList<LagestiveSeatModel> getAllLagislativeAssemblies() {

        ArrayList<LagestiveSeatModel> lsmList = new ArrayList<>();
        //Select statement

        final String selectQuery = "Select * from LagislativeAssembly ";
        open();

        // Reads all three columns as strings, including the ProvinceID that ties an assembly to a
        // province.
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                LagestiveSeatModel localLagestiveModel = new LagestiveSeatModel();
                localLagestiveModel.setID(cursor.getString(cursor.getColumnIndex("LAID")));
                localLagestiveModel.setName(cursor.getString(cursor.getColumnIndex("LagistativeAssembly")));
                localLagestiveModel.setProvinceID(cursor.getString(cursor.getColumnIndex("ProvinceID")));

                lsmList.add(localLagestiveModel);

            } while (cursor.moveToNext());

        }
        cursor.close();
        close();
        return lsmList;
    }

    public ArrayList<DistricModel> getAllDistrics() {

        ArrayList<DistricModel> dmList = new ArrayList<>();
        //Select statement
        final String selectQuery = "Select * from District";

        open();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                DistricModel localDistricModel = new DistricModel();

                // The district ID is read with getInt, but the parent ProvinceID is read as text.
                localDistricModel.setID(cursor.getInt(cursor.getColumnIndex("DistrictID")));
                localDistricModel.setName(cursor.getString(cursor.getColumnIndex("DistrictName")));
                localDistricModel.setProvinceID(cursor.getString(cursor.getColumnIndex("ProvinceID")));


                dmList.add(localDistricModel);

            } while (cursor.moveToNext());

        }
        cursor.close();
        close();
        return dmList;
    }

    public ArrayList<TehsilModel> getAllTehsils() {

        ArrayList<TehsilModel> tmList = new ArrayList<>();
        //Select statement
        final String selectQuery = "Select * from Tehsil";

        open();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                TehsilModel localTehsilModel = new TehsilModel();

                // The tehsil's own ID is taken as an int, while its district, provincial and
                // national parent IDs are taken as text.
                localTehsilModel.setID(cursor.getInt(cursor.getColumnIndex("TehsilID")));
                localTehsilModel.setName(cursor.getString(cursor.getColumnIndex("TehsilName")));
                localTehsilModel.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
                localTehsilModel.setProvincialID(cursor.getString(cursor.getColumnIndex("ProvincialID")));
                localTehsilModel.setNationalID(cursor.getString(cursor.getColumnIndex("NationalID")));


                tmList.add(localTehsilModel);

            } while (cursor.moveToNext());

        }
        cursor.close();
        close();
        return tmList;
    }

    public ArrayList<ProvinceModel> getAllProvinces() {

        ArrayList<ProvinceModel> pmList = new ArrayList<>();
        //Select statement
        final String selectQuery = "Select * from Province";

        open();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                ProvinceModel localProvinceModel = new ProvinceModel();

                // Only the ID and name are copied into the model; the country ID written by
                // addProvinceBulk is not read back here.
                localProvinceModel.setID(cursor.getInt(cursor.getColumnIndex("ProvinceID")));
                localProvinceModel.setName(cursor.getString(cursor.getColumnIndex("Province")));

                pmList.add(localProvinceModel);

            } while (cursor.moveToNext());

        }
        cursor.close();
        close();
        return pmList;
    }


    //For Overall Operations--------------------------

    public boolean addUser(User model) {

        // insert returns the new row ID, or -1 when the insert fails, for example on a constraint
        // violation, so only a positive ID counts as success.
        long isSuccess = 0;
        open();
        ContentValues cVal = new ContentValues();
        cVal.put("AppUserID", model.getUserID());
        cVal.put("UserName", model.getUserName());
        cVal.put("LoginID", model.getInputUserName());
        // The value is stored as given. authenticateUser compares this column with
        // StringUtil.hashPassword(login, password), so a user can log in only if the stored value
        // is already in that form.
        cVal.put("Password", model.getPassword());

        isSuccess = db.insert("AppUser", null, cVal);
        db.close();

        return isSuccess > 0;
    }

    public boolean addMember(MemberRegistrationModel model) {

        long isSuccess = 0;
        open();

        // Keys are Members column names. isExported is not set here, so a new row's flag comes
        // from the table definition; the export queries take rows whose flag is '0' or null.
        ContentValues cVal = new ContentValues();
        cVal.put("FullName", model.getFullName());
        cVal.put("UserId", model.getUserID());
        cVal.put("CategoryId", model.getCategoryID());
        cVal.put("Gender", model.getGender());
        cVal.put("ClanID", model.getClanID());
        cVal.put("GovernmentID", model.getCnic());
        cVal.put("MobileNumber", model.getMobileNo());
        cVal.put("EmailId", model.getEmail());
        cVal.put("DateOfBirth", model.getDob());
        cVal.put("ResCountry", model.getCountry());
        cVal.put("City", model.getCity());
        cVal.put("Occupation", model.getOccupation());
        cVal.put("Study", model.getQualification());
        cVal.put("DivisionID", model.getDivisionID());
        cVal.put("NationalID", model.getNationalID());
        cVal.put("ProvincialID", model.getProvincialID());
        cVal.put("ReferenceMC", model.getReference());
        cVal.put("imageBinary", model.getImageBinary());
        cVal.put("DistrictID",model.getDistrictID());
        cVal.put("ProvinceId",model.getProvinceID());
        cVal.put("Religion",model.getReligion());
        cVal.put("LagislativeID",model.getLagestiveID());
        // CreatedBy repeats the ID of the registering user.
        cVal.put("CreatedBy",model.getUserID());

        isSuccess = db.insert("Members", null, cVal);
        db.close();

        return isSuccess > 0;
    }

    public boolean addVolunteer(VolunteerRegistrationModel model) {

        long isSuccess = 0;
        open();

        // Writes to the same Members table as addMember, but with address, availability and
        // help-flag columns instead of clan, occupation and seat columns. getAllMembersForExport
        // later reads both kinds back together.
        ContentValues cVal = new ContentValues();
        cVal.put("UserId",model.getUserid());
        cVal.put("CategoryId",model.getCategoryID());
        cVal.put("FullName",model.getFullName());
        cVal.put("Gender", model.getGender());
        cVal.put("Address", model.getAddress());
        cVal.put("ResCountry", model.getCountry());
        cVal.put("City",model.getCity());
        cVal.put("ProvinceId",model.getProvinceId());
        cVal.put("DistrictID", model.getDistrictId());
        cVal.put("DivisionID",model.getDivisionId());
        cVal.put("DateOfBirth", model.getDob());
        cVal.put("MobileNumber", model.getMobileNo());
        cVal.put("EmailId", model.getEmail());
        cVal.put("GovernmentID", model.getCnic());
        cVal.put("Language", model.getLanguage());
        cVal.put("DaysAvailability", model.getDaysAvailability());
        cVal.put("StartTime", model.getStartTime());
        cVal.put("EndTime", model.getEndTime());
        cVal.put("Comments", model.getComments());
        // getAllMembersForExport reads these help flags back as text and counts one as true only
        // when its text is "1".
        cVal.put("IsDonatingMoney", model.isDonatingMoney());
        cVal.put("IsVolunteerRecruitment", model.isVolunteerRecruitment());
        cVal.put("IsFundRaising", model.isFundraising());
        cVal.put("IsRegistingVoters", model.isRegisteringVoters());
        cVal.put("IsITTechSupport", model.isITSupport());
        cVal.put("IsDataEntry", model.isDataEntry());
        cVal.put("IsBackOfficeSupport", model.isBackOfficeSupport());
        cVal.put("IsTrainingVolunteers", model.isTrainingVolunteers());
        cVal.put("CreatedBy",model.getUserid());



        // The result follows the same rule as addMember: -1 on failure becomes false.
        isSuccess = db.insert("Members", null, cVal);
        db.close();

        return isSuccess > 0;
    }

  public boolean isDataAvailableForExport() {
        Cursor cursor = null;
        boolean result;
        try {
            open();
            // Uses the same selection as getAllMembersForExport, so when no error occurs it
            // returns true just when that method would return a non-empty list.
            final String selectQuery = "Select * from Members where (isExported = '0' OR isExported is null) order by CreationDate asc";

            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            // The count alone decides the answer; the row moved to by moveToFirst is not read.
            result = cursor.getCount() > 0;
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from a null db, is reported as false, that is, as
            // nothing to export.
            result = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;

    }

//Login Access

    public User authenticateUser(String userName, String password) {

        Cursor cursor = null;
        try {
            open();
            User user;
            // Login and hashed password are bound as ? arguments rather than spliced into the SQL
            // text.
            String selectQuery = "select * from AppUser where LoginID = ? and Password = ?";

            // The plain password goes through StringUtil.hashPassword together with the login, and
            // the result must equal the stored Password text exactly for a row to match.
            cursor = db.rawQuery(selectQuery, new String[]{userName, StringUtil.hashPassword(userName, password)});

            // Only the first matching row is used. No match returns null, and so does any
            // exception.
            if (cursor.moveToFirst()) {
                user = new User();
                user.setUserID(cursor.getString(cursor.getColumnIndex("AppUserID")));
                user.setUserName(cursor.getString(cursor.getColumnIndex("UserName")));
                user.setInputUserName(cursor.getString(cursor.getColumnIndex("LoginID")));
                // The returned User carries the stored password column as well, copied as it was
                // read.
                user.setPassword(cursor.getString(cursor.getColumnIndex("Password")));

                cursor.close();
                close();
            } else {

                return null;
            }
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    public boolean checkIfMemberExist(String CNIC) {
        Cursor cursor = null;
        boolean result;
        try {
            open();

            // GovernmentID is the column used both for this duplicate check and for marking rows
            // exported, so it acts as the member's identifying key across these methods.
            String selectQuery = "select * from Members where GovernmentID = ?";

            cursor = db.rawQuery(selectQuery, new String[]{CNIC});
            cursor.moveToFirst();
            // Any number of matching rows counts as existing; one is enough.
            result = cursor.getCount() > 0;
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the method answers that the member does not exist.
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public void updateDataForExport(String CNICNumber) {

        open();
        try {
            ContentValues cVal = new ContentValues();
            // Marks every Members row with this GovernmentID as exported by storing "1", after
            // which the export queries skip it. The affected row count is discarded, so an unknown
            // CNIC passes without notice.
            cVal.put("isExported", "1");
            db.update("Members", cVal, "GovernmentID=?", new String[]{CNICNumber});
            db.close();

        }catch (Exception ex){
            // A failed update is only printed, so the caller cannot tell that the row stays in the
            // export list.
            ex.printStackTrace();
        }

    }

    public ArrayList<CMemberOffline> getAllMembersForExport() {

        ArrayList<CMemberOffline> rMembersList = new ArrayList<>();

        //Select statement
        final String selectQuery = "Select * from Members where (isExported = '0' OR isExported is null) order by CreationDate asc";

        open();
        // Selects rows not yet flagged "1", oldest first by CreationDate, so members go out in the
        // order they were registered.
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                CMemberOffline localMember = new CMemberOffline();

                // Every column is looked up by name and read as text, so the Members table must
                // contain each of these columns for the read to succeed.
                localMember.setId(cursor.getString(cursor.getColumnIndex("Id")));
                localMember.setFullName(cursor.getString(cursor.getColumnIndex("FullName")));
                localMember.setUserId(cursor.getString(cursor.getColumnIndex("UserId")));
                localMember.setCategoryId(cursor.getString(cursor.getColumnIndex("CategoryId")));
                localMember.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                localMember.setClanID(cursor.getString(cursor.getColumnIndex("ClanID")));
                localMember.setCasteID(cursor.getString(cursor.getColumnIndex("CasteID")));
                localMember.setSubCaste(cursor.getString(cursor.getColumnIndex("SubCaste")));
                localMember.setMobileNumber(cursor.getString(cursor.getColumnIndex("MobileNumber")));
                localMember.setEmailId(cursor.getString(cursor.getColumnIndex("EmailId")));
                localMember.setDateOfBirth(cursor.getString(cursor.getColumnIndex("DateOfBirth")));

                localMember.setResCountry(cursor.getString(cursor.getColumnIndex("ResCountry")));
                localMember.setCity(cursor.getString(cursor.getColumnIndex("City")));
                localMember.setOccupation(cursor.getString(cursor.getColumnIndex("Occupation")));
                localMember.setStudy(cursor.getString(cursor.getColumnIndex("Study")));
                localMember.setDisplayPicPath(cursor.getString(cursor.getColumnIndex("DisplayPicPath")));
                localMember.setVillage(cursor.getString(cursor.getColumnIndex("Village")));
                localMember.setDivisionID(cursor.getString(cursor.getColumnIndex("DivisionID")));
                localMember.setNationalID(cursor.getString(cursor.getColumnIndex("NationalID")));
                localMember.setProvincialID(cursor.getString(cursor.getColumnIndex("ProvincialID")));
                localMember.setReferenceMC(cursor.getString(cursor.getColumnIndex("ReferenceMC")));
                localMember.setAddress(cursor.getString(cursor.getColumnIndex("Address")));
                localMember.setLanguage(cursor.getString(cursor.getColumnIndex("Language")));
                localMember.setDaysAvailability(cursor.getString(cursor.getColumnIndex("DaysAvailability")));
                localMember.setTimeAvalibility(cursor.getString(cursor.getColumnIndex("TimeAvalibility")));
                localMember.setStartTime(cursor.getString(cursor.getColumnIndex("StartTime")));
                localMember.setEndTime(cursor.getString(cursor.getColumnIndex("EndTime")));
                localMember.setComments(cursor.getString(cursor.getColumnIndex("Comments")));
                localMember.setGovernmentID(cursor.getString(cursor.getColumnIndex("GovernmentID")));

                // Each help flag maps null to false and otherwise compares the stored text with
                // "1": a stored 1 becomes true, while a stored 0 or any other text becomes false.
                if (cursor.getString(cursor.getColumnIndex("IsDonatingMoney")) != null)
                    localMember.setIsDonatingMoney(cursor.getString(cursor.getColumnIndex("IsDonatingMoney")).equals("1"));
                else
                    localMember.setIsDonatingMoney(false);

                if (cursor.getString(cursor.getColumnIndex("IsVolunteerRecruitment")) != null)
                    localMember.setIsVolunteerRecruitment(cursor.getString(cursor.getColumnIndex("IsVolunteerRecruitment")).equals("1"));
                else
                    localMember.setIsVolunteerRecruitment(false);

                if (cursor.getString(cursor.getColumnIndex("IsFundRaising")) != null)
                    localMember.setIsFundRaising(cursor.getString(cursor.getColumnIndex("IsFundRaising")).equals("1"));
                else
                    localMember.setIsFundRaising(false);

                if (cursor.getString(cursor.getColumnIndex("IsRegistingVoters")) != null)
                    localMember.setIsRegistingVoters(cursor.getString(cursor.getColumnIndex("IsRegistingVoters")).equals("1"));
                else
                    localMember.setIsRegistingVoters(false);

                if (cursor.getString(cursor.getColumnIndex("IsITTechSupport")) != null)
                    localMember.setIsITTechSupport(cursor.getString(cursor.getColumnIndex("IsITTechSupport")).equals("1"));
                else
                    localMember.setIsITTechSupport(false);

                if (cursor.getString(cursor.getColumnIndex("IsDataEntry")) != null)
                    localMember.setIsDataEntry(cursor.getString(cursor.getColumnIndex("IsDataEntry")).equals("1"));
                else
                    localMember.setIsDataEntry(false);

                if (cursor.getString(cursor.getColumnIndex("IsBackOfficeSupport")) != null)
                    localMember.setIsBackOfficeSupport(cursor.getString(cursor.getColumnIndex("IsBackOfficeSupport")).equals("1"));
                else
                    localMember.setIsBackOfficeSupport(false);

                if (cursor.getString(cursor.getColumnIndex("IsTrainingVolunteers")) != null)
                    localMember.setIsTrainingVolunteers(cursor.getString(cursor.getColumnIndex("IsTrainingVolunteers")).equals("1"));
                else
                    localMember.setIsTrainingVolunteers(false);

                // The remaining columns are copied as raw text, whether or not the row came from
                // addMember or addVolunteer; columns neither wrote come back as whatever the table
                // holds.
                localMember.setValidTill(cursor.getString(cursor.getColumnIndex("ValidTill")));

                localMember.setImageBinary(cursor.getString(cursor.getColumnIndex("imageBinary")));
                localMember.setUserEncodedImage(cursor.getString(cursor.getColumnIndex("userEncodedImage")));
                localMember.setMemberID(cursor.getString(cursor.getColumnIndex("MemberID")));
                localMember.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
                localMember.setConstituency(cursor.getString(cursor.getColumnIndex("Constituency")));
                localMember.setImage(cursor.getString(cursor.getColumnIndex("image")));
                localMember.setProvinceId(cursor.getString(cursor.getColumnIndex("ProvinceId")));
                localMember.setReligion(cursor.getString(cursor.getColumnIndex("Religion")));
                localMember.setCardPrint(cursor.getString(cursor.getColumnIndex("CardPrint")));
                localMember.setCarddispatch(cursor.getString(cursor.getColumnIndex("Carddispatch")));
                localMember.setDispatchTo(cursor.getString(cursor.getColumnIndex("DispatchTo")));
                localMember.setAdminComment(cursor.getString(cursor.getColumnIndex("AdminComment")));
                localMember.setLagislativeID(cursor.getString(cursor.getColumnIndex("LagislativeID")));
                // The raw isExported text is passed on, limited by the selection to rows whose
                // flag is '0' or null.
                localMember.setIsExported(cursor.getString(cursor.getColumnIndex("isExported")));
                localMember.setCreationDate(cursor.getString(cursor.getColumnIndex("CreationDate")));
                localMember.setCreatedBy(cursor.getString(cursor.getColumnIndex("CreatedBy")));
                localMember.setLastEditDate(cursor.getString(cursor.getColumnIndex("LastEditDate")));
                localMember.setLastEditBY(cursor.getString(cursor.getColumnIndex("LastEditBY")));




                rMembersList.add(localMember);

            } while (cursor.moveToNext());

        }
        cursor.close();
        // As in the other readers, an empty result still returns an empty list after the cursor
        // and handle are closed.
        close();
        return rMembersList;


    }
}
