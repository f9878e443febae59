package com.quasavan.weatherapp.fragments;

/**
 * The Forecast page of MenuListsModel.
 */
public class ForecastFragment extends WebPageFragment {

    public ForecastFragment() {
        super(1);
    }
}
