package com.almeto.muhammadhaseeb.mypti.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.almeto.muhammadhaseeb.mypti.utils.StringUtil;

/**
 * Singleton wrapper over one private preference file; every accessor takes a Context and reopens
 * the file by name, so no Context is held between calls.
 */
public class PreferenceManager {

    private static PreferenceManager instance = null;
    private SharedPreferences sharedPref;
    /**
     * Every method opens the file named by this value at call time; since it is not final,
     * reassigning it points all later reads and writes at a different file and leaves the old
     * values in place.
     */
    public static String PTI_PREF ="ptiPereferences";


    /**
     * The instance is created lazily on first call and reused afterwards; it holds no data of its
     * own besides the last opened SharedPreferences.
     */
    public static PreferenceManager getInstance() {
        // The unsynchronized check skips locking once the instance exists; the second check inside
        // the lock stops two racing threads from each creating one.
        if (instance == null)
            synchronized (PreferenceManager.class) {
                if (instance == null)
                    instance = new PreferenceManager();
            }
        return instance;
    }

    /**
     * clear all values of the sharedpreference object
     *
     * @param context: context object
     * @return true if the changes were committed
     */
    public boolean dispose(Context context) {
        // Clears every key in the file, including hardwareId, accessMode and isDataimported, which
        // disposeSpecific keeps.
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        // commit writes synchronously on the calling thread and reports whether the write reached
        // storage; false means the old values may still be on disk.
        return editor.commit();
    }




    /**
     * remove the member related values from the shared preference
     *
     * @param context: context object
     * @return true if the changes were committed
     */
    public boolean disposeSpecific(Context context) {
        // Removes only member and login keys. accessMode, isDataimported, hardwareId, storeID,
        // shopName, roleID and the lowercase "username" key stay in the file.
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Each key string must match the one used by its setter exactly; keys are case-sensitive,
        // so a mismatch leaves the value in the file.
        editor.remove("membershipID");
        editor.remove("membershipExpiryDate");
        editor.remove("userName");
        editor.remove("inputUserName");
        editor.remove("password");
        editor.remove("userID");
        editor.remove("memberName");
        editor.remove("type");
        editor.remove("imageBinary");
        editor.remove("city");
        editor.remove("constituency");
        editor.remove("memberSince");
        editor.remove("isMemberActive");
        return editor.commit();
    }


    /**
     * set info against the username password against the key
     *
     * @param context:     context object
     * @param username:    name of the user
     * @param password:    password of the user, kept as its hash salted with username
     * @param storeID:     store id
     * @param hardwareId:  hardware id of the device
     * @param userId:      id of the user
     * @param roleId:      role id of the user
     * @param shopName:    shop name to set in preference
     */
    public void setInfo(Context context, String username, String password,
                        String storeID, String hardwareId,
                        String userId, String roleId, String shopName) {
        // Writes all values in one commit, so either all of them land or none do.
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // "username" is a separate key from "userName", which setUserName and getUserName use.
        // Keys differ by case alone.
        editor.putString("username", (username));
        editor.putString("password", StringUtil.hashPassword(username, password));
        editor.putString("storeID", (storeID));
        editor.putString("shopName", (shopName));
        // Shares the "userID" key with setUserID, so whichever runs later wins.
        editor.putString("userID", (userId));
        editor.putString("roleID", (roleId));
        editor.putString("hardwareId", (hardwareId));
        // The commit result is dropped, so a failed write is not seen by the caller.
        editor.commit();
    }



    /**
     * set membershipID against the key
     *
     * @param context:      context object`
     * @param membershipID: string value
     */

