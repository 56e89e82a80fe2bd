package com.evrorex.tp005.base;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;

/**
 * A detail screen: asks the API for the item of module mid() whose id the extra "id" gives, and
 * shows its title, its picture and the text that fields() builds from it.
 */
public abstract class ShowActivity extends BaseActivity {
	private TextView title, body;
	private ImageView img;

	protected abstract String mid();

	protected abstract String fields(JSONObject item);

	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("show"));
	}

	@Override
	public void initView() {
		title = (TextView) findViewById(gRes.getViewId("title"));
		img = (ImageView) findViewById(gRes.getViewId("img"));
		body = (TextView) findViewById(gRes.getViewId("body"));
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void initData() {
		RequestParams params = new RequestParams();
		params.put("act", "show");
		params.put("mid", mid());
		params.put("itemid", getIntent().getStringExtra("id"));
		setRequst(params, "show");
	}

	@Override
	protected void onfinish(String content, String tag) {
		JSONObject reply = JSON.parseObject(content);
		if (!"1".equals(reply.getString("status"))) {
			alertToast("抱歉，暂无相关数据");
			return;
		}
		JSONObject item = reply.getJSONObject("data");
		title.setText(item.containsKey("title") ? item.getString("title") : item.getString("company"));
		imageLoadUtil.display(item.getString("thumb"), img, R.drawable.defaultbj);
		body.setText(fields(item));
	}
}
