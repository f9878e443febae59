package com.quasavan.weatherapp.fragments;

/**
 * The Mean-Temp.-Deviation page of MenuListsModel.
 */
public class TemperatureReportFragment extends WebPageFragment {

    public TemperatureReportFragment() {
        super(11);
    }
}
