/*
 * Drives a home screen whose pull-to-refresh list carries one large header: a banner carousel, a
 * paged category grid, three featured categories with an extra category grid, a goods grid and an
 * article list. initData sends tagged requests through setRequst, and onfinish switches on the
 * tag, parses the JSON reply with fastjson and attaches an adapter to the matching widget. The
 * first article page arrives under "list1" and later pages under "more", which are appended to
 * artiList. That list is shared by the article adapter, the article click handler and a timer that
 * cycles an article intro through a fade animation. The timer starts once, after the first
 * non-empty article reply, and runs until onDestroy; a pull-to-refresh simply calls initData
 * again.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.AppAdapter4;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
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
 * 首页
 */
public class Home5 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener,ViewPager.OnPageChangeListener {
	private List<Def1LbtBean> lbtList;
	private MyViewPagerAdapter mygoodPageradapter;
	private List<CateListBean> cateList;
	private ArrayList<GridView> array;

	private List<Def1LbtBean> guanggaoList;
	private View reFview;
	private RefreshListView refresh_lv;
	private MyGridView toolsView;
	private MyListView defult2List;

	private ImageView imgv;

	private List<ArticleListBean> artiList;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;

	private TextView search;
	/**
	 * Index of the article whose introduce text the rotating header shows; the timer task advances
	 * it and wraps it back to 0 after the last article.
	 */
	private int lbindex=0;
	private TextView text;

	/**
	 * Stays true until the first non-empty "list1" reply, so the intro timer is posted only once
	 * even though each refresh can repeat that request.
	 */
	private boolean islubo=true;
	private List<MallBean> mallList;
	private List<CateListBean> mallCateList;
	/**
	 * Not incremented; every load-more recomputes it from the current size of artiList.
	 */
	private int page = 1;
	private SharedPrefUtil prefUtil;

	/**
	 * Shop categories from the "mcate" reply: entries 0 to 2 fill the three fixed slots, and
	 * entries from index 3 on feed index2_gridview.
	 */
	private List<CateListBean> mCateList;
	private MyGridView mall_cate;
	private TextView title1;

	private TextView title2;

	private TextView title3;

	private TextView intro1;

	private TextView intro2;

	private TextView intro3;

	private ImageView image1;

	private ImageView image2;

	private ImageView image3;

	private MyGridView index2_goods;
	private MyGridView index2_gridview;

	private LinearLayout onclickll1;

	private LinearLayout onclickll2;

	private LinearLayout onclickll3;
	private LinearLayout lbtext;
	private int mPosition;
	private View view2;

	@Override
	protected void setContentView() {
		setContentView(gRes.getLayoutId("index15"));
	}

