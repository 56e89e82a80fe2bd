/*
 * Goods list screen. initData picks the query key from the extras and calls listRequest, which
 * POSTs a module 16 list request under the tag "list". onfinish parses the reply body as an array
 * of MallBean, keeps it in mallList and builds a fresh adapter over it. A row tap opens MallShow
 * with that row's itemid. SerchFylist reuses listRequest with its own key.
 */
package com.evrorex.tp005.mall;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * The goods of one category (extra "id") or shop category (extra "mycatid"), titled by the extra
 * "name"; a tap opens the goods item.
 */
public class MallList extends BaseActivity {
	/**
	 * Protected so that SerchFylist's initView can reach it, since that class fills it by calling
	 * super.
	 */
	protected ListView list;
	private TextView title;
	/**
	 * Null until the first reply arrives. The adapter and the click handler both read from it, so
	 * rows and ids stay matched.
	 */
	private List<MallBean> mallList;

	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("mall_list"));
	}

	@Override
	public void initView() {
		title = (TextView) findViewById(gRes.getViewId("title"));
		list = (ListView) findViewById(gRes.getViewId("list"));
	}

	@Override
	protected void setOnClickListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			}
		});
	}

	@Override
	protected void initData() {
		title.setText(getIntent().getStringExtra("name"));
		// When both extras are present, mycatid wins. The id extra is used only when mycatid is
		// absent.
		if (getIntent().hasExtra("mycatid")) {
			listRequest("mycatid", getIntent().getStringExtra("mycatid"));
		} else {
			listRequest("catid", getIntent().getStringExtra("id"));
		}
	}

	/**
	 * Always asks for page 1 with 20 items, so results beyond the first 20 are not fetched. The
	 * caller chooses the filter key: catid, mycatid or kw.
	 */
	protected void listRequest(String key, String value) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("pagenum", "20");
		params.put(key, value);
		setRequst(params, "list");
	}

	@Override
	protected void onfinish(String content, String tag) {
		// The whole reply body must be a JSON array. An object-shaped reply would not parse into
		// this list.
		mallList = JSON.parseArray(content, MallBean.class);
		// Each reply replaces the adapter, so a new search shows only the new results.
		list.setAdapter(new MyBaseAdapter<MallBean, Object>(mallList, context) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list17"), null);
				imageLoadUtil.display(mallList.get(position).thumb, (ImageView) v.findViewById(gRes.getViewId("thumb")),
						R.drawable.defaultbj);
				((TextView) v.findViewById(gRes.getViewId("title"))).setText(mallList.get(position).title);
				((TextView) v.findViewById(gRes.getViewId("price"))).setText("¥" + mallList.get(position).price);
				return v;
			}
		});
		// An empty array still installs an adapter, which empties the list, and then the toast
		// explains why.
		if (mallList.isEmpty()) {
			alertToast("抱歉，暂无相关数据");
		}
	}
}
