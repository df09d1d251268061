/*
 * Gson binding for one national seat record in the master data: the keys NationalID, NationalName
 * and the audit keys map by @SerializedName onto private fields with getters and setters. Tehsil
 * records carry a NationalID value of the same Integer type.
 */
package com.almeto.muhammadhaseeb.mypti.models.importDataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class National {

    @SerializedName("NationalID")
    @Expose
    private Integer nationalID;
    @SerializedName("NationalName")
    @Expose
    private String nationalName;
    /**
     * CreationDate and CreatedBy are Object, so their runtime type depends on the JSON value,
     * while LastEditDate is read as a String and LastEditBy as an Integer.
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
    /**
     * Integer rather than int, so a missing or null key leaves null instead of zero, and unboxing
     * it without a check throws NullPointerException.
     */
    @SerializedName("LastEditBy")
    @Expose
    private Integer lastEditBy;

    public National() {
    }

    public National(Integer nationalID, String nationalName, Object creationDate, Object createdBy, String lastEditDate, Integer lastEditBy) {
        super();
        this.nationalID = nationalID;
        this.nationalName = nationalName;
        this.creationDate = creationDate;
        this.createdBy = createdBy;
        this.lastEditDate = lastEditDate;
        this.lastEditBy = lastEditBy;
    }

    public Integer getNationalID() {
        return nationalID;
    }

    public void setNationalID(Integer nationalID) {
        this.nationalID = nationalID;
    }

    public String getNationalName() {
        return nationalName;
    }

    public void setNationalName(String nationalName) {
        this.nationalName = nationalName;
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
