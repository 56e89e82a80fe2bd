/*
 * Detail screen for module "21": under the title and picture it shows the addtime date, the
 * copyfrom source and the introduce text.
 */
package com.evrorex.tp005.Article;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.ShowActivity;
import com.evrorex.tp005.utils.DateUtils;

/**
 * One news article.
 */
public class ArticleShow extends ShowActivity {
	@Override
	protected String mid() {
		return "21";
	}

	@Override
	protected String fields(JSONObject o) {
		// addtime is multiplied by 1000 because getDateToStringdate takes milliseconds. For
		// example, 86400 becomes 86400000, which is one day after the epoch.
		return DateUtils.getDateToStringdate(o.getLongValue("addtime") * 1000) + "  来源：" + o.getString("copyfrom")
				+ "\n\n" + o.getString("introduce");
	}
}
