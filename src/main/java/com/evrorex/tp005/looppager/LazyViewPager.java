/*
 * ViewPager that adds only a listener type of its own, which the home screens implement.
 */
package com.evrorex.tp005.looppager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose page listener type the home screens implement.
 */
public class LazyViewPager extends ViewPager {

	/**
	 * Declares nothing beyond ViewPager's listener. Any ViewPager listener code therefore fits it
	 * unchanged.
	 */
	public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
	}

	public LazyViewPager(Context context) {
		super(context);
	}

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
