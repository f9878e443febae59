package com.quasavan.weatherapp.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.adapters.DivisionPagerAdapter;

/**
 * The home screen's pager: one page per division forecast held in GlobalVariables.
 */
public class HomePageFragment extends Fragment {

    ViewPager pagerDivision;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_homepage, container, false);
        pagerDivision = (ViewPager) v.findViewById(R.id.pagerDivision);
        pagerDivision.setAdapter(new DivisionPagerAdapter(this, this));
        return v;
    }

    /**
     * Shows the page after position, and the first page after the last.
     */
    public void MoveNext(int position) {
        pagerDivision.setCurrentItem((position + 1) % pagerDivision.getAdapter().getCount());
    }
}
