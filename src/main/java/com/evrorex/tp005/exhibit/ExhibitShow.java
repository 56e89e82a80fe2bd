/*
 * Detail screen for module "8": it shows the city, then the addtime date, where seconds are
 * multiplied by 1000 into milliseconds.
 */
package com.evrorex.tp005.exhibit;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.ShowActivity;
import com.evrorex.tp005.utils.DateUtils;

/**
 * One fair.
 */
public class ExhibitShow extends ShowActivity {
	@Override
	protected String mid() {
		return "8";
	}

	@Override
	protected String fields(JSONObject o) {
		return "地点：" + o.getString("city") + "\n时间：" + DateUtils.getDateToStringdate(o.getLongValue("addtime") * 1000);
	}
}
