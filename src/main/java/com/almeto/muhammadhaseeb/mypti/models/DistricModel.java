/*
 * Holds one district as mutable data: an int id, a province id kept as text, a name and the
 * TehsilModel entries under it, with public fields also reachable through getters and setters.
 */
package com.almeto.muhammadhaseeb.mypti.models;

import java.util.ArrayList;
import java.util.List;

public class DistricModel {
    public int ID;
    public String ProvinceID;
    public String Name;
    /**
     * Begins as an empty list, so getTehsils returns a usable list until setTehsils replaces it.
     */
    public List<TehsilModel> Tehsils = new ArrayList<>();

    public DistricModel() {

    }

    public DistricModel(int id, String name) {
        this.ID = id;
        this.Name = name;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(String provinceID) {
        this.ProvinceID = provinceID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public List<TehsilModel> getTehsils() {
        return Tehsils;
    }

    public void setTehsils(List<TehsilModel> tehsils) {
        this.Tehsils = tehsils;
    }

    /**
     * Yields the name, which is null when none was set.
     */
    @Override
    public String toString() {
        return getName();
    }
}
