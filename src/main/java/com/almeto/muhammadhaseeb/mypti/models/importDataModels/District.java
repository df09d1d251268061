/*
 * Gson maps the keys named in @SerializedName onto private fields, so the Java names can change
 * without touching the format. @Expose matters only when Gson is built to skip unannotated fields.
 */
package com.almeto.muhammadhaseeb.mypti.models.importDataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping for one "District" entry. Tehsil.DistrictID refers to its ID.
 */
public class District {

    /**
     * A boxed Integer: a missing key leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("DistrictID")
    @Expose
    private Integer districtID;
    @SerializedName("ProvinceID")
    @Expose
    private Integer provinceID;
    @SerializedName("DistrictName")
    @Expose
    private String districtName;

    public Integer getDistrictID() {
        return districtID;
    }

    public Integer getProvinceID() {
        return provinceID;
    }

    public String getDistrictName() {
        return districtName;
    }
}
