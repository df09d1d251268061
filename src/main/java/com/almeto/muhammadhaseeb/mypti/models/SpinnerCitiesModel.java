package com.almeto.muhammadhaseeb.mypti.models;

/**
 * A city suggestion for the city field.
 */
public class SpinnerCitiesModel {
    public String ID;
    public String Name;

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

    /**
     * The display text is the name, as the spinners and city suggestions show it.
     */
    @Override
    public String toString() {
        return getName();
    }
}
