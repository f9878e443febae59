/*
 * Holds one division-level weather forecast mapped from JSON by Gson, together with the district
 * records under that division as a list of SubDivisionForecast. The scalar readings are Strings
 * with no defaults, so an absent key leaves null. The child list is null until
 * setSubDivisionForecastList or reInitializeSubdivisionForecast creates it, and only then can
 * addSubDivisionForecast be used.
 */
package com.quasavan.weatherapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares only a three-argument constructor and no no-argument one, so Gson cannot run a
 * constructor here when it builds an instance from JSON.
 */
public class WeatherForecast{

    @SerializedName("id")
    private Integer id;
    @SerializedName("weather_date")
    private String weather_date;
    @SerializedName("division_id")
    private Integer division_id;
    @SerializedName("division_name")
    private String division_name;
    @SerializedName("sunrise")
    private String sunrise;
    @SerializedName("sunset")
    private String sunset;
    @SerializedName("max")
    private String max;
    @SerializedName("min")
    private String min;
    @SerializedName("rain_fall")
    private String rain_fall;
    @SerializedName("wind")
    private String wind;
    @SerializedName("surface_presure")
    private String surface_presure;
    @SerializedName("morning_humidity")
    private String morning_humidity;
    @SerializedName("evening_humidity")
    private String evening_humidity;
    @SerializedName("weather_icon")
    private String weather_icon;
    private List<SubDivisionForecast> subDivisionForecastList;

    /**
     * The second argument is stored as division_name, not as an id. For example, (3, "North",
     * "2024-01-01") sets id 3, division_name "North" and weather_date "2024-01-01". division_id
     * and every reading are left null.
     */
    public WeatherForecast(Integer id, String name,  String weatherdate) {
        this.id = id;
        this.division_name = name;
        this.weather_date = weatherdate;
    }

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

    public Integer getDivision_id() {
        return division_id;
    }

    public void setDivision_id(Integer division_id) {
        this.division_id = division_id;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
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

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getSurface_presure() {
        return surface_presure;
    }

    public void setSurface_presure(String surface_presure) {
        this.surface_presure = surface_presure;
    }

    public String getMorning_humidity() {
        return morning_humidity;
    }

    public void setMorning_humidity(String morning_humidity) {
        this.morning_humidity = morning_humidity;
    }

    public String getEvening_humidity() {
        return evening_humidity;
    }

    public void setEvening_humidity(String evening_humidity) {
        this.evening_humidity = evening_humidity;
    }

    public String getDivision_name() {
        return division_name;
    }

    public void setDivision_name(String division_name) {
        this.division_name = division_name;
    }

    public String getWeather_icon() {
        return weather_icon;
    }

    public void setWeather_icon(String weather_icon) {
        this.weather_icon = weather_icon;
    }

    /**
     * Hands back the live internal list, or null if it was never created.
     */
    public List<SubDivisionForecast> getSubDivisionForecastList() {
        return subDivisionForecastList;
    }

    /**
     * Copies each element into a new ArrayList, so changes to the argument list afterwards do not
     * affect this forecast. A null argument throws NullPointerException.
     */
    public void setSubDivisionForecastList(List<SubDivisionForecast> subDivisionObj) {
        this.subDivisionForecastList = new ArrayList<>();

        for (SubDivisionForecast obj : subDivisionObj) {
            this.subDivisionForecastList.add(obj);
        }
    }

    /**
     * Throws NullPointerException if neither the setter nor reInitializeSubdivisionForecast has
     * created the list yet.
     */
    public void addSubDivisionForecast(SubDivisionForecast obj)
    {
        this.subDivisionForecastList.add(obj);
    }
    /**
     * Swaps in a new empty list, so lists returned earlier by the getter keep their old entries.
     */
    public void reInitializeSubdivisionForecast()
    {
        this.subDivisionForecastList = new ArrayList<>();
    }

}
