package com.quasavan.weatherapp.photogallery;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image view each slideshow page shows.
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        super(context);
    }
}
