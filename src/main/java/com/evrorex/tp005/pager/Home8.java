/*
 * Builds an Android home screen as one pull-to-refresh list whose header holds an ad carousel, a
 * category tool grid, two featured shop-category tiles, a goods grid, a store list, an article
 * list and a one-line article teaser. initView finds the views and attaches the header, and
 * initData sends several tagged requests through setRequst. onfinish routes each reply by its tag,
 * parses the JSON with fastjson into a list field and sets the matching adapter. Pull-to-refresh
 * runs initData again, and load-more appends article pages of five. Click listeners read the same
 * list fields to open detail or list screens, and the first non-empty article reply starts a
 * handler loop that animates the teaser every three seconds until onDestroy.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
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
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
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
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own refresh listener and page-change listener; the carousel reports page changes
 * here through both pager interfaces.
 */
public class Home8 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener{
	private RefreshListView refresh_lv;
	private View reFview;
	private LoopViewPager loopViewPager;
	private MyViewPagerAdapter mygoodPageradapter;
	private ImageView image,image1,image2,imgv;
	private ImageButton btn_right;
	private MyListAdapter myListAdapter;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private TextView search,text;
	private ImageButton qrcode;
	private LinearLayout lbtext;
	private MyGridView toolsView,mall_cate,index2_goods;
	private ToolsViewAdapter toolsViewAdapter;
	private ArrayList<GridView> array;
	private MyListView sy_stores_lv,defult2List;
	private TextView title1,title2,intro1,intro2,titleText;

	private List<MallBean> mallList;
	private ViewPager viewPager2;
	private View view2;
	private LinearLayout onclickll1,onclickll2,onclickll3;
    private TextView  title3, intro3;
	private List<Def1LbtBean> lbtList;
	private List<Def1LbtBean> guanggaoList;
	private List<CateListBean> cateList;// 分类列表
	private List<CateListBean> mallCateList;
	private List<EnterpriseBean> storeList;
	private List<CateListBean> mCateList;
	private List<ArticleListBean> artiList;
	/**
	 * Request code passed when the scanner screen is started, so that its result can be matched to
	 * this request.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	private SharedPrefUtil prefUtil;
	/**
	 * currentItem and oldPosition are both set to the selected carousel page by onPageSelected.
	 */
	private int currentItem;
	private int oldPosition;
	private int mPosition;

