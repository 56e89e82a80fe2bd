/*
 * Detail screen for module "6": under the title and picture it shows the amount and the introduce
 * text.
 */
package com.evrorex.tp005.buy;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.ShowActivity;

/**
 * One purchase request.
 */
public class BuyShow extends ShowActivity {
	@Override
	protected String mid() {
		return "6";
	}

	@Override
	protected String fields(JSONObject o) {
		return "数量：" + o.getString("amount") + "\n\n" + o.getString("introduce");
	}
}
