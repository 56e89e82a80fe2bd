/*
 * Wraps ImageLoader display calls, building the options for each call. The default picture is
 * shown while loading, for an empty address and on failure, and bitmaps are cached in memory. The
 * variants differ only in the displayer: plain, circle or rounded corners. ImageLoader must be
 * initialised first, which BaseActivity.onCreate does.
 */
package com.evrorex.tp005.utils;

import android.widget.ImageView;

import com.evrorex21829ys.templte.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * Shows a picture from an address, with a default picture while it loads, when the address is
 * empty and when it fails.
 */
public class ImageLoadUtil {
	public void display(String url, ImageView imageView, int defaultRes) {
		ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes, new SimpleBitmapDisplayer()));
	}

	/** Round picture. */
	public void displayYuan(String url, ImageView imageView, int defaultRes) {
		ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes, new CircleBitmapDisplayer()));
	}

	/** Picture with rounded corners. */
	public void displayRoude(String url, ImageView imageView, int defaultRes) {
		// The corner radius is 12, in pixels.
		ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes, new RoundedBitmapDisplayer(12)));
	}

	/**
	 * Gives the same options as display with defaultbj as the default picture, for callers that
	 * call ImageLoader themselves.
	 */
	public static DisplayImageOptions MyDisplayImageOptions() {
		return options(R.drawable.defaultbj, new SimpleBitmapDisplayer());
	}

	private static DisplayImageOptions options(int defaultRes, BitmapDisplayer displayer) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes).cacheInMemory(true).displayer(displayer).build();
	}
}
