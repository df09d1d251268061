package com.mukesh.countrypicker;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the country-picker library's Country (not served by any registry here): the
 * countries come from java.util.Locale, their dial codes from libphonenumber, and every country
 * shows the same plain placeholder flag.
 */
public class Country {

    private final String code;
    private final String name;
    private final String dialCode;

    private Country(String code) {
        this.code = code;
        this.name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
        this.dialCode = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code);
    }

    /**
     * Null for a code that java.util.Locale doesn't know.
     */
    public static Country getCountryByISO(String countryIsoCode) {
        for (String iso : Locale.getISOCountries())
            if (iso.equalsIgnoreCase(countryIsoCode))
                return new Country(iso);
        return null;
    }

    /**
     * Every country java.util.Locale knows, sorted by name.
     */
    static List<Country> all() {
        List<Country> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries())
            countries.add(new Country(iso));
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.name.compareTo(b.name);
            }
        });
        return countries;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return R.drawable.flag;
    }

    @Override
    public String toString() {
        return name + " (" + dialCode + ")";
    }
}
