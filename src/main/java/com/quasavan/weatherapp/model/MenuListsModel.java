/*
 * Builds the menu entries as a new list on every call: a plain label first, followed by page
 * addresses in a fixed order.
 */
package com.quasavan.weatherapp.model;

import java.util.ArrayList;
import java.util.List;

public class MenuListsModel {
    /**
     * Returns 23 entries in a fresh list each time, so callers may change it without affecting
     * later calls. Position matters, since index 0 is the label and every later index is an
     * address.
     */
    public List<String> menuItem() {

        List<String> categories = new ArrayList<>();

        categories.add("Home");
        categories.add("http://bmd.gov.bd/?/p/=Forecast");
        categories.add("http://bmd.gov.bd/?/p/=Warning");
        categories.add("http://bmd.gov.bd/?/nwp-products/&amp;/wrf-model/");
        categories.add("http://bmd.gov.bd/?/p/=Cyclone-Page");
        categories.add("http://bmd.gov.bd/?/p/=Agromet");

        categories.add("http://bmd.gov.bd/?/p/=Seismology");
        categories.add("http://bmd.gov.bd/?/p/=Hydrology");
        categories.add("http://bmd.gov.bd/?/p/=Weather-Charts");
        categories.add("http://bmd.gov.bd/?/p/=Moon-Coordinates");
        categories.add("http://bmd.gov.bd/?/p/=Monsoon-Outlook");
        categories.add("http://bmd.gov.bd/?/p/=Mean-Temp.-Deviation");
        categories.add("http://bmd.gov.bd/?/p/=Aviation-Forecast");
        categories.add("http://bmd.gov.bd/?/p/=Drought-Monitoring");
        categories.add("http://bmd.gov.bd/?/p/=One-Month");
        categories.add("http://bmd.gov.bd/?/p/=Three-Month");
        categories.add("http://bmd.gov.bd/?/p/=Max.-Temp.-Deviation");
        // This address was already added earlier, so the list holds 22 distinct values and indexOf
        // finds only the first occurrence.
        categories.add("http://bmd.gov.bd/?/p/=Mean-Temp.-Deviation");
        categories.add("http://bmd.gov.bd/?/p/=SPITable");
        categories.add("http://bmd.gov.bd/?/p/=Min.-Temp.-Deviation");
        categories.add("http://bmd.gov.bd/?/p/=Government-Order");
        categories.add("http://bmd.gov.bd/?/p/=Signals");
        categories.add("http://bmd.gov.bd/?/p/=Eclipse");


        return categories;
    }
}
