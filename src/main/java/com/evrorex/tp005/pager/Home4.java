/*
 * Builds a single scrolling home page from several server lists. initData sends seven requests,
 * each built as RequestParams with an "act" and handed to setRequst with a tag. Replies come back
 * through onfinish, which parses the JSON by tag into fields and binds adapters for the banner,
 * category pager, three category tiles, article list, store pager and goods grid. The page is one
 * header view inside a RefreshListView whose own adapter is empty. Pull-to-refresh reruns
 * initData, and load-more fetches further pages of five articles. A Handler-posted Runnable cycles
 * the loaded articles through a fading text strip every 3 seconds, and the article adapter, ticker
 * and click listeners all read the shared artiList.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.base.AppAdapter3;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives pull-to-refresh callbacks and the banner pager's page changes, which move the
 * highlighted indicator dot.
 */
public class Home4 extends BaseActivity implements RefreshListView.OnRefreshListener,
		LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {

	private SxGridViewAdapter sxGridViewAdapter;
	private String moduleid;
	/**
	 * clickIndex is the cell SxGridViewAdapter draws as selected; it starts at the first cell.
	 */
	private int clickindex = 0;
	private int clickIndex = 0;

	private View view2;

	/**
	 * Header inflated from pager_index14_1 that holds nearly every widget of the page, so the
	 * whole page scrolls as the list's header.
	 */
	private View reFview;

	private RefreshListView refresh_lv;

	private MyGridView index2_goods;

	private MyListView defult2List;

	private TextView start;
	private TextView end;

	private TextView title;

	private LinearLayout lbtext;
	private TextView intro1, intro2, intro3, title1, title2, title3, remen;

	private ImageView image1, image2, image3, fbgy, guanggao;

	private TextView text;

	private LoopViewPager loopViewPager;

	private LoopViewPager dpViewPager;


	/**
	 * Set to the selected banner position in onPageSelected.
	 */
	private int currentItem;

	/**
	 * Index of the indicator dot in ll that is currently highlighted; it is reset to 0 whenever a
	 * new banner set is built.
	 */
	private int oldPosition = 0;

	private int mPosition;

	private String catid2 = "";
	/**
	 * Category passed to the first article request and to every load-more request; nothing in this
	 * class gives it a value other than the empty string.
	 */
	private String mCatid = "";

	/**
	 * One GridView per page of viewPager2, rebuilt on every "zxcate" reply.
	 */
	private ArrayList<GridView> array;

	/**
	 * Eight fallback icons, indexed by cell position in ToolsViewAdapter when a category has no
	 * thumb, so they cover positions 0 to 7.
	 */
	private int[] toolsids = {R.drawable.sy_icon1, R.drawable.sy_icon2, R.drawable.sy_icon3, R.drawable.sy_icon4,
			R.drawable.sy_icon5, R.drawable.sy_icon6, R.drawable.sy_icon7, R.drawable.sy_icon8};

	@Override
	@SuppressLint("NewApi") protected void setContentView() {
		setContentView(gRes.getLayoutId("index_14"));
		prefUtil = new SharedPrefUtil(context, "dianzan");
	}

	@Override public void initView() {
		// Lookups must follow the header inflation on the next lines. refresh_lv, tools and search
		// come from the activity layout, and every other widget comes from the header.
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		reFview = View.inflate(context, gRes.getLayoutId("pager_index14_1"), null);
		refresh_lv.addHeaderView(reFview);
		toolsView = (MyGridView) findViewById(gRes.getViewId("tools"));
		defult2List = (MyListView) reFview.findViewById(gRes.getViewId("defult2list"));

		title = (TextView) reFview.findViewById(gRes.getViewId("title"));
		remen = (TextView) reFview.findViewById(gRes.getViewId("remen"));
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
		search = (TextView) findViewById(gRes.getViewId("search"));
		viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
		fbgy = (ImageView) reFview.findViewById(gRes.getViewId("fbgy"));
		fbqg = (ImageView) reFview.findViewById(gRes.getViewId("fbqg"));
		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));

		guanggao = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
		mall_cate = (MyGridView) reFview.findViewById(gRes.getViewId("mall_cate"));
		index2_goods = (MyGridView) reFview.findViewById(gRes.getViewId("index2_goods"));
		lbtext = (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
		dp_tj = (HorizontalListView) reFview.findViewById(gRes.getViewId("dp_tj"));
		ll = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));

		initViews(reFview);
		initRefresh_lv();
	}

	private void initRefresh_lv() {
		// An adapter with zero rows, so the list shows only its header; it exists so the header
		// and the refresh and load-more behaviour have a list to attach to.
		refresh_lv.setAdapter(new BaseAdapter() {
			@Override public View getView(int position, View convertView, ViewGroup parent) {

				return null;
			}

			@Override public long getItemId(int position) {

				return 0;
			}

			@Override public Object getItem(int position) {

				return null;
			}

			@Override public int getCount() {
				return 0;
			}
		});
		refresh_lv.setOnRefreshListener(this);
		// The next page follows from the articles already held, at five per page. For example, 10
		// articles give page 10/5+1 = 3. This also overwrites the page field, and it needs
		// artiList to have been set by a "list1" reply.
		refresh_lv.setOnLoadMoreListener(() -> listMoreRequest(mCatid, String.valueOf(page = artiList.size() / 5 + 1)));
	}

	private ImageView fbqg;
	private ViewPager viewPager2;
	private MyViewPagerAdapter mygoodPageradapter;
	private PopupWindow window1;
	private MyGridView toolsView;
	private TextView yes;
	private TextView chongzhi;
	private EditText edit;
	private ToolsViewAdapter toolsViewAdapter;
	private int itemid;
	private HorizontalListView dp_tj;
	private ArrayList<String> imageUris;
	private List<Def1LbtBean> lbtList;
	private LinearLayout ll;
	private int height;
	private int width;

	/**
	 * 闪动框动画
	 */
	private Animation animation;

	/**
	 * 初始化ViewPager
	 * @param layout
	 */
	private void initViews(View layout) {
		imageUris = new ArrayList<String>();

		loopViewPager = (LoopViewPager) layout.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();

		// The banner takes the screen height divided by 3.15, truncated; a 1920 px screen gives
		// 609 px.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		loopViewPager.setLayoutParams(linearParams);

		// 设置缓存的页面数量
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		// This activity's onPageSelected moves the indicator dot as the banner changes page.
		loopViewPager.setOnPageChangeListener(this);

		dpViewPager = (LoopViewPager) layout.findViewById(gRes.getViewId("dp_pager"));
		RelativeLayout.LayoutParams linearParamsdp = (RelativeLayout.LayoutParams) dpViewPager.getLayoutParams();

		// The store pager is one third of the screen high and 150 px narrower than the screen; a
		// 1080 px wide screen gives 930 px.
		linearParamsdp.height = (int) (ScreenUtils.getScreenHeight(context) / 3f);
		linearParamsdp.width = ScreenUtils.getScreenWidth(context) - 150;
		dpViewPager.setLayoutParams(linearParamsdp);

		dpViewPager.setOffscreenPageLimit(2);
		dpViewPager.setBoundaryCaching(true);

		// The same call is repeated on every page selection through the listener installed in
		// setpoint.
		dpViewPager.stopImageTimerTask();
	}

	private TextView search;

	private List<CateListBean> mallCateList;

	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;

	private MyGridView mall_cate;

	private List<MallBean> mallList;

	private List<CateListBean> mCateList;

	private List<EnterpriseBean> storeList;

	private List<CateListBean> cateList;

	private LinearLayout onclickll1;
	private LinearLayout onclickll2;
	private LinearLayout onclickll3;

	private List<ArticleListBean> artiList;

	@Override
	protected void setOnClickListener() {
		// Each of the three tiles opens MallList for the matching entry of mCateList (0, 1, 2).
		// Before the "mcate" reply the null check shows a toast; with fewer entries than the
		// tile's index, get throws, and the catch shows the same toast.
		onclickll1.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(0).catid);
						intent.putExtra("name", mCateList.get(0).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		onclickll2.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(1).catid);
						intent.putExtra("name", mCateList.get(1).catname);

						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		onclickll3.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				try {
					if (mCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mCateList.get(2).catid);
						intent.putExtra("name", mCateList.get(2).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});

		index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(context, MallShow.class);
				// The grid's own list is read, since an empty goods reply replaces mallList but
				// leaves the grid showing the last goods.
				intent.putExtra("id", ((MallListAdapter) arg0.getAdapter()).mList.get(arg2).itemid);
				context.startActivity(intent);
			}
		});

		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					// arg2 indexes artiList directly, because the list's adapter is built on the
					// same list and load-more appends to it.
					intent.putExtra("id", artiList.get(arg2).itemid);
					// Every article opened from this list is given the catid of the first entry in
					// cateList, not the article's own category, or none before cateList has loaded.
					intent.putExtra("catid", cateList == null || cateList.isEmpty() ? "" : cateList.get(0).catid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Opens the article the ticker currently shows. Before any "list1" reply artiList is null,
		// and the exception is caught and only printed.
		lbtext.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(lbindex).itemid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		search.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View arg0) {
				Intent intent = new Intent(context, SerchFylist.class);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Seven requests, each answered through onfinish under its own tag, with no ordering between
	 * replies. onRefresh calls this again, so every section is reloaded on pull-to-refresh.
	 */
	@Override protected void initData() {
		lbtRequest();
		cateRequest();
		zxListRequest(mCatid, "");

		cateClassRequest();
		guangGaoRequest();
		storeListRequest();
		GoodsListRequest();
	}

	/**
	 * Banner ads; the reply, tagged "lbt", builds the indicator dots and banner pages.
	 */
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	/**
	 * A single centre ad; only the first image of the reply is shown.
	 */
	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	/**
	 * First page of five articles from module 21, sorted by "top" and then "hits", both
	 * descending; the reply is tagged "list1".
	 */
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", "1");
		params.put("catid", catid);
		params.put("kw", keyword);
		params.put("ordertype", "top|hits");
		params.put("orderby", "desc|desc");
		params.put("pagenum", "5");
		setRequst(params, "list1");
	}

	/**
	 * Eight goods from module 16, most viewed first; the reply is tagged "goodsList".
	 */
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("pagenum", "8");
		setRequst(params, "goodsList");
	}

	/**
	 * First ten stores for the store pager, tagged "storeList1".
	 */
	private void storeListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		params.put("page", "1");
		params.put("pagenum", "10");
		setRequst(params, "storeList1");
	}

	/**
	 * Further pages of five articles, sorted by "top" and then "addtime"; the reply, tagged
	 * "more", is appended to artiList.
	 */
	private void listMoreRequest(String catid, String page) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", page);
		params.put("catid", catid);
		params.put("pagenum", "5");
		params.put("ordertype", "top|addtime");
		params.put("orderby", "desc|desc");
		setRequst(params, "more");
	}

	/**
	 * Column list of module 16; the reply fills mCateList, which drives the three tiles and their
	 * clicks.
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");
	}

	/**
	 * Mall category types; the reply fills cateList, which feeds the paged category grid and the
	 * catid passed when an article is opened.
	 */
	private void cateClassRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		setRequst(params, "zxcate");
	}

	private void zcRequest(String itemId) {
		RequestParams params = new RequestParams();
		params.put("act", "clike");
		params.put("mid", "4");
		params.put("itemid", itemId);
		params.put("op", "1");
		setRequst(params, "aritclezc");
	}

	/**
	 * Dispatches each reply by tag, and every branch falls through to onRefreshComplete, so any
	 * reply ends the refresh indicator. Most branches leave the views as they were on an empty or
	 * null result.
	 */
	@Override
	protected void onfinish(String content, String tag) {
		if (tag.equals("lbt")) {
			// One indicator dot is added per banner, so ll's child count matches the banner
			// adapter's page count, which onPageSelected relies on.
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList != null && lbtList.size() > 0) {
				// The old indicators are cleared first so a refresh does not leave extra ones
				// beside the new set, and the highlight starts again from the first.
				ll.removeAllViews();
				oldPosition = 0;
				for (Def1LbtBean bean : lbtList) {
					ImageView imageView = new ImageView(context);
					imageView.setBackgroundResource(R.drawable.btn);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0);
					imageView.setLayoutParams(lp);
					ll.addView(imageView);
					ll.setGravity(Gravity.CENTER);
				}
				// A new adapter replaces the old one, so a refresh rebuilds all banner pages.
				MyAdapter mAds = new MyAdapter(context.getApplicationContext(), lbtList);
				loopViewPager.setAdapter(mAds);
			}
		} else if (tag.equals("guangGao")) {
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			if (guanggaoList != null && guanggaoList.size() > 0) {
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao, R.drawable.defaultbj);
			}
		} else if (tag.equals("zxcate")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				//适配器
				int PageCount = (int) Math.ceil(cateList.size() / 4.0);
				array = new ArrayList<GridView>();
				hoder hoder1 = new hoder();
				for (int i = 0; i < PageCount; i++) {
					hoder1.gv = new GridView(context);
					// Every page gets the whole list plus its page index i; AppAdapter3 picks the
					// cells for that page.
					hoder1.gv.setAdapter(new AppAdapter3(context, cateList, i));
					hoder1.gv.setNumColumns(4);
					hoder1.gv.setHorizontalSpacing(1);
					array.add(hoder1.gv);
				}
				mygoodPageradapter = new MyViewPagerAdapter(context, array);
				viewPager2.setAdapter(mygoodPageradapter);
				// Installs the page listeners for the category pager and the store pager.
				setpoint(PageCount);
			}
		} else if (tag.equals("mcate")) {
			mCateList = JSON.parseArray(content, CateListBean.class);
			if (mCateList != null && mCateList.size() > 0) {
				setData(mCateList);
			}
		} else if (tag.equals("mallcate")) {
		} else if (tag.equals("list1")) {
			// The reply replaces artiList, so a refresh drops the pages added by load-more and
			// starts again from the first five.
			artiList = JSON.parseArray(content, ArticleListBean.class);
			if (artiList != null && artiList.size() > 0) {
				// islubo lets the ticker start only on a non-empty "list1" reply while it is
				// stopped. A pull-to-refresh sends "list1" again, and without this flag each reply
				// would add another self-reposting timer.
				if (islubo) {
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo = false;
				}
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);

				defult2List.setAdapter(gridViewAdapter);

				// A first page shorter than five means there is nothing more to load; for example,
				// 3 articles turn load-more off at once.
				if (artiList.size() < 5) {
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			} else {
				// With no articles left to show, the ticker stops until a reply brings some.
				mHandler.removeCallbacks(mImageTimerTask);
				islubo = true;
				alertToast("抱歉，暂无相关数据");
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		} else if (tag.equals("more")) {
			List<ArticleListBean> moreList = JSON.parseArray(content, ArticleListBean.class);
			// Any page other than exactly five ends load-more; for example, a page of 2 still
			// appends its two articles and then disables further loading.
			if (moreList.size() != 5) {
				alertToast("抱歉，暂无相关数据");
				refresh_lv.setCanLoadMore(false);
			}
			for (ArticleListBean articleListBean : moreList) {
				artiList.add(articleListBean);
			}
			// GridViewAdapter's rows read the activity's artiList, so appending to that list and
			// notifying is enough to draw the new rows.
			gridViewAdapter.notifyDataSetChanged();
			refresh_lv.onLoadMoreComplete();
		} else if (tag.equals("storeList1")) {
			try {
				// A parse failure is only printed and leaves storeList at its previous value, so
				// the old store pages stay.
				storeList = JSON.parseArray(content, EnterpriseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (storeList != null && storeList.size() > 0) {
				DPAdapter dpAdapter = new DPAdapter(context.getApplicationContext(), storeList);
				dpViewPager.setAdapter(dpAdapter);
			}
		} else if (tag.equals("goodsList")) {
			try {
				// As with stores, a failed parse keeps the previous goods list.
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
			}
			if (mallList != null && mallList.size() > 0) {
				index2_goods.setAdapter(new MallListAdapter(mallList));
			}
		}

		refresh_lv.onRefreshComplete();
	}

	/**
	 * Fills the three tiles in order: titles first, then intros, then images. A list shorter than
	 * three throws at the first missing index and the catch stops there. With two entries, for
	 * example, title1 and title2 are set, and no intro or image is set.
	 */
	private void setData(List<CateListBean> mCateList) {
		try {
			title1.setText(mCateList.get(0).catname);
			title2.setText(mCateList.get(1).catname);
			title3.setText(mCateList.get(2).catname);
			intro1.setText(mCateList.get(0).introduce);
			intro2.setText(mCateList.get(1).introduce);
			intro3.setText(mCateList.get(2).introduce);
			imageLoadUtil.displayYuan(mCateList.get(0).thumb, image1, R.drawable.defaultbj);
			imageLoadUtil.displayYuan(mCateList.get(1).thumb, image2, R.drawable.defaultbj);
			imageLoadUtil.displayYuan(mCateList.get(2).thumb, image3, R.drawable.defaultbj);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int i = 0;
	private SharedPrefUtil prefUtil;
	/**
	 * Installs listeners on the category pager and the store pager; selecting a store page repeats
	 * the store pager's stopImageTimerTask call.
	 */
	private void setpoint(int PageCount) {

				viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int arg0) {

					}

					private int currentItem;
					private int oldPosition;

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});
		dpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				dpViewPager.stopImageTimerTask();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	/**
	 * Holder whose gv field is overwritten on each loop pass; the list in array keeps every
	 * GridView.
	 */
	class hoder {
		GridView gv;
		GridView gv1;
	}


	@Override public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Clears the old dot and highlights the new one, using position directly as a child index of
	 * ll. The dot count equals the banner count, because both are built from the same lbtList.
	 */
	@Override public void onPageSelected(int position) {
		ll.getChildAt(oldPosition).setBackgroundResource(R.drawable.btn);
		ll.getChildAt(position).setBackgroundResource(R.drawable.btn_cur);

		currentItem = position;
		oldPosition = position;
	}

	@Override public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * Pull-to-refresh reloads every section; the refresh indicator ends when a reply reaches
	 * onfinish.
	 */
	@Override public void onRefresh() {
		initData();
	}

	/**
	 * Removes the pending ticker so that it stops reposting itself and touching this activity's
	 * views after destruction.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * Fades the view out with anim1to0, and setFillAfter keeps it faded until the end callback
	 * runs. The callback then swaps in the intro and category name of article i while the view is
	 * hidden, and fades it back in with anim0to1.
	 */
	protected void aphltext(View newscontent, final int i) {
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		animation.setFillAfter(true);
		newscontent.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			private Animation animation2;

			@Override public void onAnimationStart(Animation arg0) {
			}

			@Override public void onAnimationRepeat(Animation arg0) {

			}

			@Override public void onAnimationEnd(Animation arg0) {
				newscontent.setVisibility(View.VISIBLE);
				text.setText(artiList.get(i).introduce);
				remen.setText(artiList.get(i).catname);
				animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);

				newscontent.startAnimation(animation2);
			}
		});
	}

	/**
	 * Shows categories from the fourth on: the count is size minus 3, and cell p shows entry p+3.
	 * With 8 categories, for example, there are 5 cells showing entries 3 to 7. Cells 0 to 2 use
	 * the cate2 layout and the rest use the other layout.
	 */
	class IndexGridViewAdapter extends BaseAdapter {
		List<CateListBean> mCateList;

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}

		private View inflate;

		@Override
		public int getCount() {
			return mCateList.size() - 3;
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
			if (position < 3) {
				inflate = View.inflate(context, gRes.getLayoutId("item_index__goods_cate2"), null);

				ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
				TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
				TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
				mtitile.setText(mCateList.get(position + 3).catname);
				mintro.setText(mCateList.get(position + 3).introduce);
				imageLoadUtil.display(mCateList.get(position + 3).thumb, thumb, R.drawable.defaultbj);
			} else {
				inflate = View.inflate(context, gRes.getLayoutId("item_index__goods_cate"), null);

				ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
				TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
				TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
				mtitile.setText(mCateList.get(position + 3).catname);
				mintro.setText(mCateList.get(position + 3).introduce);
				// Cells 4 and 5 each get their own title colour, and every other cell from 3 up
				// shares a third colour.
				if (position == 4) {
					mtitile.setTextColor(Color.parseColor("#e43f50"));
				} else if (position == 5) {
					mtitile.setTextColor(Color.parseColor("#538db7"));
				} else {
					mtitile.setTextColor(Color.parseColor("#e48712"));
				}
				imageLoadUtil.display(mCateList.get(position + 3).thumb, thumb, R.drawable.defaultbj);
			}
			return inflate;
		}

	}



	private List<Def1LbtBean> guanggaoList;
	private int page = 1;

	/**
	 * One square image per URL; the side is a quarter of the screen width minus 70, so a 1080 px
	 * screen gives 200 px.
	 */
	class MyhorListAdapter extends BaseAdapter {
		List<String> mall_thumb;

		public MyhorListAdapter(List<String> mall_thumb) {
			this.mall_thumb = mall_thumb;
		}

		@Override
		public int getCount() {
			return mall_thumb.size();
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
			View inflate = View.inflate(context, gRes.getLayoutId("item_img_list1"), null);
			ImageView item_img = (ImageView) inflate.findViewById(gRes.getViewId("item_img"));
			ViewGroup.LayoutParams layoutParams = item_img.getLayoutParams();
			layoutParams.width = ScreenUtils.getScreenWidth(context) / 4 - 70;
			layoutParams.height = ScreenUtils.getScreenWidth(context) / 4 - 70;
			item_img.setLayoutParams(layoutParams);
			imageLoadUtil.display(mall_thumb.get(position), item_img, R.drawable.defaultbj);
			return inflate;
		}
	}

	/**
	 * One page per store. Each page shows the logo, name, area and address, view count and a grid
	 * of up to four goods images.
	 */
	private class DPAdapter extends PagerAdapter {
		private ArrayList<View> mAdView = new ArrayList<>();
		private Context mContext;
		private List<EnterpriseBean> mList;

		public DPAdapter(Context context, List<EnterpriseBean> mList) {
			mContext = context;
			this.mList = mList;
		}

		@Override public int getCount() {
			return mList.size();
		}

		@Override public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@SuppressLint("NewApi") @Override public Object instantiateItem(ViewGroup container, int position) {
			viewHolder viewHolder = new viewHolder();
			// Inflates with the activity's context field rather than the application context held
			// in mContext.
			View v = View.inflate(context, gRes.getLayoutId("item_index_store_list14"), null);
			viewHolder.item_gv = (MyGridView) v.findViewById(gRes.getViewId("item_gv"));
			viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("storeatt_item_img"));
			viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("store_name"));
			viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("tejia"));
			viewHolder.address = (TextView) v.findViewById(gRes.getViewId("address"));
			viewHolder.hits = (TextView) v.findViewById(gRes.getViewId("hits"));
			viewHolder.ll = (LinearLayout) v.findViewById(gRes.getViewId("ll"));

			EnterpriseBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				ImageLoader.getInstance()
						.displayImage(enterpriseBean.thumb, viewHolder.logo, ImageLoadUtil.MyDisplayImageOptions());
				viewHolder.storeName.setText(enterpriseBean.company);
				viewHolder.address.setText(enterpriseBean.area + "|" + enterpriseBean.address);
				viewHolder.tejia.setText(enterpriseBean.new_title);
				viewHolder.hits.setText("浏览：" + enterpriseBean.hits + "次");

				// 固定取四张商品图，不足的用空串补齐
				List<String> mall_thumb = new ArrayList<String>();
				// With a null mall_thumb the list stays empty and the grid shows nothing. Five or
				// more images and exactly four both take the first four, and fewer are padded to
				// four.
				if (enterpriseBean.mall_thumb != null) {
					if (enterpriseBean.mall_thumb.size() >= 5) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(2).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(3).thumb);
					} else if (enterpriseBean.mall_thumb.size() == 4) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(2).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(3).thumb);
					} else if (enterpriseBean.mall_thumb.size() == 3) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(2).thumb);
						mall_thumb.add("");
					} else if (enterpriseBean.mall_thumb.size() == 2) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add(enterpriseBean.mall_thumb.get(1).thumb);
						mall_thumb.add("");
						mall_thumb.add("");
					} else if (enterpriseBean.mall_thumb.size() == 1) {
						mall_thumb.add(enterpriseBean.mall_thumb.get(0).thumb);
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
					} else if (enterpriseBean.mall_thumb.size() == 0) {
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
						mall_thumb.add("");
					}
				}
				Log.e("info", "pos===" + position + "size====" + mall_thumb.size());
				MyhorListAdapter myhorListAdapter = new MyhorListAdapter(mall_thumb);
				viewHolder.item_gv.setAdapter(myhorListAdapter);
			}
			// The store row and every cell of its image grid open the same store by userid, using
			// the page position captured from this call.
			viewHolder.ll.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {

					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", mList.get(position).userid);
					context.startActivity(intent);
				}
			});
			viewHolder.item_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					Intent intent = new Intent(context, EnterpriseShow.class);
					intent.putExtra("id", mList.get(position).userid);
					context.startActivity(intent);
				}
			});

			// mAdView tracks the live pages, and destroyItem removes each page from it and from
			// the container.
			mAdView.add(v);
			container.addView(v);
			return v;
		}

		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			mAdView.remove(object);
			container.removeView((View) object);
		}
	}

	/**
	 * Shows at most two categories: a list of 5 gives 2 cells, and a list of 1 gives 1.
	 */
	class MallCateAdapter extends BaseAdapter {
		private List<CateListBean> mList;

		public MallCateAdapter(List<CateListBean> mallCateList) {
			this.mList = mallCateList;
		}

		@Override public int getCount() {
			return mList.size() > 2 ? 2 : mList.size();
		}

		@Override public Object getItem(int position) {
			return position;
		}

		@Override public long getItemId(int position) {
			return position;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_mallcate_list"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("ind"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));

			CateListBean cateListBean = mList.get(position);
			if (cateListBean != null) {
				imageLoadUtil.display(cateListBean.thumb, viewHolder.thumb, R.drawable.defaultbj);
				viewHolder.ind.setText(cateListBean.introduce);
				viewHolder.title.setText(cateListBean.catname);
			}
			return v;
		}
	}

	/**
	 * Keeps the list it was built with; the goods grid's click listener reads mList, so a click
	 * always matches the goods on screen.
	 */
	class MallListAdapter extends BaseAdapter {
		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList) {
			this.mList = mallList;
		}

		@Override public int getCount() {
			return mList.size();
		}

		@Override public Object getItem(int position) {
			return position;
		}

		@Override public long getItemId(int position) {
			return position;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list14"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));

			MallBean mallBean = mList.get(position);
			if (mallBean != null) {
				imageLoadUtil.display(mallBean.thumb, viewHolder.thumb, R.drawable.defaultbj);
				viewHolder.price.setText("¥" + mallBean.price);
				viewHolder.title.setText("" + mallBean.title);
			}
			return v;
		}
	}

	/**
	 * Banner pages built from the lbtList passed in, one image view per banner, loaded through
	 * ImageLoader.
	 */
	private class MyAdapter extends PagerAdapter {
		private ArrayList<View> mAdView = new ArrayList<>();
		private Context mContext;
		private DisplayImageOptions mOptions;
		private List<Def1LbtBean> lbtList;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			mContext = context;
			this.lbtList = lbtList;
		}

		@Override public int getCount() {
			return lbtList.size();
		}

		@Override public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override public Object instantiateItem(ViewGroup container, int position) {
			String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});
			ImageLoader.getInstance().displayImage(imageUrl, imageView, mOptions);
			mAdView.add(view);
			container.addView(view);
			return view;
		}

		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			mAdView.remove(object);
			container.removeView((View) object);
		}

	}

	/**
	 * A shared bag of view references for several adapters. Each adapter fills only the fields it
	 * needs, and a new instance is made for every row or page.
	 */
	public class viewHolder {
		public HorizontalListView horizon_list;// 横向滚动组件
		public MyGridView item_gv;
		public ImageView logo, thumb;
		ImageView image;
		public TextView storeName, tejia, price, ind, address, hits, update, fans, zxzx, yishou, dianzan;

		TextView pinglun;
		TextView title;
		TextView time;
		TextView author;
		public LinearLayout ll;

	}

	/**
	 * The cell text comes from the activity's cateList rather than the list passed in. The cell at
	 * clickIndex gets a border, a visible icon and red text, and every other cell is greyed.
	 */
	class SxGridViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv = (ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout rl_bj = (RelativeLayout) view.findViewById(gRes.getViewId("rl_bj"));
			TextView tv = (TextView) view.findViewById(gRes.getViewId("tv"));

			tv.setText(cateList.get(position).name);

			if (position == clickIndex) {
				rl_bj.setBackgroundResource(R.drawable.border);
				iv.setVisibility(View.VISIBLE);
				tv.setTextColor(Color.RED);
			} else {
				rl_bj.setBackgroundResource(R.drawable.shaixuan_drawpict);
				iv.setVisibility(View.GONE);
				tv.setTextColor(Color.parseColor("#999999"));
			}

			return view;
		}
	}

	/**
	 * Created during construction, so it posts to the activity's main thread, where the ticker can
	 * touch views.
	 */
	private Handler mHandler = new Handler();
	/**
	 * True while the ticker is not scheduled; a non-empty "list1" reply schedules it and clears
	 * the flag.
	 */
	private boolean islubo = true;

	// 每3秒轮播切换一条资讯
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			// lbindex wraps around the loaded articles: with 5, it runs 1, 2, 3, 4, 0. The first
			// tick shows index 1 because lbindex is incremented before it is shown. If the list
			// has shrunk below lbindex, the else branch resets it to 0.
			if (lbtext != null) {
				if (lbindex < artiList.size() - 1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				aphltext(lbtext, lbindex);
				// The task schedules itself again every 3000 ms until an empty "list1" reply or
				// onDestroy removes it. That is why it must be started just once.
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
		}
	};
	/**
	 * Index into artiList of the article the ticker is showing; the lbtext click opens that
	 * article.
	 */
	private int lbindex = 0;

	/**
	 * The icon comes from the category's thumb, or from toolsids at the same position when the
	 * thumb is null or empty.
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("index_tools_item"), null);
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
			String thumb = cateList.get(position).thumb;

			if (thumb != null) {
				if (thumb.equals("")) {
					img.setImageResource(toolsids[position]);
				} else {
					imageLoadUtil.display(thumb, img, R.drawable.defaultbj);
				}
			} else {
				img.setImageResource(toolsids[position]);
			}

			name.setText(cateList.get(position).catname);

			return view;
		}
	}

	/**
	 * Its type parameters are passed to MyBaseAdapter in swapped order. Each row reads the
	 * activity's artiList at its position.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private ImageView image;
		private TextView title, time_mouth, time_day, pinglun;
		private TextView author;
		private LinearLayout ll;
		private ImageView zhiding;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item14"), null);

			// These adapter fields are overwritten for every row, so they hold only the views of
			// the latest row built.
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));

			time_mouth = (TextView) view.findViewById(gRes.getViewId("time_mouth"));
			time_day = (TextView) view.findViewById(gRes.getViewId("time_day"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
			pinglun.setText(artiList.get(position).comment);
			title.setText(artiList.get(position).title);

			String addtime = artiList.get(position).addtime;

			SimpleDateFormat format = new SimpleDateFormat("MM");
			// addtime is taken as seconds and scaled to milliseconds; for example, "60" becomes
			// 60000 ms. A non-numeric value makes Long.parseLong throw.
			Date date = new Date(Long.parseLong(addtime) * 1000L);
			// "MM" gives a two-digit month, and "/dd" then gives the day with a leading slash,
			// both in the default time zone.
			time_mouth.setText(format.format(date));

			SimpleDateFormat format_day = new SimpleDateFormat("/dd");
			time_day.setText(format_day.format(date));
			imageLoadUtil.display(artiList.get(position).thumb, image, R.drawable.defaultbj);
			return view;
		}
	}

}
