package com.evrorex.tp005.utils;

import android.text.Html;

public class TextFormatUtils {
	/** The plain text of a parameter name that may hold markup or entities. */
	public static String gettext(String text) {
		return Html.fromHtml(text).toString().trim();
	}
}
