/*
 * Pager adapter in which each GridView is both the page view and the page key. instantiateItem
 * adds the grid to the container and returns that same object, so isViewFromObject compares
 * identity, and destroyItem removes the grid again.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Shows each grid as one page.
 */
public class MyViewPagerAdapter extends PagerAdapter {
	private ArrayList<GridView> array;

	/**
	 * The context argument is not kept.
	 */
	public MyViewPagerAdapter(Context context, ArrayList<GridView> array) {
		this.array = array;
	}

	@Override
	public int getCount() {
		return array.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(array.get(position));
		return array.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
