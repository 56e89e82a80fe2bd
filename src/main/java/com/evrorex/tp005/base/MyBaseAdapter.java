/*
 * Base adapter over a caller's list. The count, the items and the ids come straight from that
 * list, and each subclass supplies only getView.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list; subclasses write getView only.
 */
public abstract class MyBaseAdapter<T, Q> extends BaseAdapter {
	protected List<T> rootMdatas;
	protected Context mContext;

	public MyBaseAdapter(List<T> rootMdatas, Context context) {
		this.rootMdatas = rootMdatas;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return rootMdatas.size();
	}

	@Override
	public Object getItem(int position) {
		return rootMdatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so it is not stable if the list changes.
		return position;
	}
}
