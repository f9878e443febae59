/*
 * Holds one district-level weather record that Gson maps from JSON keys named in the
 * @SerializedName annotations, plus four child lists of per-day forecast, rainfall and statistics
 * records. Every scalar reading, including temperatures, rainfall and coordinates, is kept as a
 * String, so any arithmetic has to parse it first. Each child list follows the same life cycle: it
 * starts as null, is created by its set or reInitialize method, and is then filled by its add
 * method. Instances are Serializable, so they can be passed through Java serialization as a whole.
 */
package com.quasavan.weatherapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no explicit constructor, so Gson builds it through the implicit no-argument constructor and
 * the field initializers below run before JSON values are written in.
 */
public class SubDivisionForecast implements Serializable
{
    @SerializedName("id")
    private Integer id;
    @SerializedName("weather_date")
    private String weather_date;
    @SerializedName("division_id")
    private Integer division_id;
    @SerializedName("district_id")
    private Integer district_id;
    @SerializedName("district_name")
    private String district_name;
    /**
     * sunrise, sunset, max, min and rain_fall start as "" rather than null. A record whose JSON
     * lacks one of these keys still returns a non-null String from the getter.
     */
    @SerializedName("sunrise")
    private String sunrise = "";
    @SerializedName("sunset")
    private String sunset = "";
    @SerializedName("max")
    private String max = "";
    @SerializedName("min")
    private String min = "";
    @SerializedName("rain_fall")
    private String rain_fall = "";
    /**
     * These remaining scalar fields have no initializer, so they stay null when their key is
     * absent from the JSON.
     */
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
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;




    private List<SevenDaysForecast> sevenDaysForecastList;
    private List<SevenDaysRainfall> sevenDaysRainfallList;
    private List<LastDaysTempStatistics> lastDaysTempStatisticsList;
    private List<ForecastStatistics> forecastStatisticsList;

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

    public Integer getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(Integer district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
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

    public String getWeather_icon() {
        return weather_icon;
    }

    public void setWeather_icon(String weather_icon) {
        this.weather_icon = weather_icon;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through the returned list change
     * this object, and the result is null before any set or reInitialize call.
     */
    public List<SevenDaysForecast> getSevenDaysForecastList() {
        return sevenDaysForecastList;
    }

    /**
     * Builds a fresh ArrayList and copies each element into it. Later changes to the caller's list
     * do not reach this object, but the elements themselves are shared. A null argument throws
     * NullPointerException in the loop, after the old list has already been replaced.
     */
    public void setSevenDaysForecastList(List<SevenDaysForecast> sevenDaysForecastsObj) {
        this.sevenDaysForecastList = new ArrayList<>();

        for (SevenDaysForecast obj : sevenDaysForecastsObj) {
            sevenDaysForecastList.add(obj);
        }
    }

    /**
     * Needs setSevenDaysForecastList or reInitializeSevenDaysForecast to have run first, because
     * otherwise the list is null and add throws NullPointerException.
     */
    public void addSevenDaysForecast(SevenDaysForecast obj)
    {
        this.sevenDaysForecastList.add(obj);
    }
    /**
     * Replaces the list with an empty one rather than clearing it, so a list a caller got earlier
     * from the getter keeps its old contents.
     */
    public void reInitializeSevenDaysForecast()
    {
        this.sevenDaysForecastList = new ArrayList<>();
    }

    public List<SevenDaysRainfall> getSevenDaysRainfallList() {
        return sevenDaysRainfallList;
    }

    /**
     * Uses the same copy-into-new-list approach as the seven-day forecast setter. Passing two
     * rainfall entries leaves a new list of size 2 that is independent of the argument list.
     */
    public void setSevenDaysRainfallList(List<SevenDaysRainfall> sevenDaysRainfalls) {
        this.sevenDaysRainfallList = new ArrayList<>();

        for (SevenDaysRainfall obj : sevenDaysRainfalls) {
            sevenDaysRainfallList.add(obj);
        }
    }

    /**
     * Throws NullPointerException unless the rainfall list was first created by its set or
     * reInitialize method.
     */
    public void addSevenDaysRainfall(SevenDaysRainfall obj)
    {
        this.sevenDaysRainfallList.add(obj);
    }
    public void reInitializeSevenDaysRainfallList()
    {
        this.sevenDaysRainfallList = new ArrayList<>();
    }

    public List<LastDaysTempStatistics> getLastDaysTempStatisticsList() {
        return lastDaysTempStatisticsList;
    }

    public void setLastDaysTempStatisticsList(List<LastDaysTempStatistics> lastDaysTempStatisticsObj) {
        this.lastDaysTempStatisticsList = new ArrayList<>();

        for (LastDaysTempStatistics obj : lastDaysTempStatisticsObj) {
            lastDaysTempStatisticsList.add(obj);
        }
    }


    /**
     * Has the same precondition as the other add methods: the list must exist, or the call fails.
     */
    public void addLastDaysTempStatistics(LastDaysTempStatistics obj)
    {
        this.lastDaysTempStatisticsList.add(obj);
    }
    public void reInitializeLastDaysTempStatistics()
    {
        this.lastDaysTempStatisticsList = new ArrayList<>();
    }



    public List<ForecastStatistics> getForecastStatisticsList() {
        return forecastStatisticsList;
    }

    /**
     * Copies each element into a new ArrayList, so the stored list never aliases the argument
     * list.
     */
    public void setForecastStatisticsList(List<ForecastStatistics> forecastStatisticsObj) {
        this.forecastStatisticsList = new ArrayList<>();

        for (ForecastStatistics obj : forecastStatisticsObj) {
            forecastStatisticsList.add(obj);
        }
    }


    public void addForecastStatistics(ForecastStatistics obj)
    {
        this.forecastStatisticsList.add(obj);
    }
    /**
     * Starts a new empty statistics list, which must happen before any addForecastStatistics call
     * if the setter was not used.
     */
    public void reInitializeForecastStatistics()
    {
        this.forecastStatisticsList = new ArrayList<>();
    }



}
