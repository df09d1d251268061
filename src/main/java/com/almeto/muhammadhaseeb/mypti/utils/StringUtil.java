package com.almeto.muhammadhaseeb.mypti.utils;

import android.util.Base64;
import android.util.Patterns;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Checks on the forms' text fields, and the stored form of a password.
 */
public class StringUtil {

    /**
     * True when the field holds nothing but spaces.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The form in which a password is stored: PBKDF2 of it, salted with the login name, in Base64.
     * The same login name and password always give the same text, so a stored one can be compared
     * without keeping the password.
     */
    public static String hashPassword(String loginName, String password) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(),
                    ("AppUser:" + loginName).getBytes(StandardCharsets.UTF_8), 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
