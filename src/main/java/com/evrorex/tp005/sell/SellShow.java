package com.evrorex.tp005.sell;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.ShowActivity;

/**
 * One supply offer; an empty unit is 个, as in the supply lists.
 */
public class SellShow extends ShowActivity {
	@Override
	protected String mid() {
		return "5";
	}

	@Override
	protected String fields(JSONObject o) {
		String unit = o.getString("unit").equals("") ? "个" : o.getString("unit");
		return "价格：￥" + o.getString("price") + "/" + unit + "  " + o.getString("minamount") + unit + "起订\n地区："
				+ o.getString("area");
	}
}
