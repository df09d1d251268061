package com.mukesh.countrypicker;

/**
 * Stand-in for the country-picker library's listener (not served by any registry here).
 */
public interface CountryPickerListener {

    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
