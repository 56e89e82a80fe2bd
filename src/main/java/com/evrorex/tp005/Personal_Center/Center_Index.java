/*
 * Login screen. A tap on login checks that both fields are filled, then POSTs act=login with the
 * typed credentials under the tag "login". On a reply with status "1", onfinish stores the
 * returned appauthid and the typed username, commits them and shows the signed-in label. On any
 * other status it shows the reply's msg. Opening the screen shows the label only when an appauthid
 * is already stored.
 */
package com.evrorex.tp005.Personal_Center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.loopj.android.http.RequestParams;

/**
 * Personal centre: signs in through the API and keeps the returned appauthid, which the supply
 * lists send, in the "dianzan" preferences.
 */
public class Center_Index extends BaseActivity {
	private EditText username, password;
	private TextView user;
	private SharedPrefUtil prefUtil;

	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("center_index"));
	}

	@Override
	public void initView() {
		// The preferences must be opened before initData runs, because showUser reads them
		// straight away.
		prefUtil = new SharedPrefUtil(this, "dianzan");
		username = (EditText) findViewById(gRes.getViewId("username"));
		password = (EditText) findViewById(gRes.getViewId("password"));
		user = (TextView) findViewById(gRes.getViewId("user"));
	}

	@Override
	protected void setOnClickListener() {
		findViewById(gRes.getViewId("login")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field stops the request before anything is sent. The text is not
				// trimmed, so a field holding only spaces still passes this check.
				if (username.getText().toString().equals("") || password.getText().toString().equals("")) {
					alertToast("请输入用户名和密码");
					return;
				}
				RequestParams params = new RequestParams();
				params.put("act", "login");
				params.put("username", username.getText().toString());
				params.put("password", password.getText().toString());
				setRequst(params, "login");
			}
		});
	}

	@Override
	protected void initData() {
		showUser();
	}

	/**
	 * An empty stored appauthid counts as signed out. In that case the label is left as it is, not
	 * cleared.
	 */
	private void showUser() {
		if (!prefUtil.getString("appauthid", "").equals("")) {
			user.setText("已登录：" + prefUtil.getString("username", ""));
		}
	}

	@Override
	protected void onfinish(String content, String tag) {
		JSONObject reply = JSON.parseObject(content);
		if ("1".equals(reply.getString("status"))) {
			prefUtil.putString("appauthid", reply.getString("appauthid"));
			// The username is taken from the input field at the moment the reply arrives, not from
			// the reply.
			prefUtil.putString("username", username.getText().toString());
			// SharedPrefUtil keeps puts until commit, so without this line neither value would be
			// written.
			prefUtil.commit();
			showUser();
		} else {
			alertToast(reply.getString("msg"));
		}
	}
}
