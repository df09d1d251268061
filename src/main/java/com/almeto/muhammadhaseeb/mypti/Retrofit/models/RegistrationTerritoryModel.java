/*
 * Holds a list of provinces and a list of castes together in one object, each reachable directly
 * or through a getter and setter.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit.models;

import com.almeto.muhammadhaseeb.mypti.models.CasteModel;
import com.almeto.muhammadhaseeb.mypti.models.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class RegistrationTerritoryModel {

    /**
     * Both lists start as empty ArrayLists, so reading them before any setter never gives null. A
     * setter stores whatever list it receives, including null, and the getters return that same
     * list, so callers can modify it in place.
     */
    public List<ProvinceModel> Provinces = new ArrayList<>();
    public List<CasteModel> Castes = new ArrayList<>();

    public List<ProvinceModel> getProvinces() {
        return Provinces;
    }

    public void setProvinces(List<ProvinceModel> provinces) {
        Provinces = provinces;
    }

    public List<CasteModel> getCastes() {
        return Castes;
    }

    public void setCastes(List<CasteModel> castes) {
        Castes = castes;
    }
}
