/*
 * Gson binding for one provincial seat record in the master data, shaped like National: an Integer
 * id, a name, two audit fields typed Object, a String edit date and an Integer editor id, each
 * tied to its JSON key by @SerializedName.
 */
package com.almeto.muhammadhaseeb.mypti.models.importDataModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Provincial {

    /**
     * Integer, so a record without a ProvincialID key keeps null here, and Tehsil records carry a
     * ProvincialID of the same type.
     */
    @SerializedName("ProvincialID")
    @Expose
    private Integer provincialID;
    @SerializedName("ProvincialName")
    @Expose
    private String provincialName;
    /**
     * Object fields receive whatever Gson makes of the JSON value, such as a String, a Double for
     * a number, or null, so readers must test the type.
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

    /**
     * Gson calls this constructor, then fills the fields by reflection.
     */
    public Provincial() {
    }

    public Provincial(Integer provincialID, String provincialName, Object creationDate, Object createdBy, String lastEditDate, Integer lastEditBy) {
        super();
        this.provincialID = provincialID;
        this.provincialName = provincialName;
        this.creationDate = creationDate;
        this.createdBy = createdBy;
        this.lastEditDate = lastEditDate;
        this.lastEditBy = lastEditBy;
    }

    public Integer getProvincialID() {
        return provincialID;
    }

    public void setProvincialID(Integer provincialID) {
        this.provincialID = provincialID;
    }

    public String getProvincialName() {
        return provincialName;
    }

    public void setProvincialName(String provincialName) {
        this.provincialName = provincialName;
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
