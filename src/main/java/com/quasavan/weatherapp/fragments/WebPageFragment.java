package com.quasavan.weatherapp.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasavan.weatherapp.model.MenuListsModel;

/**
 * Shows one page of MenuListsModel in a WebView; each inner page names its menu position.
 */
public abstract class WebPageFragment extends Fragment {

    private final int menuPosition;

    protected WebPageFragment(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(new MenuListsModel().menuItem().get(menuPosition));
        return webView;
    }
}
