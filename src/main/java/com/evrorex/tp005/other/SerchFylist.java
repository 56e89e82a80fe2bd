/*
 * Search screen built on MallList. It uses its own layout, adds a keyword field, and sends
 * listRequest with the key "kw" on each tap of the search button.
 */
package com.evrorex.tp005.other;

import android.view.View;
import android.widget.EditText;

import com.evrorex.tp005.mall.MallList;

/**
 * Goods search: lists the goods whose titles hold the keyword.
 */
public class SerchFylist extends MallList {
	private EditText kw;

	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("serch_fylist"));
	}

	@Override
	public void initView() {
		// The parent call must run first, because it finds the title and the list in this layout.
		super.initView();
		kw = (EditText) findViewById(gRes.getViewId("kw"));
	}

	@Override
	protected void setOnClickListener() {
		// The parent call keeps the row taps that open MallShow.
		super.setOnClickListener();
		findViewById(gRes.getViewId("serch")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String keyword = kw.getText().toString().trim();
				if (keyword.equals("")) {
					alertToast("请输入关键字");
				} else {
					listRequest("kw", keyword);
				}
			}
		});
	}

	/**
	 * Left empty so that nothing is requested until a keyword is entered. MallList's version would
	 * send a catid request from a missing extra.
	 */
	@Override
	protected void initData() {
	}
}
