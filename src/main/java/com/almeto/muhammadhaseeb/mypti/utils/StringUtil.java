package com.almeto.muhammadhaseeb.mypti.utils;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks on the forms' text fields.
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
}
