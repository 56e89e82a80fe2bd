/*
 * Detail screen for module "9": it shows the salary, the area and the introduce text.
 */
package com.evrorex.tp005.job;

import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.ShowActivity;

/**
 * One job; salary 0-0 is 面议, as in the job list.
 */
public class JobShow extends ShowActivity {
	@Override
	protected String mid() {
		return "9";
	}

	@Override
	protected String fields(JSONObject o) {
		// Both bounds "0" give 面议. Otherwise, for example, 3000 and 5000 give "3000-5000/月".
		String salary = o.getString("minsalary").equals("0") && o.getString("maxsalary").equals("0") ? "面议"
				: o.getString("minsalary") + "-" + o.getString("maxsalary") + "/月";
		return "薪资：" + salary + "\n地区：" + o.getString("area") + "\n\n" + o.getString("introduce");
	}
}
