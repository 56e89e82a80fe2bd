package com.evrorex.tp005.utils;

import android.content.Context;

/**
 * Looks layouts and views up by name in the app's resources.
 */
public class GetResourcesUtil {
	private Context context;

	public GetResourcesUtil(Context context) {
		this.context = context;
	}

	public int getLayoutId(String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public int getViewId(String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
