/*
 * Keeps app-wide data in one instance, created on the first getInstance call and returned by every
 * later call: photo gallery items, division forecasts and the latest weather station data. The
 * list setters copy the given elements into a new ArrayList, so later changes to the caller's list
 * don't reach the stored one. The add methods need a prior set or reInitialize call, since both
 * lists start null.
 */
package com.quasavan.weatherapp.configGlobal;

import com.quasavan.weatherapp.model.DivisionForecast;
import com.quasavan.weatherapp.model.PhotoGalleryObject;
import com.quasavan.weatherapp.model.WeatherStationDataObject;

import java.util.ArrayList;
import java.util.List;

public class GlobalVariables {
	private static GlobalVariables instance = null;


	private List<PhotoGalleryObject> photoGalleryObjectList;
	private ArrayList<DivisionForecast> divisionForecasts;

	/**
	 * Starts as an empty object, so the getter returns a non-null value until a setter passes
	 * null.
	 */
	private WeatherStationDataObject weatherStationDataObject = new WeatherStationDataObject();

	

	private GlobalVariables() {}

	public static GlobalVariables getInstance() {
		if (instance == null) {
			instance = new GlobalVariables();
		}
		return instance;
		
	}

	public List<PhotoGalleryObject> getPhotoGalleryObjectList() {
		return photoGalleryObjectList;
	}

	public void setPhotoGalleryObjectList(List<PhotoGalleryObject> photoGalleryObjectList) {
		this.photoGalleryObjectList = new ArrayList<PhotoGalleryObject>();
		for(PhotoGalleryObject pgo : photoGalleryObjectList){
			this.photoGalleryObjectList.add(pgo);
		}
	}

	public void addPhotoGalleryObject(PhotoGalleryObject photoGalleryObject) {
		this.photoGalleryObjectList.add(photoGalleryObject);
	}

	public void reInitializePhotoGalleryObject() {
		this.photoGalleryObjectList = new ArrayList<>();
	}

	/**
	 * Returns the stored list itself, so a caller's edits change the shared data.
	 */
	public ArrayList<DivisionForecast> getDivisionForecasts() {
		return divisionForecasts;
	}


	public void setDivisionForecasts(List<DivisionForecast> divisionForecastList) {
		this.divisionForecasts = new ArrayList<DivisionForecast>();
		for(DivisionForecast divisionForecast : divisionForecastList){
			this.divisionForecasts.add(divisionForecast);
		}
	}

	public void addDivisionForecast(DivisionForecast divisionForecast) {
		this.divisionForecasts.add(divisionForecast);
	}

	public void reInitializeDivisionForecast() {
		this.divisionForecasts = new ArrayList<>();
	}

	public WeatherStationDataObject getWeatherStationDataObject() {
		return weatherStationDataObject;
	}

	public void setWeatherStationDataObject(WeatherStationDataObject weatherStationDataObject) {
		this.weatherStationDataObject = weatherStationDataObject;
	}



}
