/*
 * Gson binding for one province row of the master data: JSON keys map by @SerializedName onto
 * private fields read and written through getters and setters. Unlike the seat records, its audit
 * fields have fixed types, with dates as Strings and user ids as Integers.
 */
package com.almeto.muhammadhaseeb.mypti.models.importDataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProvinceMst {

    /**
     * The key is spelled PRovinceID with two capitals, and Gson matches keys case-sensitively, so
     * a payload key ProvinceID would leave this field null.
     */
    @SerializedName("PRovinceID")
    @Expose
    private Integer pRovinceID;
    @SerializedName("Province")
    @Expose
    private String province;
    /**
     * Country id is bound as a String, not a number like the province id.
     */
    @SerializedName("CountryID")
    @Expose
    private String countryID;
    /**
     * Dates arrive as raw JSON strings, and this class does no parsing of them.
     */
    @SerializedName("CreationDate")
    @Expose
    private String creationDate;
    /**
     * If the JSON holds a non-numeric value here, Gson throws a JsonSyntaxException while parsing
     * the whole payload.
     */
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    @SerializedName("LastEditDate")
    @Expose
    private String lastEditDate;
    @SerializedName("LastEditBY")
    @Expose
    private Integer lastEditBY;

    public ProvinceMst() {
    }

    public ProvinceMst(Integer pRovinceID, String province, String countryID, String creationDate, Integer createdBy, String lastEditDate, Integer lastEditBY) {
        super();
        this.pRovinceID = pRovinceID;
        this.province = province;
        this.countryID = countryID;
        this.creationDate = creationDate;
        this.createdBy = createdBy;
        this.lastEditDate = lastEditDate;
        this.lastEditBY = lastEditBY;
    }

    public Integer getPRovinceID() {
        return pRovinceID;
    }

    public void setPRovinceID(Integer pRovinceID) {
        this.pRovinceID = pRovinceID;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getLastEditDate() {
        return lastEditDate;
    }

    public void setLastEditDate(String lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public Integer getLastEditBY() {
        return lastEditBY;
    }

    public void setLastEditBY(Integer lastEditBY) {
        this.lastEditBY = lastEditBY;
    }

}
