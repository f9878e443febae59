/*
 * Builds the request URLs the app fetches, each from a base address plus a path segment and the
 * caller's arguments, and logs the result.
 */
package com.quasavan.weatherapp.configGlobal;

import android.util.Log;

public class URLList {


    // Defaults; the system properties weatherapp.aws_server and weatherapp.weather_base_url,
    // read at each call, replace them (the stand-in server in stubs/ sets both).
    private static String AWS_SERVER = "http://203.0.113.10/latestdata/getdata.php?id=";

    private static String WEATHER_BASE_URL = "http://weather-api.example/bdweather/public/api/";
    private static String WEATHER_MULTIPLE = "get-json-home-multiple/";
    private static String WEATHER_DETAILS = "get-json-details/";
    private static String WEATHER_WIND_DIRECTION = "get-json-winds/";

    /*AWS Data Server*/
    public static String getAwsDataLink(int id) {
        // The id is appended straight after the base, which ends in an id= query parameter.
        String URL = System.getProperty("weatherapp.aws_server", AWS_SERVER)+id;

        Log.d("** URL : ", "getAwsDataLink : " + URL);

        return URL;
    }


    public static String getWeatherData(String date, String latitude, String longitude) {
        // Joins date, latitude and longitude with underscores after the get-json-home-multiple/
        // segment; the arguments go in unencoded.
        String URL = System.getProperty("weatherapp.weather_base_url", WEATHER_BASE_URL) + WEATHER_MULTIPLE + date + "_" + latitude + "_" + longitude;
        Log.d("** URL : ", "getWeatherData : " + URL);
        return URL;
    }

    public static String getWeatherDataDetails(int day) {
        String URL = System.getProperty("weatherapp.weather_base_url", WEATHER_BASE_URL) + WEATHER_DETAILS + day;
        Log.d("** URL : ", "getWeatherDataDetails : " + URL);
        return URL;
    }

    public static String getWindDirection(String wind_deg_max) {
        // The degree string becomes the last path segment; an empty string yields a URL ending in
        // the slash.
        String URL = System.getProperty("weatherapp.weather_base_url", WEATHER_BASE_URL) + WEATHER_WIND_DIRECTION + wind_deg_max;
        Log.d("** URL : ", "getWindDirection : " + URL);
        return URL;
    }
}
