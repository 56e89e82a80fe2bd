/*
 * Detail screen for module "22": the body starts with the area, then adds up to two "name：value"
 * lines taken from n1/v1 and n2/v2.
 */
package com.evrorex.tp005.info;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.ShowActivity;
import com.evrorex.tp005.utils.TextFormatUtils;

/**
 * One agency offer with its named parameters.
 */
public class InfoShow extends ShowActivity {
	@Override
	protected String mid() {
		return "22";
	}

	@Override
	protected String fields(JSONObject o) {
		String text = "地区：" + o.getString("area");
		for (int i = 1; i <= 2; i++) {
			String name = o.getString("n" + i);
			// A pair is left out when its name is null or empty. Names pass through gettext so
			// that markup becomes plain text.
			if (name != null && !name.equals("")) {
				text += "\n" + TextFormatUtils.gettext(name) + "：" + o.getString("v" + i);
			}
		}
		return text;
	}
}