    public void setMembershipID(Context context, String membershipID) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("membershipID", membershipID);
        editor.commit();
    }

    /**
     * Returns null when no membership ID is stored, or when reading fails.
     */
    public String getMembershipID(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("membershipID", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * set membershipExpiryDate against the key
     *
     * @param context:               context object`
     * @param membershipExpiryDate:    string value
     */

    public void setMembershipExpiryDate(Context context, String membershipExpiryDate) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("membershipExpiryDate", membershipExpiryDate);
        editor.commit();
    }

    public String getMembershipExpiryDate(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("membershipExpiryDate", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * set username against the key
     *
     * @param context:      context object`
     * @param userName: string value
     */

    public void setUserName(Context context, String userName) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("userName", userName);
        editor.commit();
    }

    public String getUserName(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("userName", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * set input username against the key
     *
     * @param context:      context object`
     * @param userName: string value
     */

    public void setInputUserName(Context context, String userName) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("inputUserName", userName);
        editor.commit();
    }

    public String getInputUserName(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("inputUserName", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }




    /**
     * set password against the key, as its hash salted with the input user name stored before it
     *
     * @param context:      context object`
     * @param password: string value
     */

    public void setPassword(Context context, String password) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("password", StringUtil.hashPassword(getInputUserName(context), password));
        editor.commit();
    }

    /**
     * Returns the stored hash as written by setPassword or setInfo, both of which use the
     * "password" key.
     */
    public String getPassword(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("password", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }




    /**
     * set user ID against the key
     *
     * @param context:      context object`
     * @param userID:       string value
     */

    public void setUserID(Context context, String userID) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("userID", userID);
        editor.commit();
    }

    public String getUserID(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("userID", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * set Member Name  against the key
     *
     * @param context:      context object`
     * @param memberName:       string name
     */

    public void setMemberName(Context context, String memberName) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("memberName", memberName);
        editor.commit();
    }

    public String getMemberName(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("memberName", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * set Member Type  against the key
     *
     * @param context:      context object`
     * @param type:string value
     */

    public void setMemberType(Context context, String type) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("type", type);
        editor.commit();
    }

    public String getMemberType(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("type", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * set Member Image Binary  against the key
     *
     * @param context:      context object`
     * @param imageBinary:string value
     */

    public void setMemberImageBinary(Context context, String imageBinary) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("imageBinary", imageBinary);
        editor.commit();
    }

    /**
     * Returns the same string given to setMemberImageBinary, with no conversion, or null when
     * absent.
     */
    public String getMemberImageBinary(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("imageBinary", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * set Member City  against the key
     *
     * @param context:      context object`
     * @param city:string value
     */

    public void setCity(Context context, String city) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("city", city);
        editor.commit();
    }

    public String getCity(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("city", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * set Member Since  against the key
     *
     * @param context:      context object`
     * @param memberSince:string value
     */

    public void setMemberSince(Context context, String memberSince) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("memberSince", memberSince);
        editor.commit();
    }

    public String getMemberSince(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("memberSince", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * set Member Constituency  against the key
     *
     * @param context:      context object`
     * @param constituency:string value
     */

    public void setConstituency(Context context, String constituency) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("constituency", constituency);
        editor.commit();
    }

    public String getConstituency(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            value = sharedPref.getString("constituency", null);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Member Active Status  against the key
     *
     * @param context:      context object
     * @param isMemberActive:boolean value
     */

    public void setisMemberActive(Context context, boolean isMemberActive) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isMemberActive", isMemberActive);
        editor.commit();
    }

    /**
     * A missing key reads as true, so a fresh install or a call after dispose or disposeSpecific
     * reports the member as active.
     */
    public boolean getisMemberActive(Context mContext) {
        // The initial true also applies when reading throws, keeping the fallback the same as for
        // a missing key.
        boolean isMemberActive = true;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            isMemberActive=  sharedPref.getBoolean("isMemberActive", true);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return isMemberActive;
    }


    /**
     * access mode online offline
     *
     * @param context:      context object
     * @param accessMode:string value
     */

    public void setAccessMode(Context context, String accessMode) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("accessMode", accessMode);
        editor.commit();
    }

    /**
     * A missing key reads as "online". Reading fails only with an exception, and then null is
     * returned instead.
     */
    public String getAccessMode(Context mContext) {
        String value = null;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            // This default also applies after disposeSpecific and after dispose, since dispose
            // clears "accessMode" as well.
            value = sharedPref.getString("accessMode", "online");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * whether the data import is done
     *
     * @param context:        context object
     * @param isDataimported:boolean value
     */

    public void setisDataimported(Context context, boolean isDataimported) {
        sharedPref = context.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isDataimported", isDataimported);
        editor.commit();
    }

    /**
     * Returns false when the key is absent or reading throws, so import is treated as not done
     * until setisDataimported(true) commits.
     */
    public boolean getisDataimported(Context mContext) {
        boolean isDataImported=false;
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            isDataImported= sharedPref.getBoolean("isDataimported",false);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return isDataImported;
    }

    /**
     * Never returns null, so callers can use the result without a null check; a missing key yields
     * an empty string.
     */
    public String getHardwareId(Context mContext) {
        String value = "";
        try {
            sharedPref = mContext.getSharedPreferences(PTI_PREF, Context.MODE_PRIVATE);
            // The "hardwareId" key is written only by setInfo and removed only by dispose, not by
            // disposeSpecific.
            value = sharedPref.getString("hardwareId", "");

            // Keeps the never-null result as a rule even if a null comes back from getString.
            if (value == null) {
                value = "";
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
