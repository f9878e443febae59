package com.quasavan.weatherapp.fragments;

/**
 * The nwp-products page of MenuListsModel.
 */
public class NwpProductsFragment extends WebPageFragment {

    public NwpProductsFragment() {
        super(3);
    }
}
