/*
 * Carries one station reading as mapped by Gson from JSON. Each @SerializedName key matches its
 * field name, so the JSON key stays fixed even if a field is renamed. Every measurement is kept as
 * a String, so any arithmetic or comparison needs parsing by the caller, while the station id is a
 * boxed Integer. Values arrive either through the all-fields constructor or through the per-field
 * setters, and no getter converts or checks what it returns.
 */
package com.quasavan.weatherapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * No no-argument constructor is declared, so Gson builds instances without running the
 * constructor; parsed objects get only the keys present in the JSON, and the rest stay null.
 */
public class AwsDataObject {
    /**
     * The timestamp is held as the raw JSON string, so ordering or date arithmetic requires
     * parsing it first.
     */
    @SerializedName("data_timestamp")
    private String data_timestamp;

    /**
     * Boxed, so a missing key leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("station_id")
    private Integer station_id;

    /**
     * Numeric readings are strings, so a value such as "12.5" must be parsed before summing or
     * comparing, and a non-numeric string fails at that parse, not here.
     */
    @SerializedName("solar_irradiance_jm2_sum")
    private String solar_irradiance_jm2_sum;

    @SerializedName("wind_speed_ms_max")
    private String wind_speed_ms_max;

    @SerializedName("wind_speed_ms_avg")
    private String wind_speed_ms_avg;

    @SerializedName("wind_dir_deg_avg")
    private String wind_dir_deg_avg;

    /**
     * The low and high bounds are separate strings, and nothing here checks that one is below the
     * other.
     */
    @SerializedName("wind_dir_range_deg_lo")
    private String wind_dir_range_deg_lo;

    @SerializedName("wind_dir_range_deg_hi")
    private String wind_dir_range_deg_hi;

    @SerializedName("temperature_c_avg")
    private String temperature_c_avg;

    @SerializedName("relative_humidity_pc_avg")
    private String relative_humidity_pc_avg;

    @SerializedName("dew_point_temperature_c")
    private String dew_point_temperature_c;

    @SerializedName("qfe_mb")
    private String qfe_mb;

    @SerializedName("qff_mb")
    private String qff_mb;

    @SerializedName("soil_moisture_pc")
    private String soil_moisture_pc;

    @SerializedName("rainfall_mm_sum")
    private String rainfall_mm_sum;

    /**
     * Arguments are positional and all but one are Strings, so swapping two of them compiles
     * silently; keep the order in step with the field list when adding a field.
     */
    public AwsDataObject(String data_timestamp, Integer station_id, String solar_irradiance_jm2_sum, String wind_speed_ms_max, String wind_speed_ms_avg, String wind_dir_deg_avg, String wind_dir_range_deg_lo, String wind_dir_range_deg_hi, String temperature_c_avg, String relative_humidity_pc_avg, String dew_point_temperature_c, String qfe_mb, String qff_mb, String soil_moisture_pc, String rainfall_mm_sum) {
        this.data_timestamp = data_timestamp;
        this.station_id = station_id;
        this.solar_irradiance_jm2_sum = solar_irradiance_jm2_sum;
        this.wind_speed_ms_max = wind_speed_ms_max;
        this.wind_speed_ms_avg = wind_speed_ms_avg;
        this.wind_dir_deg_avg = wind_dir_deg_avg;
        this.wind_dir_range_deg_lo = wind_dir_range_deg_lo;
        this.wind_dir_range_deg_hi = wind_dir_range_deg_hi;
        this.temperature_c_avg = temperature_c_avg;
        this.relative_humidity_pc_avg = relative_humidity_pc_avg;
        this.dew_point_temperature_c = dew_point_temperature_c;
        this.qfe_mb = qfe_mb;
        this.qff_mb = qff_mb;
        this.soil_moisture_pc = soil_moisture_pc;
        this.rainfall_mm_sum = rainfall_mm_sum;
    }

    public String getData_timestamp() {
        return data_timestamp;
    }

    /**
     * Like every setter here, assigns the argument unchanged, with no null or format check.
     */
    public void setData_timestamp(String data_timestamp) {
        this.data_timestamp = data_timestamp;
    }

    /**
     * May return null when the source JSON lacked the key.
     */
    public Integer getStation_id() {
        return station_id;
    }

    public void setStation_id(Integer station_id) {
        this.station_id = station_id;
    }

    public String getSolar_irradiance_jm2_sum() {
        return solar_irradiance_jm2_sum;
    }

    public void setSolar_irradiance_jm2_sum(String solar_irradiance_jm2_sum) {
        this.solar_irradiance_jm2_sum = solar_irradiance_jm2_sum;
    }

    public String getWind_speed_ms_max() {
        return wind_speed_ms_max;
    }

    public void setWind_speed_ms_max(String wind_speed_ms_max) {
        this.wind_speed_ms_max = wind_speed_ms_max;
    }

    public String getWind_speed_ms_avg() {
        return wind_speed_ms_avg;
    }

    public void setWind_speed_ms_avg(String wind_speed_ms_avg) {
        this.wind_speed_ms_avg = wind_speed_ms_avg;
    }

    public String getWind_dir_deg_avg() {
        return wind_dir_deg_avg;
    }

    public void setWind_dir_deg_avg(String wind_dir_deg_avg) {
        this.wind_dir_deg_avg = wind_dir_deg_avg;
    }

    public String getWind_dir_range_deg_lo() {
        return wind_dir_range_deg_lo;
    }

    public void setWind_dir_range_deg_lo(String wind_dir_range_deg_lo) {
        this.wind_dir_range_deg_lo = wind_dir_range_deg_lo;
    }

    public String getWind_dir_range_deg_hi() {
        return wind_dir_range_deg_hi;
    }

    public void setWind_dir_range_deg_hi(String wind_dir_range_deg_hi) {
        this.wind_dir_range_deg_hi = wind_dir_range_deg_hi;
    }

    /**
     * Returns the stored string untouched; a caller wanting degrees as a number must parse it.
     */
    public String getTemperature_c_avg() {
        return temperature_c_avg;
    }

    public void setTemperature_c_avg(String temperature_c_avg) {
        this.temperature_c_avg = temperature_c_avg;
    }

    public String getRelative_humidity_pc_avg() {
        return relative_humidity_pc_avg;
    }

    public void setRelative_humidity_pc_avg(String relative_humidity_pc_avg) {
        this.relative_humidity_pc_avg = relative_humidity_pc_avg;
    }

    public String getDew_point_temperature_c() {
        return dew_point_temperature_c;
    }

    public void setDew_point_temperature_c(String dew_point_temperature_c) {
        this.dew_point_temperature_c = dew_point_temperature_c;
    }

    public String getQfe_mb() {
        return qfe_mb;
    }

    public void setQfe_mb(String qfe_mb) {
        this.qfe_mb = qfe_mb;
    }

    public String getQff_mb() {
        return qff_mb;
    }

    public void setQff_mb(String qff_mb) {
        this.qff_mb = qff_mb;
    }

    public String getSoil_moisture_pc() {
        return soil_moisture_pc;
    }

    public void setSoil_moisture_pc(String soil_moisture_pc) {
        this.soil_moisture_pc = soil_moisture_pc;
    }

    public String getRainfall_mm_sum() {
        return rainfall_mm_sum;
    }

    public void setRainfall_mm_sum(String rainfall_mm_sum) {
        this.rainfall_mm_sum = rainfall_mm_sum;
    }
}