	@Override
	@SuppressLint("NewApi")
	public void initView() {
		prefUtil = new SharedPrefUtil(context,
				"dianzan");
		// 刷新控件
		refresh_lv = (RefreshListView) findViewById(gRes
				.getViewId("refresh_lv"));
		// The header is inflated with no parent and added as a list header, so every header widget
		// scrolls with the list. Views inside it are looked up on reFview rather than on the
		// activity layout; toolsView below is the one exception.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index15"), null);
		refresh_lv.addHeaderView(reFview);
		toolsView = (MyGridView) findViewById(gRes.getViewId("tools"));
		defult2List = (MyListView) reFview.findViewById(gRes.getViewId("defult2list"));
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
		viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
		imgv = (ImageView) reFview.findViewById(gRes.getViewId("imgv"));
		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
		search = (TextView) reFview.findViewById(gRes.getViewId("lp"));
		// 商城分类
		mall_cate = (MyGridView) reFview.findViewById(gRes.getViewId("mall_cate"));
		index2_goods = (MyGridView) reFview.findViewById(gRes.getViewId("index2_goods"));
		index2_gridview = (MyGridView) reFview.findViewById(gRes.getViewId("index2_gridview"));
		lbtext=(LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
		// 循环轮播
		initViews(reFview);
		initRefresh_lv();
	}

	private void initRefresh_lv() {
		// An adapter that reports zero rows, so the list shows nothing but its header; all visible
		// content lives in the header's own widgets.
		refresh_lv.setAdapter(new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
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
		// 设置刷新监听
		refresh_lv.setOnRefreshListener(this);
		// The page number comes from the rows already loaded, at 5 per page. With 10 articles,
		// 10/5+1 requests page 3; with 7, integer division gives 7/5+1 = 2. artiList must already
		// hold a parsed "list1" reply.
		refresh_lv.setOnLoadMoreListener(() -> listMoreRequest("", String.valueOf(page = artiList.size() / 5 + 1)));
	}

	private int currentItem; // 当前图片的索引号
	private int oldPosition = 0;// 记录上一次点的位置
	private Animation animation;

	private void initViews(View view) {

		loopViewPager = (LoopViewPager) view.findViewById(gRes
				.getViewId("pager"));
		// The cast requires the pager's parent to be a RelativeLayout, because the existing params
		// object is changed in place and set again.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager
				.getLayoutParams();
		// 轮播图高度为屏幕高度的 1/3.15
		linearParams.height = (int) (ScreenUtils
				.getScreenHeight(context)/3.15f);

		loopViewPager.setLayoutParams(linearParams);

		// Keeps two banner pages on each side of the current one instantiated.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);

		loopViewPager.setOnPageChangeListener(this);
	}

	private LoopViewPager loopViewPager;
	private ViewPager viewPager2;

	@Override
	protected void setOnClickListener() {
		// Each of the three slots opens MallList for mCateList entry 0, 1 or 2. A null list shows
		// a toast, and a list too short for the slot throws an index exception that the catch
		// turns into the same toast.
		onclickll1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if(mCateList==null){
						alertToast("抱歉，暂无相关数据");
					}else{
					Intent intent = new Intent(context,MallList.class);
					intent.putExtra("id",mCateList.get(0).catid);
					intent.putExtra("name", mCateList.get(0).catname);
					context.startActivity(intent);}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		onclickll2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					if(mCateList==null){
						alertToast("抱歉，暂无相关数据");
					}else{
					Intent intent = new Intent(context,MallList.class);
					intent.putExtra("id",mCateList.get(1).catid);
					intent.putExtra("name", mCateList.get(1).catname);
					context.startActivity(intent);}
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
					if(mCateList==null){
						alertToast("抱歉，暂无相关数据");
					}else{
					Intent intent = new Intent(context,MallList.class);
					intent.putExtra("id",mCateList.get(2).catid);
					intent.putExtra("name", mCateList.get(2).catname);
					context.startActivity(intent);}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		
		// The grid starts after the three fixed slots, so position 0 maps to mCateList entry 3 and
		// position 2 to entry 5. This handler has no try/catch.
		index2_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,
						MallList.class);
				
				intent.putExtra("id", mCateList.get(position+3).catid);
				intent.putExtra("name",mCateList.get(position+3).catname);
				context.startActivity(intent);
			}
		});
		
		index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent = new Intent(context,MallShow.class);
				// position indexes the grid's own list, which an empty goods reply leaves in place
				// while it replaces mallList.
				intent.putExtra("id", ((MallListAdapter) parent.getAdapter()).mList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		
		imgv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
		});
		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					// arg2 is used directly as an index into artiList. Before cateList has loaded
					// the article opens with no catid.
					intent.putExtra("id", artiList.get(arg2).itemid);
					intent.putExtra("catid", cateList == null || cateList.isEmpty() ? "" : cateList.get(0).catid);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SerchFylist.class);
				context.startActivity(intent);
				
			}
		});
		
	}

	@Override
	protected void initData() {
		// The goods, category-pager and banner requests are sent on every call. Shop categories
		// and the first article page are sent only while their lists are missing or too small, so
		// a refresh after both have loaded asks for just the first three.
		GoodsListRequest();
		cateClassRequest();
		lbtRequest();
		// A reply holding one category or fewer is treated as not loaded, so the request is sent
		// again on the next call.
		if(mCateList==null||mCateList.size()<=1){
			cateRequest();
		}

		if(artiList==null||artiList.size()<=0){
			zxListRequest("", "");
		}
		
	}

	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	/**
	 * Always page 1 with 5 rows, pinned articles first and then by hits. The reply comes back
	 * under "list1", which replaces artiList.
	 */
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		// ordertype：排序字段 |orderby：排序方式 |catid：栏目ID |page：页次 |pagenum 每页显示条数|kw：查询关键字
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
	 * First page of six goods sorted by hits in descending order; the reply is handled under
	 * "goodsList".
	 */
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();

		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("pagenum", "6");
		setRequst(params, "goodsList");
	}

	/**
	 * Follow-up article pages sort by top and then addtime, whereas the first page from
	 * zxListRequest sorts by top and then hits. Replies arrive under "more" and are appended.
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
	 * Shop-category request; the reply is handled under "mcate" and fills mCateList.
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");
	}

	/**
	 * Category request for the paged grid; the reply is handled under "zxcate" and fills cateList.
	 */
	private void cateClassRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		setRequst(params, "zxcate");
	}

	@Override
	protected void onfinish(String content, String tag) {
		if (tag.equals("lbt")) {
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			// A null or empty banner reply leaves any earlier adapter on the pager.
			if (lbtList != null && lbtList.size() > 0) {
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),
						lbtList));
			}
		} else if (tag.equals("guangGao")) {
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
		} else if (tag.equals("zxcate")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				// Four categories per page, rounded up: 10 categories give ceil(2.5) = 3 pages.
				// Each page is a 4-column GridView whose AppAdapter4 receives the whole list
				// together with its page index.
				int PageCount = (int) (Math.ceil(cateList.size() / 4.0));
				array = new ArrayList<GridView>();
				// One holder is reused for every page. Its gv field is overwritten on each pass,
				// but each grid is added to array before the next one is created, so array still
				// holds distinct grids.
				hoder hoder1 = new hoder();
				for (int i = 0; i < PageCount; i++) {
					hoder1.gv = new GridView(context);
					hoder1.gv.setAdapter(new AppAdapter4(context, cateList, i));
					hoder1.gv.setNumColumns(4);
					hoder1.gv.setHorizontalSpacing(1);
					array.add(hoder1.gv);
				}
				mygoodPageradapter = new MyViewPagerAdapter(context, array);
				viewPager2.setAdapter(mygoodPageradapter);
				setpoint(PageCount);
			}
		} else if(tag.equals("mcate")){
			mCateList = JSON.parseArray(content, CateListBean.class);
			// Fewer than three entries leave the slots and the grid unchanged. mCateList has still
			// been replaced, so the slot click handlers read the new list.
			if(mCateList!=null&&mCateList.size()>=3){
				setData(mCateList);
				IndexGridViewAdapter indexGridViewAdapter = new IndexGridViewAdapter(mCateList);
				index2_gridview.setAdapter(indexGridViewAdapter);

			}

		}else if (tag.equals("mallcate")) {
		} else if (tag.equals("list1")) {
			artiList = JSON.parseArray(content, ArticleListBean.class);
			if (artiList != null && artiList.size() > 0) {
				if (islubo) {
					// The first intro change happens 3000 ms after the first non-empty article
					// reply.
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo = false;
				}
				// A fresh adapter on every "list1" reply, so a refresh drops any rows added by
				// earlier load-mores.
				gridViewAdapter = new GridViewAdapter<>(artiList, context);
				defult2List.setAdapter(gridViewAdapter);
				// A first page shorter than 5 means nothing more exists. For example, 3 articles
				// stop the footer and disable further load-more.
				if (artiList.size() < 5) {
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			} else {
				alertToast("抱歉，暂无相关数据");
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		} else if (tag.equals("more")) {
			List<ArticleListBean> moreList = JSON.parseArray(content,
					ArticleListBean.class);
			// Any count other than a full page of 5 is treated as the end. A reply of 2 rows shows
			// the toast and disables load-more, yet those 2 rows are still appended below.
			if (moreList.size() != 5) {
				alertToast("抱歉，暂无相关数据");
				refresh_lv.setCanLoadMore(false);
			}
			for (ArticleListBean articleListBean : moreList) {
				artiList.add(articleListBean);
			}
			// The article adapter reads artiList directly, so a notify after appending is enough
			// to show the new rows.
			gridViewAdapter.notifyDataSetChanged();
			refresh_lv.onLoadMoreComplete();
		} else if (tag.equals("storeList")) {
		} else if (tag.equals("goodsList")) {
			// A parse failure is swallowed and mallList keeps its previous value, so the goods
			// grid keeps whatever adapter it had.
			try {
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
			}

			if(mallList!=null&&mallList.size()>0){
				index2_goods.setAdapter(new MallListAdapter(mallList));}
		}
		// Runs after every tag, so any reply ends the pull-to-refresh indicator.
		refresh_lv.onRefreshComplete();
	}

	/**
	 * Fills the three featured slots from the first three categories: the name, the introduction
	 * and a thumbnail through displayYuan with a round placeholder. Any exception is printed and
	 * leaves the remaining slots as they were.
	 */
	private void setData(List<CateListBean> mCateList2) {
		try{
			title1.setText(mCateList2.get(0).catname);
			title2.setText(mCateList2.get(1).catname);
			title3.setText(mCateList2.get(2).catname);
			intro1.setText(mCateList2.get(0).introduce);
			intro2.setText(mCateList2.get(1).introduce);
			intro3.setText(mCateList2.get(2).introduce);

			imageLoadUtil.displayYuan(mCateList2.get(0).thumb,image1, R.drawable.defaultbj_yuan);
			imageLoadUtil.displayYuan(mCateList2.get(1).thumb,image2, R.drawable.defaultbj_yuan);
			imageLoadUtil.displayYuan(mCateList2.get(2).thumb,image3, R.drawable.defaultbj_yuan);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	class hoder {
		GridView gv, gv1;
	}

	/**
	 * Reads its rows from the activity's artiList by position and inflates a new row view on every
	 * call. The view fields are overwritten on each call.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private ImageView image;
		private ImageView image1;
		private TextView body;
		private TextView title;
		private TextView time;
		private TextView author;
		private TextView pinglun;
		private TextView zhiding;
		private LinearLayout ll;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context,
					gRes.getLayoutId("zx_gridview_item13"), null);
			image1 = (ImageView) view.findViewById(gRes.getViewId("img1"));
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			zhiding = (TextView) view.findViewById(gRes.getViewId("zhiding"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			author = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			// A top value of "1" selects the pinned layout: the zhiding badge plus the large
			// image1 when a thumbnail exists, with ll hidden. Any other value hides the badge and
			// shows ll with the small image, or hides ll when there is no thumbnail.
			if (artiList.get(position).top.equals("1")) {
				zhiding.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				if (artiList.get(position).thumb != null
						&& !artiList.get(position).thumb.equals("")) {
					image1.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(
							artiList.get(position).thumb, image1, Home5.this.mOptions);
				} else {
					image1.setVisibility(View.GONE);
				}
			} else {
				zhiding.setVisibility(View.GONE);
				image1.setVisibility(View.GONE);

				ll.setVisibility(View.VISIBLE);

				if (artiList.get(position).thumb != null
						&& !artiList.get(position).thumb.equals("")) {
					ImageLoader.getInstance().displayImage(
							artiList.get(position).thumb, image, Home5.this.mOptions);
					ll.setVisibility(View.VISIBLE);
				} else {
					ll.setVisibility(View.GONE);
				}
			}
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			author.setText(artiList.get(position).copyfrom);
			String addtime = artiList.get(position).addtime;
			// addtime holds seconds, so it is multiplied by 1000 to get the milliseconds Date
			// expects. It is then formatted with a year-month-day pattern in the device's default
			// time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
			Date date = new Date(Long.parseLong(addtime) * 1000);
			time.setText(sdf.format(date));
			return view;
		}
	}

	/**
	 * 循环广播条
	 */
	private class MyAdapter extends PagerAdapter {
		/**
		 * Pages currently instantiated; instantiateItem adds to it and destroyItem removes from
		 * it.
		 */
		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;
		private List<Def1LbtBean> lbtList;
		private DisplayImageOptions mOptions;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			this.mContext = context;
			this.lbtList = lbtList;
		}

		// 初始化 PagerAdapter ，重写以下4个函数

		// 获取要滑动的控件的数量
		public int getCount() {
			return lbtList.size();

		}

		// 判断 instantiateItem(ViewGroup container, int position)
		// 函数所返回来的 Key 与 一个页面视图是否是 from 关联
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		// 获取指定位置热点图
		// 利用 ImageView 显示热点图
		public Object instantiateItem(final ViewGroup container,
				final int position) {
			// Each page shows the thumb of the banner entry at the same position.
			final String imageUrl = lbtList.get(position).getThumb();

			View view = LayoutInflater.from(mContext).inflate(

			gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes
					.getViewId("header_imageview"));

			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			ImageLoader.getInstance()
					.displayImage(imageUrl, imageView, mOptions);
			// The inflated view is both added to the container and returned as the page key, which
			// matches the identity check in isViewFromObject.
			mAdView.add(view);
			container.addView(view);
			return view;

		}

		public void destroyItem(ViewGroup container, int position, Object obj) {
			// obj is the view returned by instantiateItem, so removing it from both the tracking
			// list and the container undoes that method.
			mAdView.remove(obj);
			container.removeView((View) obj);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// 顶部图片id
		currentItem = position;
		// 水滴切换位置
		oldPosition = position;

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onRefresh() {

		// Repeats the startup requests; onfinish ends the refresh indicator once a reply arrives.
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer task re-posts itself only from inside run, so removing the pending callback
		// here ends the cycle.
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * Holds the goods list it was built with, which can differ from mallList after a later reply.
	 * Every getView inflates a new row, and getItem returns the position itself.
	 */
	class MallListAdapter extends BaseAdapter {
		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList2) {
			super();
			this.mList = mallList2;
		}

		@Override
		public int getCount() {
			return mList.size();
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
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_goods_list15"),
					null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			MallBean mallBean = mList.get(position);
			// A null entry yields a row that keeps its layout defaults.
			if(mallBean!=null){
				// 调取对应的图片处理类
				imageLoadUtil.display(mallBean.thumb, viewHolder.thumb,
						R.drawable.defaultbj);
				// The price gets a yuan sign prefix. The title is concatenated with an empty
				// string, so a null title shows as the text "null".
				viewHolder.price.setText("¥"+mallBean.price);
				viewHolder.title.setText(""+mallBean.title);
			}
			return v;
		}
	}
	class IndexGridViewAdapter extends BaseAdapter{

		List<CateListBean> mCateList;
		private View inflate;
		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			super();
			this.mCateList = mCateList;
		}
		@Override
		public int getCount() {
			// Counts the entries after the first three, capped at 3: size 8 gives 3, size 4 gives
			// 1, and size 3 gives 0. The adapter is only built once mCateList has at least three
			// entries.
			return mCateList.size()-3>=3?3:mCateList.size()-3;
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
			inflate = View.inflate(context, gRes.getLayoutId("item_index__goods_cate"), null);
			ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
			TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
			TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
			// Offset by 3 to match the click handler, so the grid's row 0 is category entry 3.
			mtitile.setText(mCateList.get(position+3).catname);
			mintro.setText(mCateList.get(position+3).introduce);
			imageLoadUtil.displayYuan(mCateList.get(position+3).thumb,thumb, R.drawable.defaultbj_yuan);
			return inflate;
		}
	}

	/**
	 * Shows at most the first two categories: 5 entries give 2 rows, and 1 entry gives 1.
	 */
	class MallCateAdapter extends BaseAdapter {
		private List<CateListBean> mList;

		public MallCateAdapter(List<CateListBean> mallCateList) {
			super();
			this.mList = mallCateList;
		}

		@Override
		public int getCount() {
			// Caps the row count at 2 while still allowing smaller lists.
			return mList.size() > 2 ? 2: mList.size();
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
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context,
					gRes.getLayoutId("item_index_mallcate_list"),
					null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("ind"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));

			CateListBean cateListBean = mList.get(position);
			if (cateListBean != null) {
				// 调取对应的图片处理类
				imageLoadUtil.display(cateListBean.thumb, viewHolder.thumb,R.drawable.defaultbj);
				viewHolder.ind.setText(cateListBean.introduce);
				viewHolder.title.setText(cateListBean.catname);
			}
			return v;
		}
	}
	/**
	 * A shared bag of view references. Each getView creates a new instance and fills only the
	 * fields its own layout needs.
	 */
	public class viewHolder {

		public TextView zxzx;
		TextView time;
		ImageView image;
		TextView title;
		TextView pinglun;
		TextView author;
		public ImageView logo;
		public ImageView store_img;
		public ImageView thumb;
		public TextView storeName;
		public TextView ind;
		public TextView dianzan;
		public TextView address;
		public TextView hits;
		public TextView fans;
		public TextView tejia;
		public TextView update;
		public HorizontalListView horizon_list;
		public LinearLayout ll;
		public TextView yishou;
		public TextView price;
	}

	/**
	 * Replaces the category pager's page-change listener with one whose three callbacks have empty
	 * bodies.
	 */
	private void setpoint(int pageCount) {
		viewPager2
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					private int currentItem2;
					private int oldPosition2 = 0;

					@Override
					public void onPageSelected(int position) {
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
	 * Fades the view out with anim1to0, and fillAfter keeps it at the faded end state. The text is
	 * swapped only while hidden, in onAnimationEnd, to artiList[index].introduce, and anim0to1
	 * then fades it back in.
	 */
	protected void aphltext(final View newscontent, final int index) {
		animation = AnimationUtils.loadAnimation(context,
				R.anim.anim1to0);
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
				text.setText(artiList.get(index).introduce);
				animation2 = AnimationUtils.loadAnimation(context,
						R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});

	}
	/**
	 * Created during field initialisation, so it posts to the thread that constructs the activity.
	 */
	private Handler mHandler = new Handler();
	private Runnable mImageTimerTask = new Runnable() { // 定时切换资讯简介
		@Override
		public void run() {
			if (lbtext != null) {

				// With 5 articles lbindex goes 1, 2, 3, 4 and then, since 4 is not below 4, back
				// to 0. Because it starts at 0, the first intro shown is the one at index 1.
				if (lbindex < artiList.size() - 1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				aphltext(lbtext, lbindex);

				// The task reschedules itself every 3000 ms for as long as lbtext is set, until
				// onDestroy removes it.
				mHandler.postDelayed(mImageTimerTask, 3000);
			}

		}
	};
}
