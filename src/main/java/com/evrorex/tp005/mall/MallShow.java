/*
 * Detail screen for module "16", the same module MallList lists, so its itemid opens here. It
 * shows the price, the sales and the introduce text.
 */
package com.evrorex.tp005.mall;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.ShowActivity;

/**
 * One goods item.
 */
public class MallShow extends ShowActivity {
	@Override
	protected String mid() {
		return "16";
	}

	@Override
	protected String fields(JSONObject o) {
		return "价格：¥" + o.getString("price") + "  已售：" + o.getString("sales") + "\n\n" + o.getString("introduce");
	}
}
