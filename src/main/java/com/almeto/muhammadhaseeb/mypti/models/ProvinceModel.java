package com.almeto.muhammadhaseeb.mypti.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A province with its districts and legislative seats. Both lists start empty, so children can be
 * added right away.
 */
public class ProvinceModel {
    public int ID;
    public String Name;
    public List<DistricModel> Districts = new ArrayList<>();
    public List<LagestiveSeatModel> LagestiveSeatModels = new ArrayList<>();

    public int getID() {
        return ID;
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

    public List<DistricModel> getDistricts() {
        return Districts;
    }

    public List<LagestiveSeatModel> getLagestiveSeatModels() {
        return LagestiveSeatModels;
    }

    /**
     * The display text is the name.
     */
    @Override
    public String toString() {
        return getName();
    }
}
