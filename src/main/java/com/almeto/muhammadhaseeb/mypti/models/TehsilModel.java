/*
 * Holds one tehsil as mutable data: an int id, a name, and district, provincial and national ids
 * kept as text, plus optional links to a ProvincialSeatModel and a NationalSeatModel. Fields are
 * public and mirrored by getters and setters, and toString gives the name.
 */
package com.almeto.muhammadhaseeb.mypti.models;

public class TehsilModel {
    public int ID;
    public String ProvincialID;
    public String Name;
    public String DistrictID;
    public String NationalID;
    /**
     * Both seat links stay null until their setters run, since neither constructor assigns them.
     */
    public ProvincialSeatModel ProvincialSeatModel;
    public NationalSeatModel NationalSeatModel;

    public TehsilModel() {

    }

    /**
     * Sets only the id and name, so every id held as text and both seat links stay null.
     */
    public TehsilModel(int id, String name) {
        this.ID = id;
        this.Name = name;
    }

    public int getID() {
        return ID;
    }

    public String getProvincialID() {
        return ProvincialID;
    }

    public void setProvincialID(String provincialID) {
        this.ProvincialID = provincialID;
    }

    public String getNationalID() {
        return NationalID;
    }

    public void setNationalID(String nationalID) {
        this.NationalID = nationalID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        this.DistrictID = districtID;
    }

    public ProvincialSeatModel getProvincialSeatModel() {
        return ProvincialSeatModel;
    }

    public void setProvincialSeatModel(ProvincialSeatModel provincialSeatModel) {
        this.ProvincialSeatModel = provincialSeatModel;
    }

    public NationalSeatModel getNationalSeatModel() {
        return NationalSeatModel;
    }

    public void setNationalSeatModel(NationalSeatModel nationalSeatModel) {
        this.NationalSeatModel = nationalSeatModel;
    }

    @Override
    public String toString() {
        return getName();
    }
}
