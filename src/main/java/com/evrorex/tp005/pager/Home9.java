/*
 * Builds a scrolling home screen. Its pull-to-refresh list has no rows of its own and only hosts
 * an inflated header. The header holds a looping banner pager with page dots, a rotating headline
 * strip, a centre advert image, five category shortcuts, and a tab strip above an inner list.
 * initData sends tagged requests through the inherited setRequst, and onfinish branches on the
 * returned tag, parses the JSON with fastjson into a field list and builds the matching adapter.
 * The selected tab index clickIndex is shared by the tab strip, onfinish and the row click
 * handler, so a reply fills the inner list only if its tab is still selected, and a row tap is
 * routed by that same index. A Handler timer cycles headlines from artiList, and a pull to refresh
 * simply reruns initData.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.buy.BuyBean;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.domain.Def1ListBean;
import com.evrorex.tp005.domain.TongYongBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.info.InfoBean;
import com.evrorex.tp005.info.InfoShow;
import com.evrorex.tp005.job.JobBean;
import com.evrorex.tp005.job.JobShow;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.DateUtils;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.utils.TextFormatUtils;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own refresh listener and as the banner pager's page-change listener. Of the page
 * callbacks, only onPageSelected does work.
 */
public class Home9 extends BaseActivity implements
		RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener,
		ViewPager.OnPageChangeListener {

	/**
	 * The outer list. Its adapter is empty, so everything visible comes from the header view added
	 * in initView.
	 */
	private RefreshListView refresh_lv;
	private TextView titleText;
	private HorizontalListView tools_view;
	private ToolsViewAdapter toolsViewAdapter;
	/**
	 * Tab labels built in initData. Positions 0 to 7 match the branches of the tab handler and the
	 * row click handler in setOnClickListener.
	 */
	private List<String> toolList;
	/**
	 * Preference store opened under the name "dianzan". It holds per-store like flags written in
	 * onfinish and read in MyListAdapter, and gylistRequest also reads its appauthid value from
	 * here.
	 */
	private SharedPrefUtil prefUtil;
	/**
	 * Index of the selected tab, 0 to 7. It starts at 0, so the store list is the first tab shown.
	 * ToolsViewAdapter reads it to highlight, onfinish to decide whether a reply installs its
	 * adapter, and the row click handler to pick a target screen.
	 */
	private int clickIndex = 0;

	private LoopViewPager loopViewPager;
	private LinearLayout lldot;
	private TextView text, remen;
	private List<Def1LbtBean> lbtList, guanggaoList;
	private List<ArticleListBean> artiList;
	/**
	 * Dot index currently highlighted. onPageSelected resets this dot before highlighting the new
	 * one, and a new banner reply resets it to 0.
	 */
	private int oldPosition;
	private int currentItem;
	/**
	 * mCateList is filled by the "mcate" reply. The five shortcut layouts and setData read its
	 * entries 0 to 4 by fixed position.
	 */
	private List<CateListBean> mCateList, mallCateList, cateList;
	private TextView title1, title2, title3, title4, title5;
	private TextView intro1, intro2, intro3, intro4, intro5;
	private ImageView guanggaowei;
	private ImageView image1, image2, image3, image4, image5;
	private MyListView defult2List;
	private MyListAdapter myListAdapter;
	private List<EnterpriseBean> storeList;
	private List<BuyBean> buyBeans;
	private List<JobBean> jobBeans;
	private List<SellBean> sellBeans;
	private List<Def1ListBean> zhListBeans;
	private List<InfoBean> infoBeans;
	private List<MallBean> mallList;
	private MallListAdapter mallListAdapter;
	private LinearLayout onclickll1, onclickll2, onclickll3, onclickll4,
			onclickll5;
	private TextView search;
	private ImageButton btn_right, qrcode;
	private Animation animation;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private ZHAdapter adapter;
	private ArrayList<GridView> array;
	private ImageView image;
	private View view2;
	private View reFview;
	private LinearLayout lbtext;
	/**
	 * Index into artiList of the headline on show. The timer task advances it and wraps it to 0.
	 */
	private int lbindex = 0;
	/**
	 * True while no headline timer is posted. onfinish clears it when posting the task and sets it
	 * again when removing the task.
	 */
	private boolean islubo = true;
	private ZSAdapter zsadapter;
	private JobAdapter<Object, JobBean> jobAdapter;
	private GYAdapter<Object, SellBean> gyAdapter;
	private QGAdapter<Object, BuyBean> qgAdapter;
	private ZHAdapter zhadapter;
	private int page = 1;
	/**
	 * Passed to startActivityForResult when the scanner is opened from the qrcode button.
	 */
	private static final int REQUEST_CODE_SCAN = 0x0000; // 二维码扫描

	@Override
	protected void setContentView() {
		// Layouts and view ids are looked up by name through gRes throughout, rather than through
		// generated R constants.
		setContentView(gRes.getLayoutId("index18"));
	}

	// 初始化组件
	@Override
	@SuppressLint("NewApi")
	public void initView() {
		// Created first because later code reads it: MyListAdapter for like flags, gylistRequest
		// for appauthid, and onfinish for saving a like.
		prefUtil = new SharedPrefUtil(context, "dianzan");

		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// Starts fully transparent. The scroll listener set in initRefresh_lv raises the alpha as
		// the list scrolls.
		image.setAlpha(0.0f);
		btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));

		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));

		// Every section of the page lives in this header view. Adding it to refresh_lv lets it
		// scroll and be pulled to refresh as one unit.
		reFview = View.inflate(context,
				gRes.getLayoutId("pager_index19"), null);

		refresh_lv.addHeaderView(reFview);

		tools_view = (HorizontalListView) reFview
				.findViewById(gRes.getViewId("tools_view"));
		defult2List = (MyListView) reFview
				.findViewById(gRes.getViewId("sy_list_view"));

		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
		remen = (TextView) reFview.findViewById(gRes.getViewId("remen"));

		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		title4 = (TextView) reFview.findViewById(gRes.getViewId("title4"));
		title5 = (TextView) reFview.findViewById(gRes.getViewId("title5"));

		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		intro4 = (TextView) reFview.findViewById(gRes.getViewId("intro4"));
		intro5 = (TextView) reFview.findViewById(gRes.getViewId("intro5"));

		onclickll1 = (LinearLayout) reFview
				.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview
				.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview
				.findViewById(gRes.getViewId("onclickll3"));
		onclickll4 = (LinearLayout) reFview
				.findViewById(gRes.getViewId("onclickll4"));
		onclickll5 = (LinearLayout) reFview
				.findViewById(gRes.getViewId("onclickll5"));
		// search comes from the activity layout, not the header, so it stays fixed outside the
		// scrolling content.
		search = (TextView) findViewById(gRes.getViewId("search"));

		guanggaowei = (ImageView) reFview.findViewById(gRes
				.getViewId("guanggaowei"));
		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
		image4 = (ImageView) reFview.findViewById(gRes.getViewId("image4"));
		image5 = (ImageView) reFview.findViewById(gRes.getViewId("image5"));
		lbtext = (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
		lldot = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));

		// Starts with no dividers, matching tab 0, which the tab handler also sets to 0.
		defult2List.setDividerHeight(0);

		// Must run after reFview is inflated, because the pager is looked up inside that header.
		initViews(reFview);

		initRefresh_lv();// 刷新
	}

	private void initRefresh_lv() {
		// An adapter with zero rows. The list exists only to carry the header and the
		// pull-to-refresh gesture.
		refresh_lv.setAdapter(new BaseAdapter() {

			@Override
			public View getView(int position, View convertView,
					ViewGroup parent) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public int getCount() {
				return 0;
			}
		});
		// onRefresh reruns initData. onfinish calls onRefreshComplete after every reply, whatever
		// its tag.
		refresh_lv.setOnRefreshListener(this);

		refresh_lv
				.setScrollViewListener(new RefreshListView.ScrollViewListener() {

					@SuppressLint("NewApi")
					@Override
					public void onScrollChanged(AbsListView pView,
							int pFirstVisibleItem, int pVisibleItemCount,
							int pTotalItemCount) {
						// Alpha grows linearly with scroll distance and reaches 1 at 500 pixels; a
						// distance of 250 gives 0.5. A negative or larger result from getScrollY
						// is passed to setAlpha as it is.
						image.setAlpha(getScrollY() / 500.0f);
					}

				});

	}

	// 计算列表的滚动距离
	public int getScrollY() {
		// Estimates the scrolled distance from the first visible child only, treating every row as
		// the same height as that child. An empty list gives 0.
		View c = refresh_lv.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();

		// Example: first visible position 2, child height 300 and top -100 give 100 + 600 - 300 =
		// 400. At position 0 with top 0 the result is -300.
		return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
	}

	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes
				.getViewId("pager"));

		// This cast requires the pager's parent in pager_index19 to be a RelativeLayout; any other
		// parent throws ClassCastException here.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager
				.getLayoutParams(); // 取控件当前的布局参数
		// Pager height is a fixed fraction of the screen height. For a 1920-pixel screen, 1920 /
		// 3.15 is about 609.5, and the cast truncates it to 609.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);

		loopViewPager.setLayoutParams(linearParams);

		loopViewPager.setOffscreenPageLimit(2);// 设置预加载的页面数量
		loopViewPager.setBoundaryCaching(true);
		// Page changes reach onPageSelected, which moves the dot highlight.
		loopViewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void setOnClickListener() {

		// 商品分类入口点击跳转
		onclickll1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent i = new Intent(context, MallList.class);
						i.putExtra("id", mCateList.get(0).catid);
						i.putExtra("name", mCateList.get(0).catname);
						context.startActivity(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}

			}

		});
		// Same as the first shortcut, for index 1. With only one category loaded, get(1) throws
		// and the toast is shown.
		onclickll2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent i = new Intent(context, MallList.class);
						i.putExtra("id", mCateList.get(1).catid);
						i.putExtra("name", mCateList.get(1).catname);
						context.startActivity(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}

			}
		});
		onclickll3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent i = new Intent(context, MallList.class);
						i.putExtra("id", mCateList.get(2).catid);
						i.putExtra("name", mCateList.get(2).catname);
						context.startActivity(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}

			}
		});
		onclickll4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent i = new Intent(context, MallList.class);
						i.putExtra("id", mCateList.get(3).catid);
						i.putExtra("name", mCateList.get(3).catname);
						context.startActivity(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}

			}
		});
		onclickll5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent i = new Intent(context, MallList.class);
						i.putExtra("id", mCateList.get(4).catid);
						i.putExtra("name", mCateList.get(4).catname);
						context.startActivity(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}

			}
		});

		// 扫一扫
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The context is cast to MainActivity so the scan result returns there, tagged
				// with REQUEST_CODE_SCAN. If this screen's context is another type, the cast
				// throws ClassCastException.
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity) (context)).startActivityForResult(intent,
						REQUEST_CODE_SCAN);

			}
		});

		// 个人中心
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
		});

		// Selecting a tab sets divider height and then either reuses the tab's adapter or requests
		// its data. Tabs 0, 5, 6 and 7 use no divider, and tabs 1 to 4 use 2 pixels.
		tools_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// clickIndex must be set before notifyDataSetChanged, so ToolsViewAdapter redraws
				// with the new tab highlighted. It must also be set before any request is sent, so
				// onfinish sees the tab as selected when the reply arrives.
				clickIndex = position;
				toolsViewAdapter.notifyDataSetChanged();
				if (position == 0) {
					defult2List.setDividerHeight(0);
					// Each tab reuses its list once it is loaded. Otherwise the request's handler
					// in onfinish installs the adapter when data arrives, if the tab is still
					// selected.
					if (storeList != null && storeList.size() > 0) {
						defult2List.setAdapter(myListAdapter);
					} else {
						storeListRequest();
					}

				} else if (position == 1) {
					defult2List.setDividerHeight(2);
					if (sellBeans != null && sellBeans.size() > 0) {
						defult2List.setAdapter(gyAdapter);
					} else {
						gylistRequest();
					}
				} else if (position == 2) {
					defult2List.setDividerHeight(2);
					if (buyBeans != null && buyBeans.size() > 0) {
						defult2List.setAdapter(qgAdapter);
					} else {
						qglistRequest();
					}

				} else if (position == 3) {
					defult2List.setDividerHeight(2);
					if (jobBeans != null && jobBeans.size() > 0) {
						defult2List.setAdapter(jobAdapter);
					} else {
						joblistRequest();
					}

				} else if (position == 4) {
					defult2List.setDividerHeight(2);
					if (mallList != null && mallList.size() > 0) {
						defult2List.setAdapter(mallListAdapter);
					} else {
						GoodsListRequest();
					}

				} else if (position == 5) {
					defult2List.setDividerHeight(0);
					if (zhListBeans != null && zhListBeans.size() > 0) {
						defult2List.setAdapter(zhadapter);
					} else {
						zhlistRequest();
					}

				} else if (position == 6) {
					defult2List.setDividerHeight(0);
					if (infoBeans != null && infoBeans.size() > 0) {
						defult2List.setAdapter(zsadapter);
					} else {
						zslistRequest();
					}

				} else if (position == 7) {
					defult2List.setDividerHeight(0);
					// Tab 7 sends no request of its own. It shows the headlines loaded by
					// zxListRequest, and if that list is empty or null, the inner list keeps the
					// previous tab's adapter.
					if (artiList != null && artiList.size() > 0) {
						// A new adapter is built on every visit. It wraps the same artiList that
						// the headline timer reads.
						gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(
								artiList, context);

						defult2List.setAdapter(gridViewAdapter);

					}
				}
			}
		});

		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// arg2 is the tapped row's position and is used directly as the index into the
				// selected tab's list.
				if (clickIndex == 0) {

					Intent in0 = new Intent(context, EnterpriseShow.class);
					// The stores shown, which an empty store reply leaves while it replaces
					// storeList.
					in0.putExtra("id", myListAdapter.mList.get(arg2).userid);
					context.startActivity(in0);

				} else if (clickIndex == 1) {

					// A null list or an out-of-range row is caught and logged, so the tap does
					// nothing instead of stopping the screen.
					try {
						Intent in1 = new Intent(context, SellShow.class);

						in1.putExtra("id", sellBeans.get(arg2).itemid);
						in1.putExtra("catid", "");

						context.startActivity(in1);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (clickIndex == 2) {
					try {
						Intent in2 = new Intent(context, BuyShow.class);
						in2.putExtra("id", buyBeans.get(arg2).itemid);
						in2.putExtra("catid", "");
						context.startActivity(in2);
					} catch (Exception e) {
						e.printStackTrace();
					} // 求购

				} else if (clickIndex == 3) {

					try {
						Intent in3 = new Intent(context, JobShow.class);

						in3.putExtra("id", jobBeans.get(arg2).itemid);
						in3.putExtra("catid", "");
						context.startActivity(in3);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (clickIndex == 4) {

					// This branch has no try, so a null mallList or a bad index throws out of the
					// click handler.
					Intent in4 = new Intent(context, MallShow.class);
					in4.putExtra("id", mallList.get(arg2).itemid);
					context.startActivity(in4);

				} else if (clickIndex == 5) {
					try {
						Intent in5 = new Intent(context, ExhibitShow.class);

						in5.putExtra("id", zhListBeans.get(arg2).itemid);
						context.startActivity(in5);

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (clickIndex == 6) {
					try {
						Intent in6 = new Intent(context, InfoShow.class);
						in6.putExtra("id", infoBeans.get(arg2).itemid);
						context.startActivity(in6);

					} catch (Exception e) {
						// This branch logs the exception text under a fixed tag instead of
						// printing a stack trace.
						Log.e("onItemClickException", e.toString());
					}

				} else if (clickIndex == 7) {
					try {
						Intent in7 = new Intent(context, ArticleShow.class);

						in7.putExtra("id", artiList.get(arg2).itemid);
						in7.putExtra("catid", "");
						context.startActivity(in7);

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		});

		// 搜索
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(context, SerchFylist.class);

				context.startActivity(in);
			}
		});

	}

	@Override
	protected void initData() {

		// Runs on first load and again on every pull to refresh, through onRefresh. Each call
		// resends the banner, advert, store and headline requests.
		lbtRequest();

		if (cateList == null || cateList.size() <= 1) {
			cateRequest();
		}

		guangGaoRequest();

		// Only the store list is fetched up front, because tab 0 is the one shown first. The other
		// tabs request their data the first time they are selected.
		storeListRequest();// 店铺

		// Empty catid and keyword. The reply, tagged "list1", fills artiList for both the headline
		// strip and tab 7.
		zxListRequest("", "");// 精品资讯

		// The tab list and its adapter are rebuilt on each refresh. clickIndex is kept, so the
		// previously selected tab stays highlighted.
		toolList = new ArrayList<String>();
		toolList.add("店铺推荐");
		toolList.add("产品供应");
		toolList.add("求购推荐");
		toolList.add("人才推荐");
		toolList.add("商品推荐");
		toolList.add("热门展会");
		toolList.add("招商代理");
		toolList.add("新闻资讯");

		toolsViewAdapter = new ToolsViewAdapter<String, Object>(toolList,
				context);
		tools_view.setAdapter(toolsViewAdapter);

	}

	// 首页轮播
	private void lbtRequest() {
		// The tag given to setRequst is the string onfinish branches on, so each request method's
		// tag must match a branch there.
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	// 店铺
	private void storeListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		// Only the first page of 10 stores is requested.
		params.put("page", "1");
		params.put("pagenum", "10");
		setRequst(params, "storeList1");
	}

	// 资讯列表
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", "1");
		params.put("catid", catid);
		params.put("kw", keyword);
		params.put("ordertype", "top|hits");
		params.put("orderby", "desc|desc");
		params.put("pagenum", "10");
		setRequst(params, "list1");
	}

	// 商品列表
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("pagenum", "10");
		setRequst(params, "goodsList");
	}

	// 求购列表
	private void qglistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "6");
		params.put("msgtypeid", "3");
		setRequst(params, "qglist");
	}

	// 供应列表
	private void gylistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "5");
		params.put("msgtypeid", "3");
		// Sends the appauthid stored in the "dianzan" preferences, or an empty string when none is
		// stored.
		params.put("appauth", prefUtil.getString("appauthid", ""));
		setRequst(params, "gylist");
	}

	// 职位列表
	private void joblistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "9");
		setRequst(params, "joblist");
	}

	// 商品分类
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");
	}

	private void cateClassRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		setRequst(params, "zxcate");
	}

	// 广告位
	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	// 招商资讯
	private void zslistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "22");
		params.put("msgtypeid", "3");
		params.put("pagenum", "10");
		setRequst(params, "zslist");
	}

	// 展会列表
	private void zhlistRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "8");
		setRequst(params, "zhlist");
	}

	// 店铺点赞
	private void zcRequest(String itemId) {
		// Sent from the like icon in MyListAdapter. Its reply, tagged "aritclezc1", is handled in
		// onfinish, which expects likePosition to have been set already.
		RequestParams params = new RequestParams();
		params.put("act", "clike");
		params.put("mid", "4");
		params.put("itemid", itemId);
		params.put("op", "1");
		setRequst(params, "aritclezc1");
	}

	@Override
	protected void onfinish(String content, String tag) {

		// Each branch handles one reply tag. A tag that matches no branch still reaches the
		// onRefreshComplete call at the end.
		if (tag.equals("lbt")) {
			// If the reply parses to null or an empty list, the dots and pager stay as they were,
			// so the previous banners remain.
			lbtList = JSON.parseArray(content, Def1LbtBean.class);

			if (lbtList != null && lbtList.size() > 0) {
				// Dots are cleared before one is added per banner, so a refresh does not double
				// them. Dot child i corresponds to pager page i, which onPageSelected relies on, and
				// the highlight starts again from dot 0.
				lldot.removeAllViews();
				oldPosition = 0;

				loopViewPager.isStop = false;
				if (lbtList != null && lbtList.size() > 0) {

					for (Def1LbtBean bean : lbtList) {
						ImageView imageView = new ImageView(context);
						imageView.setBackgroundResource(R.drawable.btn);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp.setMargins(10, 0, 0, 0);
						imageView.setLayoutParams(lp);
						lldot.addView(imageView);
						lldot.setGravity(Gravity.CENTER);
					}

					// The adapter is given the application context, so banner pages are inflated
					// with it rather than the activity.
					loopViewPager.setAdapter(new MyAdapter(context
							.getApplicationContext(), lbtList));
				}

			}
		} else if (tag.equals("guangGao")) {
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);

			if (guanggaoList != null && guanggaoList.size() > 0) {
				// Only the first advert entry is shown, with defaultbj as the fallback image.
				imageLoadUtil.displayRoude(guanggaoList.get(0).thumb, guanggaowei,
						R.drawable.defaultbj);
			}

		} else if (tag.equals("mcate")) {
			mCateList = JSON.parseArray(content, CateListBean.class);
			// setData is called with at least three categories but reads five. With exactly three,
			// titles 1 to 3 are set, get(3) throws, and the catch in setData leaves the later
			// titles, every intro and every image unset.
			if (mCateList != null && mCateList.size() >= 3) {
				setData(mCateList);
			}
		} else if (tag.equals("storeList1")) {

			try {
				// If parsing throws, the assignment never happens and storeList keeps its previous
				// value. The stores on screen then stay as they were.
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (storeList != null && storeList.size() > 0) {
				myListAdapter = new MyListAdapter(storeList);

				// Like each tab's reply below, the rows fill the list only while their tab is still
				// the selected one.
				if (clickIndex == 0) {
					defult2List.setAdapter(myListAdapter);
				}
			}

		} else if (tag.equals("list1")) {
			// Every "list1" reply replaces artiList, which is shared by the timer task, aphltext
			// and tab 7's GridViewAdapter.
			artiList = JSON.parseArray(content, ArticleListBean.class);

			if (artiList != null && artiList.size() > 0) {
				// islubo ensures the headline timer is posted only once while it runs. Later
				// refreshes just replace artiList, which the running task reads on its next tick.
				if (islubo == true) {
					// The first headline change comes 3000 ms after the reply. Until then the
					// strip shows whatever text it had before.
					mHandler.postDelayed(mImageTimerTask, 3000);// 定时任务
					islubo = false;
				}

			} else {
				// With no headlines left, the timer stops until a reply brings some.
				mHandler.removeCallbacks(mImageTimerTask);
				islubo = true;
				alertToast("抱歉，暂无相关数据");
			}
		} else if (tag.equals("goodsList")) {

			try {
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (mallList != null && mallList.size() > 0) {

				mallListAdapter = new MallListAdapter(mallList);

				if (clickIndex == 4) {
					defult2List.setAdapter(mallListAdapter);
				}

			}

		} else if (tag.equals("qglist")) {

			// In this branch and the gylist, joblist, zhlist and zslist branches, the old list is
			// cleared and then replaced by the parsed one. The new adapter is built only when the
			// result is non-empty.
			if (buyBeans != null) {
				buyBeans.clear();
			}
			buyBeans = JSON.parseArray(content, BuyBean.class);

			if (buyBeans != null && buyBeans.size() > 0) {
				qgAdapter = new QGAdapter<Object, BuyBean>(buyBeans, context);

				if (clickIndex == 2) {
					defult2List.setAdapter(qgAdapter);
				}

			}
		} else if (tag.equals("gylist")) {

			if (sellBeans != null) {
				sellBeans.clear();
			}
			sellBeans = JSON.parseArray(content, SellBean.class);

			if (sellBeans != null && sellBeans.size() > 0) {

				gyAdapter = new GYAdapter<Object, SellBean>(sellBeans, context);

				if (clickIndex == 1) {
					defult2List.setAdapter(gyAdapter);
				}
			}

		} else if (tag.equals("joblist")) {
			// Parsing and adapter errors for jobs are caught together and only printed, so the tab
			// stays as it was.
			try {
				if (jobBeans != null) {
					jobBeans.clear();
				}
				jobBeans = JSON.parseArray(content, JobBean.class);

				if (jobBeans != null && jobBeans.size() > 0) {

					jobAdapter = new JobAdapter<Object, JobBean>(jobBeans,
							context);

					if (clickIndex == 3) {
						defult2List.setAdapter(jobAdapter);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (tag.equals("zhlist")) {

			if (zhListBeans != null) {
				zhListBeans.clear();
			}
			zhListBeans = JSON.parseArray(content, Def1ListBean.class);

			if (zhListBeans != null && zhListBeans.size() > 0) {

				zhadapter = new ZHAdapter(zhListBeans, context);

				if (clickIndex == 5) {
					defult2List.setAdapter(zhadapter);
				}
			}

		} else if (tag.equals("zslist")) {

			if (infoBeans != null) {
				infoBeans.clear();
			}
			try {
				infoBeans = JSON.parseArray(content, InfoBean.class);
				if (infoBeans != null && infoBeans.size() > 0) {

					zsadapter = new ZSAdapter<InfoBean, Object>(infoBeans,
							context);

					if (clickIndex == 6) {
						defult2List.setAdapter(zsadapter);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (tag.equals("aritclezc1")) {
			// The reply is parsed as a single object. Status "1" marks success, and msg is shown
			// as a toast in both outcomes.
			TongYongBean tongyong = JSON.parseObject(content,
					TongYongBean.class);
			if (tongyong.status.equals("1")) {
				// likePosition holds the row position of the last tapped like icon, set in
				// MyListAdapter.
				// The key is userid + "dianzan/dp", and any non-empty stored value marks that
				// store as liked.
				prefUtil.putString(storeList.get(likePosition).userid + "dianzan/dp",
						"1");
				prefUtil.commit();
				alertToast(tongyong.msg);
			} else {
				alertToast(tongyong.msg);
			}
		}

		// Called for every reply, so the pull-to-refresh indicator closes even when a branch found
		// no data.
		refresh_lv.onRefreshComplete();

	}

	/**
	 * Stays 0 until a like icon is tapped.
	 */
	private int likePosition;

	private void setData(List<CateListBean> mCateList) {
		// Fills the five shortcut slots from entries 0 to 4 in order: titles, then intros, then
		// round images. Any missing entry throws, the catch prints it, and every slot after that
		// point keeps its old content.
		try {
			title1.setText(mCateList.get(0).catname);
			title2.setText(mCateList.get(1).catname);
			title3.setText(mCateList.get(2).catname);
			title4.setText(mCateList.get(3).catname);
			title5.setText(mCateList.get(4).catname);

			intro1.setText(mCateList.get(0).introduce);
			intro2.setText(mCateList.get(1).introduce);
			intro3.setText(mCateList.get(2).introduce);
			intro4.setText(mCateList.get(3).introduce);
			intro5.setText(mCateList.get(4).introduce);

			imageLoadUtil.displayYuan(mCateList.get(0).thumb, image1,
					R.drawable.defaultbj_yuan);
			imageLoadUtil.displayYuan(mCateList.get(1).thumb, image2,
					R.drawable.defaultbj_yuan);
			imageLoadUtil.displayYuan(mCateList.get(2).thumb, image3,
					R.drawable.defaultbj_yuan);
			imageLoadUtil.displayYuan(mCateList.get(3).thumb, image4,
					R.drawable.defaultbj_yuan);
			imageLoadUtil.displayYuan(mCateList.get(4).thumb, image5,
					R.drawable.defaultbj_yuan);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	/**
	 * Both lookups need a dot child at each index. For example, going from page 2 to 3 resets dot
	 * 2 to btn and sets dot 3 to btn_cur. An index with no dot returns null, and the call on it
	 * throws.
	 */
	@Override
	public void onPageSelected(int position) {

		lldot.getChildAt(oldPosition).setBackgroundResource(R.drawable.btn);
		lldot.getChildAt(position).setBackgroundResource(R.drawable.btn_cur);

		currentItem = position;
		oldPosition = position;

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onRefresh() {
		// Reruns every initial request. The indicator is closed in onfinish when each reply comes
		// back.
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the posted task stops the headline timer from reposting itself and updating
		// views after the screen is destroyed.
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * 轮播适配器
	 */
	private class MyAdapter extends PagerAdapter {
		/**
		 * Holds the list passed in, shadowing the outer lbtList field of the same name.
		 */
		private List<Def1LbtBean> lbtList;
		private Context mContext;
		private ArrayList<View> mAdView = new ArrayList<View>();
		private DisplayImageOptions mOptions;

		public MyAdapter(Context pContext, List<Def1LbtBean> mList) {
			mContext = pContext;

			this.lbtList = mList;
		}

		// 适配器有几个Item;
		@Override
		public int getCount() {
			return lbtList.size();
		}

		// 判断是否用对象生成的界面;
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page is keyed by its own view, because instantiateItem returns the view it adds
			// to the container.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			String imageUrl = lbtList.get(position).getThumb();

			View view = LayoutInflater.from(mContext).inflate(
					gRes.getLayoutId("header_viewpager"), null);

			ImageView imageView = (ImageView) view.findViewById(gRes
					.getViewId("header_imageview"));

			// The listener is empty, so tapping a banner opens nothing.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			imageLoadUtil.display(imageUrl, imageView, R.drawable.defaultbj);

			// Every instantiated page view is kept in mAdView and the container until
			// destroyItem removes it.
			mAdView.add(view);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page from both the tracking list and the container. The object is the
			// view returned by instantiateItem.
			mAdView.remove(object);
			container.removeView((View) object);
		}
	}

	/**
	 * Plays anim1to0 on the given view. When that animation ends, it sets the title and category
	 * for index i and plays anim0to1. setFillAfter keeps the end state of the first animation
	 * until the text is swapped.
	 */
	protected void aphltext(final View newscontent, final int i) {

		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		animation.setFillAfter(true);
		newscontent.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {

			private Animation animation2;

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				newscontent.setVisibility(View.VISIBLE);
				// The text is looked up when the animation ends, not when the tick ran, so it
				// reflects artiList as it is at that moment.
				text.setText(artiList.get(i).title);
				remen.setText(artiList.get(i).catname + "：");
				animation2 = AnimationUtils.loadAnimation(context,
						R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});
	}

	/**
	 * Created while the activity is constructed, so it is bound to that thread's Looper and the
	 * timer task runs there, where it can touch views.
	 */
	private Handler mHandler = new Handler();
	/**
	 * This task advances lbindex before animating, so the first tick shows index 1. With 3
	 * headlines the order is 1, 2, 0, 1, and so on. It reposts itself every 3000 ms while lbtext
	 * is non-null, until an empty "list1" reply or onDestroy removes it.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			// When lbtext is null, the task neither animates nor reposts, so the timer stops.
			if (lbtext != null) {

				// Wraps to 0 after the last index. If a refresh shrank artiList so that lbindex is
				// at or past the new last index, the else branch also resets it to 0.
				if (lbindex < artiList.size() - 1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				aphltext(lbtext, lbindex);
				// Reposting from inside run is what repeats the timer. removeCallbacks in onfinish
				// or onDestroy breaks the chain.
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
		}
	};

	/**
	 * GridView适配器
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private ImageView image, image1;
		private TextView title, pinglun, body, pinlun, zhiding;
		private LinearLayout ll;
		private TextView author, time;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows read the outer artiList rather than the list given to MyBaseAdapter. The only
			// place that builds this adapter passes that same artiList. A new view is inflated on
			// every call.
			View view = View.inflate(context, gRes
					.getLayoutId("zx_gridview_item19"), null);

			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			pinlun = (TextView) view.findViewById(gRes.getViewId("pinlun"));

			// The image is loaded only for a non-empty thumb. Otherwise the freshly inflated view
			// keeps whatever its layout shows.
			if (artiList.get(position).thumb != null
					&& !artiList.get(position).thumb.equals("")) {
				imageLoadUtil.display(artiList.get(position).thumb, image,
						R.drawable.defaultbj);
			}

			body.setText(artiList.get(position).introduce);
			// The comment field is shown followed by the literal 阅读.
			pinlun.setText(artiList.get(position).comment + "阅读");

			return view;
		}
	}

	/**
	 * 商品列表adapter
	 */
	class MallListAdapter extends BaseAdapter {

		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList) {
			mList = mallList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the position, not the bean. The row click handler reads beans from mallList
			// directly.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup arg2) {
			// A new row is inflated on every call and the recycled view in arg1 is ignored. The
			// holder only groups lookups within this one call.
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes
					.getLayoutId("item_index_goods_list19"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes
					.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes
					.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes
					.getViewId("title"));
			viewHolder.introduce = (TextView) v.findViewById(gRes
					.getViewId("introduce"));
			viewHolder.paramet = (TextView) v.findViewById(gRes
					.getViewId("paramet"));
			viewHolder.numbers = (TextView) v.findViewById(gRes
					.getViewId("numbers"));

			MallBean mallBean = mList.get(position);

			// A null entry leaves the row's texts and image as laid out in
			// item_index_goods_list19.
			if (mallBean != null) {

				imageLoadUtil.display(mallBean.thumb, viewHolder.thumb,
						R.drawable.defaultbj);
				viewHolder.price.setText("¥" + mallBean.price);
				viewHolder.introduce.setText("" + mallBean.introduce);
				viewHolder.numbers.setText(mallBean.sales + "人购买");

				viewHolder.title.setText("" + mallBean.title);

			}

			return v;
		}

	}

	/**
	 * 店铺列表adapter
	 */
	class MyListAdapter extends BaseAdapter {

		private List<EnterpriseBean> mList;

		public MyListAdapter(List<EnterpriseBean> mList) {
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		/**
		 * Each call inflates a fresh row, shows the store's logo, company name and view count, and
		 * wires two listeners: one on the name that opens the store, and one on the like icon.
		 */
		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			final viewHolder viewHolder = new viewHolder();
			View v = View
					.inflate(
							context,
							gRes.getLayoutId("item_index_store_list19"),
							null);
			viewHolder.logo = (ImageView) v.findViewById(gRes
					.getViewId("storeatt_item_img"));
			viewHolder.dianzan_iv = (ImageView) v.findViewById(gRes
					.getViewId("dianzan_iv"));

			viewHolder.storeName = (TextView) v.findViewById(gRes
					.getViewId("store_name"));
			viewHolder.hits = (TextView) v.findViewById(gRes.getViewId("hits"));

			// The row position travels on the like icon's tag and is read back into likePosition
			// when the icon is tapped.
			viewHolder.dianzan_iv.setTag(position);

			final EnterpriseBean enterpriseBean = mList.get(position);

			if (enterpriseBean != null) {

				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo,
						R.drawable.defaultbj);
				viewHolder.storeName.setText(enterpriseBean.company);
				viewHolder.hits.setText("浏览：" + enterpriseBean.hits + "次");

				// A store counts as liked when its flag under userid + "dianzan/dp" is any
				// non-empty string.
				if (!prefUtil.getString(enterpriseBean.userid + "dianzan/dp",
						"").equals("")) {
					viewHolder.dianzan_iv
							.setImageResource(R.drawable.but_zan_sel);
				} else {
					viewHolder.dianzan_iv
							.setImageResource(R.drawable.but_zan_nor);
				}

				viewHolder.storeName.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(context, EnterpriseShow.class);
						intent.putExtra("id", mList.get(position).userid);
						context.startActivity(intent);

					}
				});

				viewHolder.dianzan_iv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The row position must be stored before zcRequest runs, because the
						// "aritclezc1" branch of onfinish reads likePosition to find which store's
						// like flag to persist.
						likePosition = (Integer) arg0.getTag();
						// A second tap on a liked store only shows a toast and sends nothing. On a
						// first tap, the icon switches to selected at once, before any reply. The
						// flag itself is saved only when the reply has status "1".
						if (!prefUtil.getString(
								enterpriseBean.userid + "dianzan/dp", "")
								.equals("")) {
							alertToast("您已经赞过");
						} else {
							viewHolder.dianzan_iv
									.setImageResource(R.drawable.but_zan_sel);
							zcRequest(enterpriseBean.userid);
						}
					}
				});

			}

			return v;
		}

	}

	/**
	 * A shared bag of fields for MallListAdapter and MyListAdapter. Each getView fills only the
	 * fields that exist in its own layout.
	 */
	public class viewHolder {

		public ImageView logo;
		public TextView storeName;
		public ImageView store_img;
		public TextView hits;
		public TextView paramet;
		public HorizontalListView horizon_list;
		public TextView dianzan;
		public ImageView dianzan_iv;

		public LinearLayout ll;
		public TextView address;
		public TextView price;
		public TextView introduce;
		TextView title;
		public ImageView thumb;
		public TextView update;
		public TextView numbers;
		public TextView tejia;
		public TextView ind;
		public TextView zxzx;
		TextView author;
		public TextView fans;
		ImageView image;
		TextView pinglun;
		TextView time;
		public TextView yishou;

	}

	class hoder {

		GridView gv;
		GridView gv1;
	}

	/**
	 * Per-row holder for ZHAdapter, stored as the row view's tag so a recycled row skips its
	 * findViewById lookups.
	 */
	class Holder {

		public TextView address;
		public TextView city;
		public LinearLayout click;
		public TextView collection_tv;
		public TextView content;
		public TextView date;
		public ImageView image;
		public ImageView imave;
		public ImageView imgv;
		public ImageView imgv1;
		public TextView title;
	}

	/**
	 * 展会列表adapter
	 */
	class ZHAdapter extends BaseAdapter {

		private List<Def1ListBean> mList;

		public ZHAdapter(List<Def1ListBean> mList, Context context) {
			this.mList = mList;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Unlike the other adapters here, this one reuses convertView and takes its views from
			// the stored Holder.
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(context,
						gRes.getLayoutId("defult_gridview_item19"), null);
				holder.image = (ImageView) convertView.findViewById(gRes
						.getViewId("img"));
				holder.title = (TextView) convertView.findViewById(gRes
						.getViewId("title"));
				holder.city = (TextView) convertView.findViewById(gRes
						.getViewId("city"));
				holder.date = (TextView) convertView.findViewById(gRes
						.getViewId("date"));
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			holder.title.setText(mList.get(position).title);
			holder.city.setText("地点：" + mList.get(position).city);

			// addtime 为秒级时间戳
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// Long.parseLong throws NumberFormatException on an empty or non-numeric addtime, and
			// nothing in this method catches it.
			holder.date.setText("时间："
					+ format.format(Long.parseLong(mList.get(position).addtime) * 1000));

			imageLoadUtil.display(mList.get(position).thumb, holder.image,
					R.drawable.defaultbj);

			return convertView;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}
	}

	/**
	 * Toolbar滑动VIEW
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,
					gRes.getLayoutId("tools_listview_item"), null);

			TextView name = (TextView) view.findViewById(gRes
					.getViewId("name"));
			TextView flag_tv = (TextView) view.findViewById(gRes
					.getViewId("flag_tv"));

			LinearLayout rl = (LinearLayout) view.findViewById(gRes
					.getViewId("rl"));

			ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
			// Each tab is a third of the screen width less 120 pixels, using integer division. On
			// a 1080-pixel screen that is (1080 - 120) / 3 = 320.
			layoutParams.width = (ScreenUtils.getScreenWidth(context) - 120) / 3;

			// The paint is changed directly because every call inflates a new view. setTextSize
			// here takes raw pixels: 38 bold for the selected tab and 34 plain for the others.
			if (clickIndex == position) {
				name.setTextColor(Color.BLACK);

				tp = name.getPaint();
				tp.setFakeBoldText(true);
				tp.setTextSize(38f);
				flag_tv.setVisibility(View.VISIBLE);

			} else {
				tp = name.getPaint();
				name.setTextColor(Color.GRAY);
				tp.setFakeBoldText(false);
				tp.setTextSize(34f);
				flag_tv.setVisibility(View.GONE);

			}

			// Labels come from the outer toolList, not from the list the adapter was built with.
			name.setText(toolList.get(position));

			return view;
		}

	}

	/**
	 * 招商列表adapter
	 */
	class ZSAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		private ImageView shoucang;
		private TextView pinglun;

		public ZSAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes
					.getLayoutId("info_list_gridview_item19"), null);
			LinearLayout cs_ll = (LinearLayout) view.findViewById(gRes
					.getViewId("cs_ll"));
			ImageView image = (ImageView) view.findViewById(gRes
					.getViewId("img"));
			TextView title = (TextView) view.findViewById(gRes
					.getViewId("title"));
			TextView n1 = (TextView) view.findViewById(gRes.getViewId("n1"));
			TextView v1 = (TextView) view.findViewById(gRes.getViewId("v1"));
			TextView n2 = (TextView) view.findViewById(gRes.getViewId("n2"));
			TextView v2 = (TextView) view.findViewById(gRes.getViewId("v2"));
			TextView address = (TextView) view.findViewById(gRes
					.getViewId("address"));
			TextView date = (TextView) view.findViewById(gRes.getViewId("date"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));

			// Rows read the outer infoBeans, not the list passed to MyBaseAdapter. The two are the
			// same where zsadapter is built in onfinish.
			pinglun.setText("评论：" + infoBeans.get(position).msg3 + "次");

			InfoBean infoBean = infoBeans.get(position);

			title.setText(infoBean.title);
			address.setText(infoBean.area);

			// A null or empty n1 hides the first name and value block but keeps its space. For the
			// second pair, an empty n2 just leaves the views as laid out.
			if (infoBean.n1 == null || infoBean.n1.equals("")) {
				cs_ll.setVisibility(View.INVISIBLE);
			} else {
				cs_ll.setVisibility(View.VISIBLE);
				v1.setText(infoBean.v1);
				n1.setText(TextFormatUtils.gettext(infoBean.n1) + "：");
			}
			if (infoBean.n2 != null && !infoBean.n2.equals("")) {
				v2.setText(infoBean.v2);
				n2.setText(TextFormatUtils.gettext(infoBean.n2) + "：");
			}

			imageLoadUtil.display(infoBean.thumb, image, R.drawable.defaultbj);

			return view;
		}
	}

	/**
	 * 供应列表adapter
	 */
	class GYAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private ImageView image, shoucang;
		private TextView title, money, address;
		private TextView pinglun, date, qiding, yishou;
		private LinearLayout ll;
		private String unit;

		public GYAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = View.inflate(context, gRes
					.getLayoutId("sell_list_gridview_item19"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			money = (TextView) view.findViewById(gRes.getViewId("money"));
			qiding = (TextView) view.findViewById(gRes.getViewId("qiding"));
			address = (TextView) view.findViewById(gRes.getViewId("address"));

			// ll is made visible in both branches. The image is loaded only when a thumb is
			// present.
			if (sellBeans.get(position).thumb == null
					|| sellBeans.get(position).thumb.equals("")) {
				ll.setVisibility(View.VISIBLE);
			} else {
				imageLoadUtil.display(sellBeans.get(position).thumb, image,
						R.drawable.defaultbj);
				ll.setVisibility(View.VISIBLE);
			}

			title.setText(sellBeans.get(position).title);
			address.setText(sellBeans.get(position).area);
			// An empty unit falls back to 个. For example, minamount 5 and price 20 with an empty
			// unit show 5个起订 and ￥20/个.
			if (sellBeans.get(position).unit.equals("")) {
				unit = "个";
			} else {
				unit = sellBeans.get(position).unit;
			}
			qiding.setText(sellBeans.get(position).minamount + unit + "起订");
			money.setText("￥" + sellBeans.get(position).price + "/" + unit);

			return view;
		}
	}

	/**
	 * 职位列表adapter
	 */
	class JobAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private LinearLayout ll;
		private TextView money, title, address, quanzhi;
		private TextView pinglun, time, peoplenum, company, shengq, introduc;
		private ImageView image, zhiding;
		private TextView author;

		public JobAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = View.inflate(context, gRes
					.getLayoutId("job_gridview_item19"), null);
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			// View ids and fields do not line up by name: copyfrom shows area, and company shows
			// address.
			address = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			company = (TextView) view.findViewById(gRes.getViewId("company"));
			introduc = (TextView) view.findViewById(gRes.getViewId("introduc"));

			money = (TextView) view.findViewById(gRes.getViewId("money"));
			// Shows 面议 only when both bounds are the string "0". Otherwise the range is shown as
			// min-max/月; for example, 3000 and 5000 give 3000-5000/月.
			money.setText(jobBeans.get(position).minsalary.equals("0")
					&& jobBeans.get(position).maxsalary.equals("0") ? "面议"
					: jobBeans.get(position).minsalary + "-"
							+ jobBeans.get(position).maxsalary + "/月");

			title.setText(jobBeans.get(position).title);

			company.setText(jobBeans.get(position).address);

			introduc.setText(jobBeans.get(position).introduce);
			address.setText(jobBeans.get(position).area);

			String addtime = jobBeans.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// addtime is in seconds and is multiplied by 1000 for Date. An empty or non-numeric
			// value throws, and nothing in this method catches it.
			Date date = new Date(Long.parseLong(addtime) * 1000);
			time.setText(format.format(date));

			return view;
		}

	}

	/**
	 * 求购列表adapter
	 */
	class QGAdapter<Q, T> extends MyBaseAdapter<T, Q> {

		private ImageView buy_image;
		private TextView title, date, pinglun, yuedu, xiangqing;
		private ImageView image;
		private String unit;
		private TextView money, address;

		public QGAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = View.inflate(context, gRes
					.getLayoutId("buy_list_gridview_item19"), null);
			buy_image = (ImageView) view.findViewById(gRes
					.getViewId("buy_image"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			date = (TextView) view.findViewById(gRes.getViewId("date"));
			xiangqing = (TextView) view.findViewById(gRes
					.getViewId("xiangqing"));
			yuedu = (TextView) view.findViewById(gRes.getViewId("yuedu"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));

			imageLoadUtil.display(buyBeans.get(position).thumb, buy_image,
					R.drawable.defaultbj);

			pinglun.setText(buyBeans.get(position).msg3 + "评论");

			// An empty amount is shown as 0阅读.
			if (buyBeans.get(position).amount.equals("")) {
				yuedu.setText("0阅读");
			} else {
				yuedu.setText(buyBeans.get(position).amount + "阅读");
			}

			title.setText(buyBeans.get(position).title);

			xiangqing.setText(buyBeans.get(position).introduce);

			String addtime = buyBeans.get(position).addtime;

			// A date that fails to parse or format is caught, and the date view keeps its layout
			// text.
			try {
				date.setText(DateUtils.getDateToStringdate(
						Long.parseLong(addtime) * 1000));
			} catch (Exception e) {
				e.printStackTrace();
			}

			return view;
		}
	}

	class IndexGridViewAdapter extends BaseAdapter {
		List<CateListBean> mCateList;
		private View inflate;

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}

		@Override
		public int getCount() {
			// Counts the categories after the first three, capped at three: 8 entries give 3, and
			// 4 entries give 1. With three or fewer entries the count is 0 or negative.
			return mCateList.size() - 3 >= 3 ? 3 : mCateList.size() - 3;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			inflate = View.inflate(context,
					gRes.getLayoutId("item_index_goods_cate15"), null);
			ImageView thumb = (ImageView) inflate.findViewById(gRes
					.getViewId("thumb2"));
			TextView mtitile = (TextView) inflate.findViewById(gRes
					.getViewId("mtitile"));
			TextView mintro = (TextView) inflate.findViewById(gRes
					.getViewId("mintro"));
			// position + 3 maps row 0 to category 3, skipping the three categories shown
			// elsewhere.
			mtitile.setText(mCateList.get(position + 3).catname);
			mintro.setText(mCateList.get(position + 3).introduce);
			imageLoadUtil.displayYuan(mCateList.get(position + 3).thumb, thumb,
					R.drawable.defaultbj_yuan);
			return inflate;
		}

	}

}
