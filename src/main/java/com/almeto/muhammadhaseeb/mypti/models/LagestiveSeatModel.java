package com.almeto.muhammadhaseeb.mypti.models;

/**
 * A legislative assembly seat of a province that has no districts. Both IDs are Strings.
 */
public class LagestiveSeatModel {
    public String ID;
    public String Name;
    public String ProvinceID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String provinceID) {
        this.ProvinceID = provinceID;
    }

    /**
     * The display text is the name.
     */
    @Override
    public String toString() {
        return getName();
    }
}
