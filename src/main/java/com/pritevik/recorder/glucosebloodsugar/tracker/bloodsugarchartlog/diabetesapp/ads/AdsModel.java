/*
 * Holds one ad unit entry parsed by Gson: the JSON keys unit_id, unit_name and unit_order fill
 * ads_id, name and id.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads;

import com.google.gson.annotations.SerializedName;

public class AdsModel {
    @SerializedName("unit_id")
    String ads_id;

    @SerializedName("unit_name")
    String name;

    @SerializedName("unit_order")
    int id;

    /**
     * Arguments come in the order id, name, ads_id, unlike the field declarations.
     */
    public AdsModel(int id, String name, String ads_id) {
        this.id = id;
        this.name = name;
        this.ads_id = ads_id;
    }

    public String getAds_id() {
        return ads_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
