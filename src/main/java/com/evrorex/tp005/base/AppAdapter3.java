/*
 * Adapter for one page of the category pager. Position p on page n maps to list index n*4+p. Each
 * cell shows the category thumb and typename. A tap starts MallList with mycatid=typeid and
 * name=typename, which makes MallList request goods by shop category.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.utils.GetResourcesUtil;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex21829ys.templte.R;

import java.util.List;

/**
 * One page of the shop category pager: the four categories page*4 to page*4+3, each opening its
 * goods list.
 */
public class AppAdapter3 extends BaseAdapter {
	private Context context;
	private List<CateListBean> list;
	private int page;
	private GetResourcesUtil gRes;
	private ImageLoadUtil imageLoadUtil = new ImageLoadUtil();

	public AppAdapter3(Context context, List<CateListBean> list, int page) {
		this.context = context;
		this.list = list;
		this.page = page;
		this.gRes = new GetResourcesUtil(context);
	}

	@Override
	public int getCount() {
		// Gives four cells unless fewer items remain. For example, 10 categories give page 0 four
		// cells and page 2 two cells (10-8).
		return Math.min(4, list.size() - page * 4);
	}

	@Override
	public Object getItem(int position) {
		return list.get(page * 4 + position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the absolute list index, not the in-page position.
		return page * 4 + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CateListBean bean = list.get(page * 4 + position);
		// A new cell is inflated on every call, so convertView is never reused.
		View view = View.inflate(context, gRes.getLayoutId("index_tools_item18"), null);
		ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
		TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
		imageLoadUtil.display(bean.thumb, img, R.drawable.default_lm);
		name.setText(bean.typename);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MallList.class);
				intent.putExtra("mycatid", bean.typeid);
				intent.putExtra("name", bean.typename);
				context.startActivity(intent);
			}
		});
		return view;
	}
}
