/*
 * Holds one past day's record for a district and division as mapped by Gson. Temperatures,
 * rainfall and date are kept as strings, and the ids as boxed Integers.
 */
package com.quasavan.weatherapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit one and absent keys leave fields null.
 */
public class LastDaysTempStatistics {

    @SerializedName("id")
    private Integer id;

    /**
     * Kept as text, so comparing max with min needs parsing; a string compare would order "9"
     * after "10".
     */
    @SerializedName("max")
    private String max;

    @SerializedName("min")
    private String min;

    @SerializedName("rain_fall")
    private String rain_fall;

    @SerializedName("weather_date")
    private String weather_date;

    /**
     * Boxed ids can be null when the key is missing, and unboxing one then throws.
     */
    @SerializedName("district_id")
    private Integer district_id;

    @SerializedName("division_id")
    private Integer division_id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getRain_fall() {
        return rain_fall;
    }

    public void setRain_fall(String rain_fall) {
        this.rain_fall = rain_fall;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public Integer getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(Integer district_id) {
        this.district_id = district_id;
    }

    public Integer getDivision_id() {
        return division_id;
    }

    public void setDivision_id(Integer division_id) {
        this.division_id = division_id;
    }

    public String getWeather_date() {
        return weather_date;
    }

    public void setWeather_date(String weather_date) {
        this.weather_date = weather_date;
    }
}
