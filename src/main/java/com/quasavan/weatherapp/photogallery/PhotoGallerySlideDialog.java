/*
 * Shows photos from a list as full-screen pages in a dialog, loaded by URL and opened at a given
 * index, with an optional automatic slideshow. The constructor wires the close icon to dismiss and
 * installs an adapter that builds one zoomable image view per page on demand. startnewthread(true)
 * posts a step to the handler that advances page_position and reposts itself every 8000 ms, while
 * startnewthread(false) clears pending handler callbacks.
 */
package com.quasavan.weatherapp.photogallery;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.model.PhotoGalleryObject;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoGallerySlideDialog extends Dialog {

	final Handler handler = new Handler();
	ExtendedViewPager mViewPager = null;
	int page_position;
	List<PhotoGalleryObject> photoGalleryObjectList;
	int total_item = 0;
	Context ctx;
	Thread slideThread;

	public PhotoGallerySlideDialog(final Context context, List<PhotoGalleryObject> photoObjectLists, int position) {
		super(context, android.R.style.Theme_Light);
		this.ctx = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_gallery_slide_pager);

		ImageView cross_icon = (ImageView) findViewById(R.id.dialog_cross_icon);
		cross_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dismiss();
			}
		});
		photoGalleryObjectList = photoObjectLists;
		// Fixed at construction; the slideshow wrap-around relies on this count.
		total_item = photoGalleryObjectList.size();
		page_position = position;
		mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
		mViewPager.setAdapter(new TouchImageAdapter(photoGalleryObjectList));
		mViewPager.setCurrentItem(page_position);
	}

	static class TouchImageAdapter extends PagerAdapter {
		public TouchImageAdapter(List<PhotoGalleryObject> photoGalleryObjectList) {
			// Captured once, so getCount keeps this value even if the list changes later.
			this.numberOfPages = photoGalleryObjectList.size();
			photoObjects = photoGalleryObjectList;
		}

		List<PhotoGalleryObject> photoObjects;
		int numberOfPages;

		private PhotoGalleryObject pictureObject;

		@Override
		public int getCount() {
			return numberOfPages;
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			// Overwritten on every call, so it only holds the most recently created page.
			pictureObject = photoObjects.get(position);
			String imageUrl = pictureObject.getPhoto();
			final TouchImageView img = new TouchImageView(container.getContext());
			img.setTag(position);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Log.e("Image pause", ":::" + v.getTag().toString());
				}
			});
			Picasso.with(container.getContext()).load(imageUrl).into(img);
			// The view itself is returned as the page key, which is why isViewFromObject compares
			// by identity and destroyItem removes it directly.
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	public void startnewthread(boolean isLoop) {
		slideThread = new Thread() {

			@Override
			public void run() {

				// Wraps to 0 from the last page; otherwise it advances one page.
				if (page_position >= total_item - 1) {
					page_position = 0;
				} else {
					page_position = page_position + 1;
				}
				Log.e("Auto Slide", "start:" + page_position);
				mViewPager.setCurrentItem(page_position, true);
				// Reposting itself keeps the slideshow running until the handler's callbacks are
				// cleared.
				handler.postDelayed(this, 8000);
			}

		};
		if (isLoop) {
			// run the slide step on the handler's (UI) thread
			handler.post(slideThread);
		} else {
			// stop any pending slide steps
			handler.removeCallbacksAndMessages(null);
		}

	}

}
