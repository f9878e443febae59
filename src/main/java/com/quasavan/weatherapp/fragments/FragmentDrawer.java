/*
 * Builds its list in code and needs two calls from the host before any tap. setUp stores the
 * drawer layout and the fragment's own container view, and setDrawerListener stores who hears the
 * taps. The click handler uses all three stored fields.
 */
package com.quasavan.weatherapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quasavan.weatherapp.R;

/**
 * Navigation drawer: one entry per MenuListsModel item, in the same order, labelled from the
 * menu_labels array. A tap closes the drawer and hands the entry's view and position to the
 * listener.
 */
public class FragmentDrawer extends Fragment {

    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        // Labels come from menu_labels while the host indexes MenuListsModel by the same position,
        // so the two must stay in step.
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.menu_labels)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer is closed before the listener runs, so it is already on its way shut
                // when the host starts another screen.
                mDrawerLayout.closeDrawer(containerView);
                drawerListener.onDrawerItemSelected(view, position);
            }
        });
        return listView;
    }

    /**
     * Joins the drawer to the toolbar's navigation button.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The fragment tag's id is given to this fragment's root view, so this finds the ListView
        // built in onCreateView, which is the view closeDrawer is later handed.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toolbar icon match whether the drawer is open right now.
        drawerToggle.syncState();
    }

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
