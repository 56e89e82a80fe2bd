package com.evrorex.tp005.base;

import android.content.Context;

import com.evrorex.tp005.domain.CateListBean;

import java.util.List;

/**
 * The category page of another home; same cells as AppAdapter3.
 */
public class AppAdapter4 extends AppAdapter3 {
	public AppAdapter4(Context context, List<CateListBean> list, int page) {
		super(context, list, page);
	}
}
