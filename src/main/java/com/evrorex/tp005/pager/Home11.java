/*
 * Runs a marketplace home screen inside a pull-to-refresh list whose own adapter is empty, so all
 * content lives in one inflated header: a banner pager, three category tiles, a hot-goods grid and
 * a three-tab list of supply offers, news articles and stores. initData sends the requests through
 * setRequst with a tag string, and onfinish parses each reply with fastjson by that tag, keeps the
 * result in a field and for most tags installs a fresh adapter. The selected tab index clickIndex
 * is shared state: tab taps set it, ToolsViewAdapter draws the highlight from it, onfinish checks
 * it before replacing the list's adapter, and row taps use it to pick which list to index. Store
 * likes are written to a shared-preferences file so rows keep their liked icon, and
 * pull-to-refresh runs initData again.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.domain.TongYongBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.Dp2pxUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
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
 * Home screen. Every section sits in one header view of refresh_lv, and all network results arrive
 * through onfinish keyed by request tag.
 */
public class Home11 extends BaseActivity implements RefreshListView.OnRefreshListener,
        LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Hosts the tab list; its adapter is swapped between gyAdapter, gridViewAdapter and
     * myListAdapter as tabs change.
     */
    private MyListView sy_list_view;
    private MyGridView sy_goods_gv;
    private LoopViewPager loopViewPager;
    /**
     * Banner entries from the latest "lbt" reply; MyAdapter keeps its own reference to the list it
     * was built with.
     */
    private List<Def1LbtBean> lbtList;
    private RefreshListView refresh_lv;
    private ArrayList<GridView> array;
    private View reFview;
    private ImageView image;
    private SharedPrefUtil prefUtil;
    private TextView search;//搜索
    /**
     * Four background drawables repeated four times, sixteen entries in all.
     */
    private int[] ids = new int[]{R.drawable.bg_icon1, R.drawable.bg_icon2, R.drawable.bg_icon3, R.drawable.bg_icon4,
            R.drawable.bg_icon1, R.drawable.bg_icon2, R.drawable.bg_icon3, R.drawable.bg_icon4,
            R.drawable.bg_icon1, R.drawable.bg_icon2, R.drawable.bg_icon3, R.drawable.bg_icon4,
            R.drawable.bg_icon1, R.drawable.bg_icon2, R.drawable.bg_icon3, R.drawable.bg_icon4};
    /**
     * Both banner fields are set by onPageSelected to the index of the page just selected.
     */
    private int currentItem;
    private int oldPosition;
    private int mPosition;
    private MyListAdapter myListAdapter;
    private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
    private GYAdapter<Object, SellBean> gyAdapter;
    private MyGridView toolsView;
    private ArrayList<String> toolList;
    private ToolsViewAdapter toolsViewAdapter;
    /**
     * Selected tab: 0 supply, 1 news, 2 stores, matching the order toolList is filled in initData.
     * Starts at 0, so the supply reply is shown on first load.
     */
    private int clickIndex = 0;
    /**
     * Row position of the last store tapped for a like; the "aritclezc" branch of onfinish reads
     * it to build the preference key.
     */
    private int likePosition;
    private List<MallBean> mallList;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private TextView title1;
    private TextView title2;
    private TextView title3;
    private ImageButton qrcode;
    /**
     * Request code for the QR scanner launched through MainActivity.startActivityForResult.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Each tab list below is null until its first reply arrives and is replaced whole by every
     * later reply of its tag.
     */
    private List<ArticleListBean> artiList;
    private List<EnterpriseBean> storeList;
    private List<SellBean> sellBeans;
    /**
     * Read only by initData: while it is null or holds at most one entry, the category request is
     * sent.
     */
    private List<CateListBean> cateList;
    /**
     * Categories from the "mcate" reply; tiles one to three open entries 0, 1 and 2.
     */
    private List<CateListBean> mCateList;
    private List<CateListBean> mallCateList;

    private LinearLayout onclickll1;

    private LinearLayout onclickll2;

    private LinearLayout onclickll3;

    private TextView intro1;

    private TextView intro2;

    private TextView intro3;

    private ImageButton btn_right;


    @Override
    protected void setContentView() {
        // Layouts and view ids are looked up by name through gRes rather than through R constants.
        setContentView(gRes.getLayoutId("index18"));
    }

    /**
     * Must run before setOnClickListener, which attaches listeners to the views found here.
     */
    @SuppressLint("NewApi")
    @Override
    public void initView() {
        // The "dianzan" preferences hold the per-store like flags and are also where gylistRequest
        // reads "appauthid".
        prefUtil = new SharedPrefUtil(context,"dianzan");
        refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
        image = (ImageView) findViewById(gRes.getViewId("image"));
        // The title bar background starts fully transparent; the scroll listener raises its alpha.
        image.setAlpha(0f);
        btn_right = (ImageButton) findViewById(gRes.getViewId("imgv"));
        qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
        // The header is added before initRefresh_lv calls setAdapter, an order older ListView
        // versions require for header views.
        reFview = View.inflate(context,gRes.getLayoutId("pager_index111"),null);
        refresh_lv.addHeaderView(reFview);
        toolsView = (MyGridView) reFview.findViewById(gRes.getViewId("tools_view"));
        sy_goods_gv = (MyGridView) reFview.findViewById(gRes.getViewId("sy_goods_gv"));
        sy_list_view = (MyListView) reFview.findViewById(gRes.getViewId("sy_list_view"));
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
        image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
        image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
        image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
        // initViews reads the banner pager from the same header, so it has to follow the inflate
        // above.
        initViews(reFview);
        initRefresh_lv();
    }

    /**
     * Wires the list's empty adapter, its refresh callback and the scroll listener that fades the
     * title bar.
     */
    private void initRefresh_lv() {
        // the list only hosts the header view, so its own adapter is empty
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
        refresh_lv.setOnRefreshListener(this);
        // The alpha is the estimated scroll distance over 500: a distance of 250 px gives 0.5, and
        // 500 px or more gives full opacity.
        refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // fade in the title bar background as the list scrolls
                image.setAlpha(getScrollY() / 500f);

            }

        });

    }

    /**
     * Estimates the scroll offset from the first visible child alone, as minus its top plus its
     * position times its height, minus one height, which assumes every row is as tall as that
     * child. Example: position 1, height 800, top -200 gives 200 + 800 - 800 = 200. Returns 0 when
     * the list has no children yet.
     */
    public int getScrollY() {
        View c = refresh_lv.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
    }

    private void initViews(View view) {

        // Sizes and configures the banner pager that sits in the header view passed in.
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));

        // The cast requires the pager's parent in the header layout to be a RelativeLayout; any
        // other parent throws ClassCastException here.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();

        // The banner takes about a third of the screen height: on a 1920 px screen, 1920 / 3.15 =
        // 609.5, truncated to 609 px.
        linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);

        loopViewPager.setLayoutParams(linearParams);

        // Keeps two pages on each side of the current one alive, so a swipe does not wait for a
        // new page to be built.
        loopViewPager.setOffscreenPageLimit(2);

        loopViewPager.setBoundaryCaching(true);

        // The activity itself receives page changes; onPageSelected records the index.
        loopViewPager.setOnPageChangeListener(this);

    }


    @Override
    protected void setOnClickListener() {
        // The three tiles open MallList for category 0, 1 or 2 of mCateList. A null list shows the
        // no-data toast; a list too short for the tile throws IndexOutOfBoundsException, which the
        // catch turns into the same toast. Example: a two-entry reply lets tiles one and two open
        // but tile three shows the toast.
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

        onclickll3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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

        sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, MallShow.class);
                // The grid's own list is read: the grid gets an adapter only after a non-empty
                // goods response, and keeps it when a later empty one replaces mallList.
                intent.putExtra("id", ((MallListAdapter) adapterView.getAdapter()).mList.get(i).itemid);
                context.startActivity(intent);
            }
        });
        // The cast requires the activity's context to be a MainActivity; the scan result therefore
        // arrives in MainActivity's onActivityResult under REQUEST_CODE_SCAN.
        qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, CaptureActivity.class);
                ((MainActivity) context).startActivityForResult(intent, REQUEST_CODE_SCAN);

            }
        });
        // Opens the personal center screen.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, Center_Index.class);
                context.startActivity(intent);

            }
        });


        // The tapped position is used directly as an index into the list of the selected tab. A
        // null list or an out-of-range position throws inside the try, is logged, and the tap does
        // nothing. Supply and news pass an empty "catid" extra; stores pass the userid as "id".
        sy_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickIndex == 0) {
                    try {
                        Intent intent = new Intent(context, SellShow.class);
                        intent.putExtra("id", sellBeans.get(position).itemid);
                        intent.putExtra("catid", "");
                        context.startActivity(intent);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else if (clickIndex == 1) {
                    try {
                        Intent intent = new Intent(context, ArticleShow.class);
                        intent.putExtra("id", artiList.get(position).itemid);
                        intent.putExtra("catid", "");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if (clickIndex == 2) {
                    try {
                        Intent intent = new Intent(context, EnterpriseShow.class);
                        intent.putExtra("id", storeList.get(position).userid);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }
        });

        toolsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // clickIndex must be set before notifyDataSetChanged so ToolsViewAdapter
                // highlights the tapped tab. A cached list is shown at once; otherwise a request
                // is sent and onfinish sets the adapter when it returns, if the tab is still
                // selected.
                clickIndex = position;
                toolsViewAdapter.notifyDataSetChanged();
                if (position == 2) {
                    // Every tab uses the same 2 px divider, set again each tap because the adapter
                    // swap does not change it.
                    sy_list_view.setDividerHeight(2);
                    if (storeList != null && storeList.size() > 0) {
                        sy_list_view.setAdapter(myListAdapter);
                    } else
                        storeListRequest();
                } else if (position == 0) {
                    sy_list_view.setDividerHeight(2);
                    if (sellBeans != null && sellBeans.size() > 0) {
                        sy_list_view.setAdapter(gyAdapter);
                    } else
                        gylistRequest();
                } else if (position == 1) {
                    sy_list_view.setDividerHeight(2);
                    if (artiList != null && artiList.size() > 0) {
                        sy_list_view.setAdapter(gridViewAdapter);
                    } else
                        zxListRequest("", "");
                }

            }
        });

        // Opens the search screen.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SerchFylist.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Also runs on every pull-to-refresh, so the banner, hot goods and supply requests are sent
     * each time; news and stores are fetched only when their tab is tapped with no cached rows.
     * clickIndex is not reset, so the highlighted tab survives a refresh.
     */
    @Override
    protected void initData() {
        lbtRequest();
        GoodsListRequest();
        if (cateList == null || cateList.size() <= 1) {
            cateRequest();
        }
        // The supply list is requested regardless of the selected tab; onfinish shows it only
        // while clickIndex is 0.
        gylistRequest();
        // Rebuilt on each call; the insertion order fixes tab indices 0, 1 and 2 used by
        // clickIndex, the tab click branches and onfinish.
        toolList = new ArrayList<String>();
        toolList.add("产品供应");
        toolList.add("行业资讯");
        toolList.add("热门店铺");
        toolsViewAdapter = new ToolsViewAdapter<String, String>(toolList, context);
        toolsView.setAdapter(toolsViewAdapter);

    }

    private void lbtRequest() {
        // Responses come back to onfinish under tag "lbt".
        RequestParams requestParams = new RequestParams();
        // Banner ads are fetched by this act and name pair.
        requestParams.put("act", "ad");
        requestParams.put("name", "APP");
        setRequst(requestParams, "lbt");
    }

    /**
     * Supply offers, answered under tag "gylist". The auth value comes from preferences and is an
     * empty string when none was stored.
     */
    private void gylistRequest() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("act", "list");
        requestParams.put("mid", "5");
        requestParams.put("msgtypeid", "3");
        requestParams.put("appauth",prefUtil.getString("appauthid", ""));
        setRequst(requestParams, "gylist");
    }

    /**
     * First page of stores, ten per page, answered under tag "storeList1".
     */
    private void storeListRequest() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("act", "list_store");
        requestParams.put("page", "1");
        requestParams.put("pagenum", "10");
        setRequst(requestParams, "storeList1");
    }

    /**
     * News list, ten per page, answered under tag "list1".
     */
    private void zxListRequest(String catid, String stype) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("act", "list");
        requestParams.put("mid", "21");
        requestParams.put("pagenum", "10");
        setRequst(requestParams, "list1");

    }

    /**
     * Hot goods grid: first page of six items ordered by hits descending, answered under tag
     * "goodsList".
     */
    private void GoodsListRequest() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("act", "list");
        requestParams.put("mid", "16");
        requestParams.put("page", "1");
        requestParams.put("ordertype","hits");
        requestParams.put("orderby","desc");
        requestParams.put("pagenum", "6");
        setRequst(requestParams, "goodsList");

    }

    /**
     * Category columns for the tiles, answered under tag "mcate".
     */
    private void cateRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "column");
        params.put("mid", "16");
        params.put("ctype", "2");
        setRequst(params, "mcate");
    }
    /**
     * Sends a like for one store; itemid receives the store's userid from the like tap, and the
     * reply arrives under tag "aritclezc".
     */
    private void zcRequest(String itemid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("act", "clike");
        requestParams.put("mid", "4");
        requestParams.put("itemid", itemid);
        requestParams.put("op", "1");
        setRequst(requestParams, "aritclezc");
    }

    @Override
    protected void onfinish(String json, String tag) {

        // Dispatches on the tag string passed to setRequst; each request method's tag must match
        // one branch here or its response is ignored.
        if (tag.equals("lbt")) {

            // When the reply parses to nothing, the pager keeps whatever adapter it already had.
            lbtList = JSON.parseArray(json, Def1LbtBean.class);

            if (lbtList != null && lbtList.size() > 0) {

                // Pages are inflated with the application context rather than the activity.
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(), lbtList));
            }

        } else if (tag.equals("mcate")) {

            // Stored even when the reply has fewer than three entries; the tile clicks then catch
            // the resulting index error and show the no-data toast.
            mCateList = JSON.parseArray(json, CateListBean.class);

            // setData reads indices 0 to 2, so the tiles are filled only when at least three
            // categories arrived.
            if (mCateList != null && mCateList.size() >= 3) {
                setData(mCateList);
            }
        } else if (tag.equals("gylist")) {
            if (sellBeans != null) {
                sellBeans.clear();
                // the supply adapter may still show the cleared list
                if (gyAdapter != null) {
                    gyAdapter.notifyDataSetChanged();
                }
            }
            // The field is then replaced by a new list, and a fresh adapter is built from it when
            // non-empty; an empty reply leaves the list view with the old adapter over the cleared
            // list, showing no rows.
            sellBeans = JSON.parseArray(json, SellBean.class);
            if (sellBeans != null && sellBeans.size() > 0) {
                gyAdapter = new GYAdapter(sellBeans, context);
                // Each tab's rows replace the list's adapter only while that tab is selected.
                if (clickIndex == 0) {
                    sy_list_view.setAdapter(gyAdapter);
                }

            }
        } else if (tag.equals("storeList1")) {
            // A parse failure is logged and leaves storeList holding the previous reply's stores.
            try {
                storeList = JSON.parseArray(json, EnterpriseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (storeList != null && storeList.size() > 0) {
                myListAdapter = new MyListAdapter(storeList);
                if (clickIndex == 2) {
                    sy_list_view.setAdapter(myListAdapter);
                }

            }
        } else if (tag.equals("list1")) {
            // Unlike the other tabs, an empty news reply shows the no-data toast.
            artiList = JSON.parseArray(json, ArticleListBean.class);
            if (artiList != null && artiList.size() > 0) {
                gridViewAdapter = new GridViewAdapter(artiList, context);
                if (clickIndex == 1) {
                    sy_list_view.setAdapter(gridViewAdapter);
                }
            }else {
                alertToast("抱歉，暂无相关数据");
            }

        }else if (tag.equals("goodsList")) {
            try {
                // A parse failure is swallowed and mallList keeps its previous value, so the grid
                // keeps its current adapter.
                mallList = JSON.parseArray(json, MallBean.class);
            } catch (Exception e) {
            }

            if (mallList != null && mallList.size() > 0) {
                sy_goods_gv.setAdapter(new MallListAdapter(mallList));
            }
        }else if (tag.equals("aritclezc")) {
            TongYongBean tongyong = JSON.parseObject(json, TongYongBean.class);
            // The like is persisted only when the server answers status "1". The key is the store
            // userid plus "dianzan/dp", the same key MyListAdapter reads. likePosition is the row
            // position saved by the last like tap, so only one pending like is tracked; a second
            // tap before this response replaces it.
            if (tongyong.status.equals("1")) {
                // remember the like so the store shows as already liked
                prefUtil.putString(storeList.get(likePosition).userid+"dianzan/dp", "1");
                prefUtil.commit();
            }
        }

        // Runs for every tag, so after a pull-to-refresh the spinner stops as soon as the first
        // of the several responses arrives.
        refresh_lv.onRefreshComplete();


    }

    /**
     * Fills the three tiles' title, intro and round thumbnail from entries 0, 1 and 2. Any
     * exception is logged, and the tile fields not yet reached keep their earlier contents.
     */
    private void setData(List<CateListBean> mCateList2) {

        try {
            title1.setText(mCateList2.get(0).catname);
            title2.setText(mCateList2.get(1).catname);
            title3.setText(mCateList2.get(2).catname);
            intro1.setText(mCateList2.get(0).introduce);
            intro2.setText(mCateList2.get(1).introduce);
            intro3.setText(mCateList2.get(2).introduce);
            imageLoadUtil.displayYuan(mCateList2.get(0).thumb, image1,R.drawable.defaultbj_yuan);
            imageLoadUtil.displayYuan(mCateList2.get(1).thumb, image2,R.drawable.defaultbj_yuan);
            imageLoadUtil.displayYuan(mCateList2.get(2).thumb, image3,R.drawable.defaultbj_yuan);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * One holder type shared by the store and goods rows; each adapter fills only the fields its
     * layout has. A new holder is made per getView call and never attached to the view.
     */
    public class viewHolder {
        public ImageView thumb;
        TextView title;
        public HorizontalListView horizon_list;
        public TextView price;

        public ImageView store_img;
        public TextView  storeName;
        public TextView tejia;
        public TextView hits;
        public TextView address;
        public TextView update;
        public TextView zxzx;
        public ImageView logo;//产品缩略图
        public ImageView goods_img;
        public TextView fans;
        public MyGridView item_gv;
        public LinearLayout ll;
        public TextView yishou;
        public TextView ind;
        public TextView dianzan;


        TextView pinglun;
        ImageView image;
        TextView author;
        TextView time;



    }

    /**
     * Feeds the thumbnail grid inside a store row, one square image per entry. Each side is a
     * quarter of the screen width minus 20 px: on a 1080 px screen, 1080 / 4 - 20 = 250 px.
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
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View inflate = View.inflate(context, gRes.getLayoutId("item_img_list1"), null);
            ImageView item_img = (ImageView) inflate.findViewById(gRes.getViewId("item_img"));
            ViewGroup.LayoutParams layoutParams = item_img.getLayoutParams();

            layoutParams.width = (ScreenUtils.getScreenWidth(context)/4)-20;
            layoutParams.height = (ScreenUtils.getScreenWidth(context)/4)-20;
            item_img.setLayoutParams(layoutParams);
            imageLoadUtil.display(mall_thumb.get(i),item_img,R.drawable.defaultbj);

            return inflate;
        }
    }
    /**
     * Rows of the stores tab, each with logo, name, hits, area and address, a thumbnail grid and a
     * like counter.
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
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }



        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView, so no like icon or listener
            // carries over from another position.
            final viewHolder viewHolder = new viewHolder();

            final View v = View.inflate(context, gRes.getLayoutId("item_store_list111"), null);
            viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("storeatt_item_img"));
            viewHolder.item_gv = (MyGridView) v.findViewById(gRes.getViewId("item_gv"));
            viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("store_name"));
            viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("tejia"));
            viewHolder.address = (TextView) v.findViewById(gRes.getViewId("address"));
            viewHolder.hits = (TextView) v.findViewById(gRes.getViewId("hits"));
            viewHolder.dianzan = (TextView) v.findViewById(gRes.getViewId("storeatt_item_dianzan_tv"));
            // The like click reads this tag back to find its store.
            viewHolder.dianzan.setTag(position);
            EnterpriseBean enterpriseBean = mList.get(position);
            if (enterpriseBean != null) {
                imageLoadUtil.display(enterpriseBean.thumb,viewHolder.logo,R.drawable.defaultbj);
                viewHolder.storeName.setText(enterpriseBean.company);
                viewHolder.hits.setText(enterpriseBean.hits);
                viewHolder.address.setText(enterpriseBean.area + "|" + enterpriseBean.address);
                viewHolder.tejia.setText(enterpriseBean.new_title);

                // always show four thumbnails, padding with empty entries
                List<String> mall_thumb = new ArrayList<>();
                if (enterpriseBean.mall_thumb != null) {
                    if (enterpriseBean.mall_thumb.size() >= 4) {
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

                    MyhorListAdapter myhorListAdapter = new MyhorListAdapter(mall_thumb);
                    viewHolder.item_gv.setAdapter(myhorListAdapter);
                }

                // A non-empty stored value under the store's userid plus "dianzan/dp" marks it as
                // liked and selects the filled icon.
                if (!prefUtil.getString(mList.get(position).userid+"dianzan/dp", "").equals("")) {
                    Drawable nav_up = context.getResources().getDrawable(R.drawable.dp_zan_sel);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);
                } else {
                    Drawable nav_up = context.getResources().getDrawable(R.drawable.zan_pingdefult);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);
                }
                // The count shown is the server's agree value; a local like only raises it on
                // screen until the list is rebuilt.
                viewHolder.dianzan.setText(mList.get(position).agree);
            }


            // A store already marked liked gets the toast. Otherwise the count shown goes up by
            // one, the icon turns filled, zcRequest is sent and likePosition records the row; the
            // preference is written later only if the reply's status is "1".
            viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (Integer) view.getTag();
                    if (!prefUtil.getString(mList.get(tag).userid+"dianzan/dp", "").equals("")) {

                        alertToast("您已经赞过");

                    } else {
                        // Example: agree "12" is parsed, 1 is added and "13" is shown.
                        viewHolder.dianzan.setText(Integer.parseInt(mList.get(tag).agree)+1+"");
                        Drawable nav_up = context.getResources().getDrawable(R.drawable.dp_zan_sel);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);
                        zcRequest(mList.get(tag).userid);
                        likePosition = tag;
                    }

                }
            });
            // Any thumbnail in the row opens the store itself, by the row's userid, not the tapped
            // item.
            viewHolder.item_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(context, EnterpriseShow.class);
                    intent.putExtra("id", mList.get(position).userid);
                    context.startActivity(intent);
                }
            });






            return v;
        }

    }

    /**
     * Rows of the supply tab. getView indexes the activity's sellBeans field, which onfinish also
     * passes in as the adapter data, so count and content come from the same list.
     */
    class GYAdapter<Q, T> extends MyBaseAdapter<T, Q> {
        private ImageView image;
        private TextView title;
        private String unit;
        private TextView money;
        private TextView qiding;
        private LinearLayout ll;
        private TextView address;
        private ImageView shoucang;
        private TextView pinglun;
        private TextView date;
        private TextView yishou;

        public GYAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // A new row is inflated on every call, and the view fields are overwritten each time,
            // so they only hold the last row built.
            View inflate = View.inflate(context, gRes.getLayoutId("sell_list_gridview_item19"), null);
            image = (ImageView) inflate.findViewById(gRes.getViewId("img"));
            ll = (LinearLayout) inflate.findViewById(gRes.getViewId("ll"));
            title = (TextView) inflate.findViewById(gRes.getViewId("title"));
            money = (TextView) inflate.findViewById(gRes.getViewId("money"));
            qiding = (TextView) inflate.findViewById(gRes.getViewId("qiding"));
            address = (TextView) inflate.findViewById(gRes.getViewId("address"));

            if (sellBeans.get(position).thumb == null || sellBeans.get(position).thumb.equals("")) {
                ll.setVisibility(View.VISIBLE);
            } else {
                imageLoadUtil.display(sellBeans.get(position).thumb, image,R.drawable.defaultbj);
                ll.setVisibility(View.VISIBLE);
            }

            title.setText(sellBeans.get(position).title);
            address.setText(sellBeans.get(position).area);
            // An empty unit falls back to "个". Example: minamount "10", price "5" and no unit give
            // "10个起订" and "￥5/个".
            if (sellBeans.get(position).unit.equals("")) {
                unit = "个";
            } else {
                unit = sellBeans.get(position).unit;
            }

            qiding.setText(sellBeans.get(position).minamount + unit + "起订");
            money.setText("￥" + sellBeans.get(position).price + "/" + unit);
            return inflate;
        }

    }

    /**
     * Rows of the news tab, read from the activity's artiList field: thumbnail, title,
     * introduction, comment count and publish date.
     */
    class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
        private ImageView image;
        private TextView title;
        private TextView zhiding;
        private TextView yuedu;
        private LinearLayout ll;
        private ImageView image1;
        private TextView pinglun;
        private TextView time;
        private TextView author;
        private TextView body;

        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            View inflate = View.inflate(context, gRes.getLayoutId("zx_gridview_item111"), null);
            image = (ImageView) inflate.findViewById(gRes.getViewId("img"));
            title = (TextView) inflate.findViewById(gRes.getViewId("title"));
            body = (TextView) inflate.findViewById(gRes.getViewId("body"));
            time = (TextView) inflate.findViewById(gRes.getViewId("time"));
            yuedu = (TextView) inflate.findViewById(gRes.getViewId("copyfrom"));

            if (artiList.get(position).thumb != null && !artiList.get(position).thumb.equals("")) {
                imageLoadUtil.displayRoude(artiList.get(position).thumb, image, R.drawable.defaultbj);
            } else
                imageLoadUtil.displayRoude(artiList.get(position).thumb, image, R.drawable.defaultbj);



            title.setText(artiList.get(position).title);
            body.setText(artiList.get(position).introduce);
            yuedu.setText(artiList.get(position).comment + "评论");
            // addtime is a Unix timestamp in seconds
            String addtime = artiList.get(position).addtime;
            // A SimpleDateFormat is built per row; it formats in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Seconds are multiplied by 1000 because Date takes milliseconds; a non-numeric
            // addtime throws NumberFormatException.
            Date d = new Date(Long.parseLong(addtime) * 1000L);
            time.setText(format.format(d));
            return inflate;
        }

    }

    /**
     * Cells of the hot goods grid. It keeps the list it was given, and the grid's click listener
     * reads that list through the adapter.
     */
    class MallListAdapter extends BaseAdapter {
        private List<MallBean> mList;

        public MallListAdapter(List<MallBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewHolder viewHolder = new viewHolder();
            View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list111"), null);
            viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
            viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));

            MallBean mallBean = mList.get(position);
            if (mallBean != null) {
                imageLoadUtil.display(mallBean.thumb,viewHolder.thumb,R.drawable.defaultbj);
                viewHolder.price.setText("¥" + mallBean.price);
                viewHolder.title.setText(mallBean.title+ "");


            }
            return v;
        }

    }



    /**
     * Banner pager adapter with one page per banner entry, each showing the entry's thumbnail.
     * mAdView mirrors the pages currently attached.
     */
    private class MyAdapter extends PagerAdapter {

        private Context mContext;
        private ArrayList<View> mAdView = new ArrayList<View>();
        private DisplayImageOptions mOptions;
        private List<Def1LbtBean> lbtList;

        public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
            super();
            this.mContext = context;
            this.lbtList = lbtList;

        }

        @Override
        public int getCount() {
            return lbtList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is identified by its root view, which instantiateItem returns as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            String imageUrl = lbtList.get(position).getThumb();

            // The page is inflated with no parent and then added to the container explicitly
            // below.
            View inflate = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
            ImageView newsImage = (ImageView) inflate.findViewById(gRes.getViewId("header_imageview"));

            newsImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

            imageLoadUtil.display(imageUrl, newsImage, R.drawable.defaultbj);
            // Every instantiated page is added to mAdView and to the container until
            // destroyItem removes it.
            mAdView.add(inflate);
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mAdView.remove(object);
            container.removeView((View) object);
        }

    }



    /**
     * Grid of categories after the first three, which the tiles show. Example: eight categories
     * give count 3 and entries 3, 4 and 5; five categories give count 2 and entries 3 and 4.
     */
    class IndexGridViewAdapter extends BaseAdapter {
        List<CateListBean> mCateList;
        private View inflate;

        public IndexGridViewAdapter(List<CateListBean> mCateList) {

            this.mCateList = mCateList;
        }

        @Override
        public int getCount() {
            // the first three categories are shown separately; show at most three more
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
            inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);
            ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
            TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
            TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
            mtitile.setText(mCateList.get(position + 3).catname);
            mintro.setText(mCateList.get(position + 3).introduce);


            imageLoadUtil.displayYuan(mCateList.get(position + 3).thumb, thumb,R.drawable.defaultbj_yuan);

            return inflate;
        }


    }

    /**
     * Tab labels for the three-tab strip. The tab equal to clickIndex is drawn black, bold, at 17
     * dp with its flag visible; the others are gray, regular, 15 dp with the flag gone. Labels
     * come from the activity's toolList field.
     */
    class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
        private TextPaint tp;

        public ToolsViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context, gRes.getLayoutId("tools_listview_item"), null);
            TextView tvName = (TextView) view.findViewById(gRes.getViewId("name"));
            TextView flag = (TextView) view.findViewById(gRes.getViewId("flag_tv"));

            if (clickIndex == position) {
                tvName.setTextColor(Color.BLACK);
                tp = tvName.getPaint();
                tp.setFakeBoldText(true);
                // The paint's text size is in pixels, so the dp value is converted first.
                tp.setTextSize(Dp2pxUtil.dip2px(context, 17));
                flag.setVisibility(View.VISIBLE);
            } else {
                tp = tvName.getPaint();
                tvName.setTextColor(Color.GRAY);
                tp.setFakeBoldText(false);
                tp.setTextSize(Dp2pxUtil.dip2px(context, 15));
                flag.setVisibility(View.GONE);
            }
            tvName.setText(toolList.get(position));

            return view;
        }
    }

    class hoder {
        GridView gv1, gv;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The activity implements both page-change interfaces with these same methods, so both pager
     * types report here.
     */
    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        oldPosition = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pull-to-refresh reuses the whole initial load rather than a separate refresh path.
     */
    @Override
    public void onRefresh() {
        initData();

    }



}