	@Override
	protected void setContentView() {
		// Layouts and view ids are resolved by name through gRes at runtime, not through R
		// constants.
		this.setContentView(this.gRes.getLayoutId("index18"));
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		this.prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));

		this.image = (ImageView) this.findViewById(this.gRes.getViewId("image"));
		// The top image starts fully transparent, and the scroll listener raises its alpha as the
		// list scrolls.
		this.image.setAlpha(0.0F);
		// This "imgv" lookup runs on the activity layout; the header's own view with that id name
		// is fetched separately into imgv from reFview.
		this.btn_right = (ImageButton) this.findViewById(this.gRes.getViewId("imgv"));
		this.qrcode = (ImageButton) this.findViewById(this.gRes.getViewId("shoucang"));
		this.search = (TextView) this.findViewById(this.gRes.getViewId("search"));
		// The header is inflated without a parent and added to the list, so every section scrolls
		// with it; its child views must be looked up on reFview, not on the activity.
		reFview = View.inflate(context, gRes.getLayoutId("pager_index18"), null);
		refresh_lv.addHeaderView(reFview);
		toolsView = (MyGridView) reFview.findViewById(this.gRes.getViewId("tools"));
		defult2List = (MyListView) reFview.findViewById(this.gRes.getViewId("defult2list"));
		sy_stores_lv = (MyListView) reFview.findViewById(this.gRes.getViewId("sy_stores_lv"));
		
		this.title1 = (TextView) reFview.findViewById(this.gRes.getViewId("title1"));
		this.title2 = (TextView) reFview.findViewById(this.gRes.getViewId("title2"));
		this.intro1 = (TextView) reFview.findViewById(this.gRes.getViewId("intro1"));
		this.intro2 = (TextView) reFview.findViewById(this.gRes.getViewId("intro2"));
		this.onclickll1 = (LinearLayout) reFview.findViewById(this.gRes.getViewId("onclickll1"));
		this.onclickll2 = (LinearLayout) reFview.findViewById(this.gRes.getViewId("onclickll2"));
		this.viewPager2 = (ViewPager) reFview.findViewById(this.gRes.getViewId("myviewpager"));
		this.imgv = (ImageView) reFview.findViewById(this.gRes.getViewId("imgv"));
		this.image1 = (ImageView) reFview.findViewById(this.gRes.getViewId("image1"));
		this.image2 = (ImageView) reFview.findViewById(this.gRes.getViewId("image2"));
		this.text = (TextView) reFview.findViewById(this.gRes.getViewId("text"));
		mall_cate = (MyGridView) reFview.findViewById(this.gRes.getViewId("mall_cate"));
		index2_goods = (MyGridView) reFview.findViewById(this.gRes.getViewId("index2_goods"));
		lbtext = (LinearLayout) reFview.findViewById(this.gRes.getViewId("lbtext"));
		// Both the header and the carousel sizing are set before initRefresh_lv sets the adapter;
		// older ListView versions require headers to be added before setAdapter.
		initViews(reFview);
		initRefresh_lv();
	}

	private void initRefresh_lv() {
		// This adapter reports zero rows, so the list shows only its header, and all the visible
		// content lives there.
		refresh_lv.setAdapter(new BaseAdapter() {
			
			@Override
			public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
				return null;
			}
			
			@Override
			public long getItemId(int pPosition) {
				return 0;
			}
			
			@Override
			public Object getItem(int pPosition) {
				return null;
			}
			
			@Override
			public int getCount() {
				return 0;
			}
		});
		refresh_lv.setOnRefreshListener(this);
		// The next page number comes from the article count at pages of five: 10 loaded items give
		// 10/5+1 = 3, and 15 give 4. The first request fetches 10 items, which covers pages 1 and
		// 2. The result is also stored in page, and the request uses an empty category.
		refresh_lv.setOnLoadMoreListener(() -> listMoreRequest("", String.valueOf(page = artiList.size() / 5 + 1)));
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount,
										int pTotalItemCount) {
				// Alpha is the estimated scroll offset over 500, so an offset of 250 px gives 0.5.
				image.setAlpha(getScrollY() / 500F);
				
			}
		});
	}
	/**
	 * Estimates the scroll offset from the first visible child, treating every row as that child's
	 * height.
	 */
	public int getScrollY() {

			View c = refresh_lv.getChildAt(0);
			if (c == null) {
				return 0;
			}
			int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
			int top = c.getTop();
			// For example, with first visible position 2, a child height of 300 and top -100, the
			// result is 100 + 600 - 300 = 400.
			return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
		
	}

	/**
	 * 初始化视图
	 */
	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		// The carousel height is screen height divided by 3.15, so 1920 px gives 609 px after the
		// int cast; the cast of the params requires a RelativeLayout parent.
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		loopViewPager.setLayoutParams(linearParams);
		// Keeps two pages on each side of the current page alive.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void setOnClickListener() {
		// Opens the shop list for the first "mcate" column. Before that reply arrives, mCateList
		// is null and a toast appears, and a list that is too short lands in the catch with the
		// same toast.
		onclickll1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
		// Same as the first tile but uses the second column, index 1.
		onclickll2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
        index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent intent = new Intent(context, MallShow.class);
                // Positions index the grid's own list, which an empty goods reply leaves in place
                // while it replaces mallList.
                intent.putExtra("id", ((MallListAdapter) arg0.getAdapter()).mList.get(arg2).itemid);

                context.startActivity(intent);
            }
        });
        // The scanner is started through the hosting MainActivity so that its result returns
        // there, which means context must be that activity.
        qrcode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaptureActivity.class);
                ((MainActivity)context).startActivityForResult(intent, REQUEST_CODE_SCAN);

            }
        });
        // The right-hand header button opens the personal center.
        btn_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Center_Index.class);
                context.startActivity(intent);
            }
        });
        defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                // Every article opens with the first shop category's id, or none before the
                // category list has loaded.
                try {
                    Intent intent = new Intent(context, ArticleShow.class);
                    intent.putExtra("id", artiList.get(arg2).itemid);
                    intent.putExtra("catid", cateList == null || cateList.isEmpty() ? "" : cateList.get(0).catid);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // cateList has been cut to at most 8 entries, and positions index it directly. The extra
        // is "mycatid" with typeid, unlike the tiles, which send "id" with catid.
        toolsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Holds the last clicked category, kept between clicks.
            private CateListBean goodsBean;

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                goodsBean = cateList.get(arg2);
                if (goodsBean != null) {
                    Intent mIntent = new Intent(context, MallList.class);
                    mIntent.putExtra("mycatid", goodsBean.typeid);
                    mIntent.putExtra("name", goodsBean.typename);
                    context.startActivity(mIntent);
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, SerchFylist.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    protected void initData() {
        // Pull-to-refresh also runs this method. Goods, tool categories, the carousel and stores
        // are always fetched again, while columns and articles are fetched only when they are
        // missing or short.
        GoodsListRequest();
        cateClassRequest();
        lbtRequest();
        // Column lists of two or more entries are kept across refreshes; lists of zero or one
        // entry are requested again.
        if (mCateList == null || mCateList.size() <= 1) {
            cateRequest();
        }

        // Once articles are loaded, a refresh does not fetch the first page again, so the list
        // keeps any pages appended by load-more.
        if (artiList == null || artiList.size() <= 0) {

            zxListRequest("", "");

        }
        storeListRequest();
    }

    /**
     * Fetches the carousel ads for the "APP" position; onfinish handles the reply under tag "lbt".
     */
    private void lbtRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "APP");
        setRequst(params, "lbt");
    }

    /**
     * 列表
     */

    private void storeListRequest() {
        // Fetches the first three stores, handled under tag "storeList1".
        RequestParams params = new RequestParams();
        params.put("act", "list_store");

        params.put("page", "1");
        params.put("pagenum", "3");
        setRequst(params, "storeList1");
    }

    /**
     * Fetches the first 10 articles. Sort keys and directions pair up by position in the
     * '|'-separated strings, so the "top" key sorts first and "hits" sorts second, both
     * descending.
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
        params.put("pagenum", "10");
        setRequst(params, "list1");
    }

    /**
     * 商城列表
     */
    private void GoodsListRequest() {
        // Fetches the 10 most-hit goods, handled under tag "goodsList".
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");

        params.put("page", "1");
        params.put("ordertype", "hits");
        params.put("orderby", "desc");
        params.put("pagenum", "10");
        setRequst(params, "goodsList");
    }

    /**
     * more微语列表
     */
    private void listMoreRequest(String catid, String page) {
        // Fetches one more article page of five, sorted by "top" then "addtime"; the reply goes to
        // the "more" branch, which appends it.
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
     * 频道推荐栏目
     */
    private void cateRequest() {
        // Fetches the channel columns that feed the two tiles, handled under tag "mcate".
        RequestParams params = new RequestParams();
        params.put("act", "column");
        params.put("mid", "16");
        params.put("ctype", "2");
        setRequst(params, "mcate");

    }

    /**
     * 商城分类
     */
    private void cateClassRequest() {
        // Fetches the mall category types for the tool grid, handled under tag "zxcate".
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
            // An empty or null ad list leaves the current carousel adapter in place; pages are
            // inflated with the application context.
            if (lbtList != null && lbtList.size() > 0) {
                //设置适配器
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),lbtList));
            }
        } else if (tag.equals("guangGao")) {
            guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
        } else if (tag.equals("zxcate")) {
            cateList = JSON.parseArray(content, CateListBean.class);
            if (cateList != null && cateList.size() > 0) {
                if (cateList.size() > 8) {// 大于8就去除
                    // Removes entries from the end down to index 8: 11 entries lose indexes 10, 9
                    // and 8, which leaves 8.
                    for (int i = cateList.size() - 1; i > 7; i--) {
                        cateList.remove(i);
                    }
                }
                toolsViewAdapter = new ToolsViewAdapter(cateList, context);
                toolsView.setAdapter(toolsViewAdapter);
            }
        } else if (tag.equals("mcate")) {
            mCateList = JSON.parseArray(content, CateListBean.class);
            // The tiles are filled only when there are at least three columns, yet mCateList is
            // still replaced, so the tile clicks use the new list either way.
            if (mCateList != null && mCateList.size() >= 3) {
                setData(mCateList);
            }
        } else if (tag.equals("storeList1")) {
            // If parsing throws, storeList keeps its previous value, and that list is bound again
            // below.
            try {
                storeList = JSON.parseArray(content, EnterpriseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (storeList != null && storeList.size() > 0) {
            	myListAdapter = new MyListAdapter(storeList);
                sy_stores_lv.setAdapter(myListAdapter);
            }
        } else if (tag.equals("list1")) {
            artiList = JSON.parseArray(content, ArticleListBean.class);
            if (artiList != null && artiList.size() > 0) {
                // islubo makes the teaser loop start only once, on the first non-empty article
                // reply, with a first delay of 3 seconds.
                if (islubo) {
                	mHandler.postDelayed(mImageTimerTask, 3000);
                    islubo = false;
                }
            	// A new adapter is built on each reply; its rows are read from artiList.
            	gridViewAdapter = new GridViewAdapter<>(artiList, context);
                defult2List.setAdapter(gridViewAdapter);
                // Fewer than 5 articles means there is no further page, so load-more is turned
                // off.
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
            List<ArticleListBean> moreList = JSON.parseArray(content, ArticleListBean.class);
            // A page of exactly 5 keeps load-more enabled. Any other count, for example 3, shows a
            // toast and disables it, and those items are still appended.
            if (moreList.size() != 5) {
                alertToast("抱歉，暂无相关数据");
                refresh_lv.setCanLoadMore(false);
            }
            // Appends to artiList, which the article adapter's getView reads, so
            // notifyDataSetChanged shows the new rows.
            for (ArticleListBean articleListBean : moreList) {
                artiList.add(articleListBean);
            }
            gridViewAdapter.notifyDataSetChanged();
            refresh_lv.onLoadMoreComplete();
        } else if (tag.equals("goodsList")) {
            try {
                // A parse failure is ignored, and mallList keeps its previous list.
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
     * One holder type shared by several row layouts; each adapter fills only the few fields its
     * layout has, and creates a new holder for every row.
     */
    public class viewHolder {
		public ImageView logo;
		public ImageView store_img;
		public TextView storeName, zxzx, address;
		public LinearLayout ll;

		public TextView price, fans, update;

		public TextView tejia, yishou,ind,hits,dianzan;
		public ImageView thumb,goods_img;
		public HorizontalListView horizon_list;
        ImageView image;
        TextView title,time, pinglun, author;

    }
	class hoder {
		GridView gv, gv1;
	}
	/**
	 * Fills the two tiles from columns 0 and 1. A failure part-way, such as a missing second
	 * entry, leaves the fields already set and skips the rest.
	 */
	private void setData(List<CateListBean> mCateList2) {
		try {
			title1.setText(mCateList2.get(0).catname);
			title2.setText(mCateList2.get(1).catname);
			
			intro1.setText(mCateList2.get(0).introduce);
			intro2.setText(mCateList2.get(1).introduce);
			
			imageLoadUtil.displayYuan(mCateList2.get(0).thumb,image1,R.drawable.defaultbj_yuan);
			imageLoadUtil.displayYuan(mCateList2.get(1).thumb,image2,R.drawable.defaultbj_yuan);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Shows the columns from index 3 on, at most three of them: a list of 5 gives 2 rows (indexes
	 * 3 and 4), and a list of 8 gives 3.
	 */
	class IndexGridViewAdapter extends BaseAdapter {

        public IndexGridViewAdapter(List<CateListBean> mCateList) {
            this.mCateList = mCateList;
        }

        List<CateListBean> mCateList;

        @Override
        public int getCount() {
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

        private View inflate;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated for every call, and convertView is not reused.
            inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);
            ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
            TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
            TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
            mtitile.setText(mCateList.get(position + 3).catname);// 显示后3个
            mintro.setText(mCateList.get(position + 3).introduce);// 显示后3个
            imageLoadUtil.displayYuan(mCateList.get(position + 3).thumb,thumb,R.drawable.defaultbj_yuan);
            return inflate;
        }
    }
	/**
	 * Goods grid rows show the thumbnail, the price after a yen sign, and the title; concatenating
	 * with "" turns a null title into the text "null".
	 */
	class MallListAdapter extends BaseAdapter{
		private List<MallBean> mList;
		
		public MallListAdapter(List<MallBean> mallList) {
			this.mList = mallList;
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
			View v;
			v = View.inflate(context, gRes.getLayoutId("item_index_goods_list18"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			MallBean mallBean = mList.get(position);
			if (mallBean != null) {
				imageLoadUtil.display(mallBean.thumb, viewHolder.thumb, R.drawable.defaultbj);
				viewHolder.price.setText("¥" + mallBean.price);
				viewHolder.title.setText(""+ mallBean.title);
			}
			return v;
		}
		
	}
	
	/**
	 * Store rows alternate layouts by position: even positions (0, 2, …) use the "_1" layout and
	 * odd positions use the other.
	 */
	class MyListAdapter extends BaseAdapter{
		private List<EnterpriseBean> mList;
		
		public MyListAdapter(List<EnterpriseBean> mList) {
			this.mList = mList;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v;
			if (position % 2 == 0) {
				v = View.inflate(context, gRes.getLayoutId("item_index_store_list18_1"), null);
			} else {
				v = View.inflate(context, gRes.getLayoutId("item_index_store_list18"), null);
			}
			viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("logo"));
			viewHolder.goods_img = (ImageView) v.findViewById(gRes.getViewId("goods_img"));
			viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("name"));
			EnterpriseBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo, R.drawable.defaultbj);
				// The goods image is set only when the store has at least one mall thumbnail, and
				// it uses the first one.
				if (enterpriseBean.mall_thumb != null && enterpriseBean.mall_thumb.size() > 0) {
					imageLoadUtil.display(enterpriseBean.mall_thumb.get(0).thumb, viewHolder.goods_img, R.drawable.defaultbj);
				}
				viewHolder.storeName.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
                        Intent intent = new Intent(context, EnterpriseShow.class);
                        // mList is the list this adapter was built from, so position picks the
                        // same store even after an empty store reply has replaced storeList.
                        intent.putExtra("id", mList.get(position).userid);
                        context.startActivity(intent);
					}
				});
			}
			return v;
		}
	}
	
	
    private DisplayImageOptions mOptions;

    /**
     * Carousel adapter with one page per ad. Each page view is kept in mAdView while attached to
     * the pager, and instantiateItem returns the view itself, so isViewFromObject compares by
     * identity.
     */
    private class MyAdapter extends PagerAdapter {

        private List<Def1LbtBean> lbtList;
        private Context mContext;
        private ArrayList<View> mAdView = new ArrayList<View>();

        public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
            mContext = context;
            this.lbtList = lbtList;
        }

        @Override
        public int getCount() {
            return lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imageUrl = lbtList.get(position).getThumb();
             View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
             ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
             imageView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                 }
             });
             imageLoadUtil.display(imageUrl,imageView,R.drawable.defaultbj);
              mAdView.add(view);
              container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page both from the tracking list and from the pager container.
            mAdView.remove(object);
            container.removeView((View) object);
        }

    }

    /**
     * 更新pager
     */
    private void setpoint(int pageCount) {
        viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int oldPosition;
            private int currentItem;

            @Override
            public void onPageSelected(int arg0) {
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
     * The type parameters are passed to MyBaseAdapter in swapped order. The adapter is built as
     * <Object, ArticleListBean>, so the rows list is ArticleListBean, yet getView reads from
     * artiList.
     */
    class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {

        private ImageView image, image1;
        private TextView pinglun, zhiding;
        private TextView title, body, time, author;
        private LinearLayout ll;

        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item13"), null);
            image1 = (ImageView) view.findViewById(gRes.getViewId("img1"));
            image = (ImageView) view.findViewById(gRes.getViewId("img"));
            zhiding = (TextView) view.findViewById(gRes.getViewId("zhiding"));
            ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
            title = (TextView) view.findViewById(gRes.getViewId("title"));
            body = (TextView) view.findViewById(gRes.getViewId("body"));
            author = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
            time = (TextView) view.findViewById(gRes.getViewId("time"));
            // Pinned articles (top "1") show the pinned label and a large image when they have a
            // thumbnail; other articles show a small image in ll, and ll is hidden when there is
            // no thumbnail.
            if (artiList.get(position).top.equals("1")) {
                zhiding.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
                    image1.setVisibility(View.GONE);
                } else {
                    image1.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image1, mOptions);
                }
            } else {
                zhiding.setVisibility(View.GONE);
                image1.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
                    ll.setVisibility(View.GONE);
                } else {
                    ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image, mOptions);
                    ll.setVisibility(View.VISIBLE);
                }
            }
            title.setText(artiList.get(position).title);
            body.setText(artiList.get(position).introduce);
            author.setText(artiList.get(position).copyfrom);
            String addtime = artiList.get(position).addtime;
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            // addtime holds seconds since the epoch and is multiplied by 1000 to get milliseconds.
            // The date is formatted in the device's default time zone, and a non-numeric value
            // makes Long.parseLong throw NumberFormatException.
            Date date = new Date(Long.parseLong(addtime) * 1000);
            time.setText(format.format(date));
            return view;
        }
    }

    /**
     * Tool grid cells read cateList directly, show the category name and image, and take their
     * background from ids by position.
     */
    class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
        private TextPaint tp;
        ImageLoadUtil imageLoad = new ImageLoadUtil();

        public ToolsViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context, gRes.getLayoutId("index_tools_item18"), null);
            LinearLayout llbg = (LinearLayout) view.findViewById(gRes.getViewId("ll_tab_bg"));
            TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
            ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
            String thumb = cateList.get(position).thumb;
            // A null or empty thumbnail gives the default icon; either way, the background comes
            // from ids.
            if (thumb != null) {
                if (thumb.equals("")) {
                    img.setImageResource(R.drawable.default_lm);
                    llbg.setBackgroundResource(ids[position]);
                } else {
                    imageLoad.display(thumb, img, R.drawable.default_lm);
                    llbg.setBackgroundResource(ids[position]);
                }
            } else {
                img.setImageResource(R.drawable.default_lm);
                llbg.setBackgroundResource(ids[position]);
            }
            name.setText(cateList.get(position).typename);
            return view;
        }
    }

    /**
     * 16 backgrounds that repeat four drawables, so position 5 gets the second one; cateList is
     * cut to 8 entries, which stays within the array.
     */
    private int[] ids = {R.drawable.bg_icon1, R.drawable.bg_icon2, R.drawable.bg_icon3, R.drawable.bg_icon4,
            R.drawable.bg_icon1, R.drawable.bg_icon2, R.drawable.bg_icon3, R.drawable.bg_icon4,
            R.drawable.bg_icon1, R.drawable.bg_icon2, R.drawable.bg_icon3, R.drawable.bg_icon4,
            R.drawable.bg_icon1, R.drawable.bg_icon2, R.drawable.bg_icon3, R.drawable.bg_icon4,};

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only records the position; nothing else is driven by page changes here.
        currentItem = position;
        oldPosition = position;

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh rebuilds the sections through the same requests as the first load.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending teaser task so it stops reposting itself once the activity is gone.
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * Stays true until the first non-empty article reply starts the teaser loop.
     */
    private boolean islubo = true;
    /**
     * Page number from the last load-more request.
     */
    private int page = 1;
    private Handler mHandler = new Handler();
    private Animation animation;
    /**
     * Index into artiList of the article the teaser currently shows.
     */
    private int lbindex = 0;

    /**
     * 微语轮播
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (lbtext != null) {
                // Advances before showing and wraps at the end: with 4 articles, the index runs 1,
                // 2, 3, 0, 1, so the first run shows index 1.
                if (lbindex < artiList.size() - 1) {
                    lbindex++;
                } else {
                    lbindex = 0;
                }
                aphltext(lbtext, lbindex);
                // Reposts itself every 3 seconds for as long as lbtext is set, until onDestroy
                // removes it.
                mHandler.postDelayed(this, 3000);
            }
        }
    };

    /**
     * 文字轮播渐变动画
     *
     * @param newscontent
     * @param i
     */
    protected void aphltext(final View newscontent, final int i) {
        // Plays the outgoing animation with fillAfter so the view holds its end state. When it
        // ends, the listener swaps in the text and plays the incoming animation.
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
                // Reads artiList when the animation ends, using the index captured when aphltext
                // was called.
                text.setText(artiList.get(i).introduce);
                animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);
                newscontent.startAnimation(animation2);
            }
        });
    }

}
