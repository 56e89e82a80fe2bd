/*
 * Detail screen for module "4". The body is area|address, then hits as the view count and agree as
 * the likes, then the introduce text.
 */
package com.evrorex.tp005.enterprise;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.ShowActivity;

/**
 * One store, by its userid.
 */
public class EnterpriseShow extends ShowActivity {
	@Override
	protected String mid() {
		return "4";
	}

	@Override
	protected String fields(JSONObject o) {
		return "地址：" + o.getString("area") + "|" + o.getString("address") + "\n浏览：" + o.getString("hits") + "次  赞："
				+ o.getString("agree") + "\n\n" + o.getString("introduce");
	}
}
