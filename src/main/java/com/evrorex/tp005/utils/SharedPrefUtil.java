/*
 * Wraps one private preferences file. Reads go straight to it, while puts collect in one editor
 * until commit writes them.
 */
package com.evrorex.tp005.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file; putString is kept until commit.
 */
public class SharedPrefUtil {
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public SharedPrefUtil(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// The editor is created once and shared by all puts on this instance, so a single commit
		// writes everything put so far.
		editor = sp.edit();
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
	}

	public void commit() {
		editor.commit();
	}
}
