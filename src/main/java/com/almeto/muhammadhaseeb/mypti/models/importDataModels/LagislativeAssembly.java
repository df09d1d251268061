/*
 * Gson binding for one legislative assembly record in the imported master data: each private field
 * is tied by @SerializedName to a JSON key and marked @Expose, so it stays in even when Gson is
 * built to include only exposed fields. The audit fields are typed Object, so their runtime type
 * follows whatever JSON value arrives.
 */
package com.almeto.muhammadhaseeb.mypti.models.importDataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LagislativeAssembly {

    /**
     * Gson matches keys case-sensitively, so these key strings must match the payload exactly, for
     * example LAID and LastEditBY.
     */
    @SerializedName("LAID")
    @Expose
    private Integer lAID;
    @SerializedName("LagistativeAssembly")
    @Expose
    private String lagistativeAssembly;
    @SerializedName("ProvinceID")
    @Expose
    private Integer provinceID;
    /**
     * Typed Object, so Gson fills these with a String, Double, list, map or null depending on the
     * JSON value, and callers must check the type before casting.
     */
    @SerializedName("CreationDate")
    @Expose
    private Object creationDate;
    @SerializedName("CreatedBy")
    @Expose
    private Object createdBy;
    @SerializedName("LastEditDate")
    @Expose
    private Object lastEditDate;
    @SerializedName("LastEditBY")
    @Expose
    private Object lastEditBY;

    /**
     * Gson uses this no-argument constructor when creating instances, then sets the fields
     * directly.
     */
    public LagislativeAssembly() {
    }

    public LagislativeAssembly(Integer lAID, String lagistativeAssembly, Integer provinceID, Object creationDate, Object createdBy, Object lastEditDate, Object lastEditBY) {
        super();
        this.lAID = lAID;
        this.lagistativeAssembly = lagistativeAssembly;
        this.provinceID = provinceID;
        this.creationDate = creationDate;
        this.createdBy = createdBy;
        this.lastEditDate = lastEditDate;
        this.lastEditBY = lastEditBY;
    }

    public Integer getLAID() {
        return lAID;
    }

    public void setLAID(Integer lAID) {
        this.lAID = lAID;
    }

    public String getLagistativeAssembly() {
        return lagistativeAssembly;
    }

    public void setLagistativeAssembly(String lagistativeAssembly) {
        this.lagistativeAssembly = lagistativeAssembly;
    }

    public Integer getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(Integer provinceID) {
        this.provinceID = provinceID;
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

    public Object getLastEditDate() {
        return lastEditDate;
    }

    public void setLastEditDate(Object lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public Object getLastEditBY() {
        return lastEditBY;
    }

    public void setLastEditBY(Object lastEditBY) {
        this.lastEditBY = lastEditBY;
    }

}
