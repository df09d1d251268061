package com.almeto.muhammadhaseeb.mypti.models;

/**
 * A caste (clan) as the registration forms list it.
 */
public class CasteModel {
    public int ID;
    public String Name;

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

    /**
     * The display text is the name, as the spinners and city suggestions show it.
     */
    @Override
    public String toString() {
        return getName();
    }
}
