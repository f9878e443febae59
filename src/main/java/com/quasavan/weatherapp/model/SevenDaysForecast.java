/*
 * Holds one day of a multi-day forecast as mapped by Gson from JSON, with date, temperatures,
 * rainfall and icon stored as strings.
 */
package com.quasavan.weatherapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances can be written as part of a serialized DivisionForecast.
 */
public class SevenDaysForecast implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("weather_date")
    private String weather_date;

    /**
     * Temperatures stay as text, so numeric work needs parsing first.
     */
    @SerializedName("max")
    private String max;

    @SerializedName("min")
    private String min;

    @SerializedName("rain_fall")
    private String rain_fall;

    /**
     * The icon is stored as the JSON string, with no lookup or check here.
     */
    @SerializedName("icon")
    private String icon;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getWeather_date() {
        return weather_date;
    }

    public void setWeather_date(String weather_date) {
        this.weather_date = weather_date;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
