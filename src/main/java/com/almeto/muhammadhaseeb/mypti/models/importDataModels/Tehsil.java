/*
 * Gson binding for one tehsil row in the master data: besides its own id and name it carries
 * DistrictID, NationalID and ProvincialID values, each an Integer, which is the same type as the
 * id fields of National and Provincial. Its audit fields follow the same pattern as National and
 * Provincial, with two Object fields, a String date and an Integer editor. Every field is private
 * and reached through getters and setters.
 */
package com.almeto.muhammadhaseeb.mypti.models.importDataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tehsil {

    @SerializedName("TehsilID")
    @Expose
    private Integer tehsilID;
    @SerializedName("TehsilName")
    @Expose
    private String tehsilName;
    /**
     * Comparing two of these Integers with == tests identity, not value, so equals is needed, for
     * example two ids of 200 read separately are distinct objects outside the small Integer cache
     * of -128 to 127.
     */
    @SerializedName("DistrictID")
    @Expose
    private Integer districtID;
    @SerializedName("NationalID")
    @Expose
    private Integer nationalID;
    @SerializedName("ProvincialID")
    @Expose
    private Integer provincialID;
    /**
     * Object-typed, so the value keeps Gson's natural form, for example a JSON number becomes a
     * Double.
     */
    @SerializedName("CreationDate")
    @Expose
    private Object creationDate;
    @SerializedName("CreatedBy")
    @Expose
    private Object createdBy;
    @SerializedName("LastEditDate")
    @Expose
    private String lastEditDate;
    @SerializedName("LastEditBy")
    @Expose
    private Integer lastEditBy;

    public Tehsil() {
    }

    /**
     * Takes all nine values in field declaration order and stores them without conversion.
     */
    public Tehsil(Integer tehsilID, String tehsilName, Integer districtID, Integer nationalID, Integer provincialID, Object creationDate, Object createdBy, String lastEditDate, Integer lastEditBy) {
        super();
        this.tehsilID = tehsilID;
        this.tehsilName = tehsilName;
        this.districtID = districtID;
        this.nationalID = nationalID;
        this.provincialID = provincialID;
        this.creationDate = creationDate;
        this.createdBy = createdBy;
        this.lastEditDate = lastEditDate;
        this.lastEditBy = lastEditBy;
    }

    public Integer getTehsilID() {
        return tehsilID;
    }

    public void setTehsilID(Integer tehsilID) {
        this.tehsilID = tehsilID;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }

    public Integer getDistrictID() {
        return districtID;
    }

    public void setDistrictID(Integer districtID) {
        this.districtID = districtID;
    }

    public Integer getNationalID() {
        return nationalID;
    }

    public void setNationalID(Integer nationalID) {
        this.nationalID = nationalID;
    }

    public Integer getProvincialID() {
        return provincialID;
    }

    public void setProvincialID(Integer provincialID) {
        this.provincialID = provincialID;
    }

    public Object getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Object creationDate) {
        this.creationDate = creationDate;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public String getLastEditDate() {
        return lastEditDate;
    }

    public void setLastEditDate(String lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public Integer getLastEditBy() {
        return lastEditBy;
    }

    public void setLastEditBy(Integer lastEditBy) {
        this.lastEditBy = lastEditBy;
    }

}
