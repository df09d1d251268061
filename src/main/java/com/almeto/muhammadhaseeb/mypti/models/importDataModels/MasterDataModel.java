/*
 * Top-level Gson binding for the master data payload: one JSON object whose keys Provincial,
 * National, Tehsil, District, LagislativeAssembly, ProvinceMst and Castes each hold an array,
 * deserialized into a list of the matching record class. The lists are read back through getters,
 * and this class does no linking between records, such as matching a tehsil to its district by id.
 */
package com.almeto.muhammadhaseeb.mypti.models.importDataModels;

import com.almeto.muhammadhaseeb.mypti.models.CasteModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterDataModel {

    /**
     * Every list starts null and stays null when its key is missing from the JSON, so callers must
     * check before iterating, while an empty JSON array yields an empty list instead.
     */
    @SerializedName("Provincial")
    @Expose
    private List<Provincial> provincial = null;
    @SerializedName("National")
    @Expose
    private List<National> national = null;
    @SerializedName("Tehsil")
    @Expose
    private List<Tehsil> tehsil = null;
    @SerializedName("District")
    @Expose
    private List<District> district = null;
    @SerializedName("LagislativeAssembly")
    @Expose
    private List<LagislativeAssembly> lagislativeAssembly = null;
    @SerializedName("ProvinceMst")
    @Expose
    private List<ProvinceMst> provinceMst = null;
    /**
     * Unlike the other lists, castes bind straight to the app's CasteModel rather than to an
     * import-only class.
     */
    @SerializedName("Castes")
    @Expose
    private List<CasteModel> castes = null;

    public MasterDataModel() {
    }

    /**
     * Stores the given list references as they are, without copying.
     */
    public MasterDataModel(List<Provincial> provincial, List<National> national, List<Tehsil> tehsil, List<District> district, List<LagislativeAssembly> lagislativeAssembly, List<ProvinceMst> provinceMst, List<CasteModel> castes) {
        super();
        this.provincial = provincial;
        this.national = national;
        this.tehsil = tehsil;
        this.district = district;
        this.lagislativeAssembly = lagislativeAssembly;
        this.provinceMst = provinceMst;
        this.castes = castes;
    }

    public List<Provincial> getProvincial() {
        return provincial;
    }

    public void setProvincial(List<Provincial> provincial) {
        this.provincial = provincial;
    }

    public List<National> getNational() {
        return national;
    }

    public void setNational(List<National> national) {
        this.national = national;
    }

    public List<Tehsil> getTehsil() {
        return tehsil;
    }

    public void setTehsil(List<Tehsil> tehsil) {
        this.tehsil = tehsil;
    }

    public List<District> getDistrict() {
        return district;
    }

    public void setDistrict(List<District> district) {
        this.district = district;
    }

    public List<LagislativeAssembly> getLagislativeAssembly() {
        return lagislativeAssembly;
    }

    public void setLagislativeAssembly(List<LagislativeAssembly> lagislativeAssembly) {
        this.lagislativeAssembly = lagislativeAssembly;
    }

    public List<ProvinceMst> getProvinceMst() {
        return provinceMst;
    }

    public void setProvinceMst(List<ProvinceMst> provinceMst) {
        this.provinceMst = provinceMst;
    }

    public List<CasteModel> getCastes() {
        return castes;
    }

    public void setCastes(List<CasteModel> castes) {
        this.castes = castes;
    }

}
