package com.quasavan.weatherapp.fragments;

/**
 * The Warning page of MenuListsModel.
 */
public class WarningFragment extends WebPageFragment {

    public WarningFragment() {
        super(2);
    }
}
