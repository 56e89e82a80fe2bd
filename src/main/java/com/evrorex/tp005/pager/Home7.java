/*
 * Builds a home screen as a pull-to-refresh list that has no rows of its own, only an inflated
 * header holding a banner pager with dots, a paged category grid, an ad image, and lists of goods,
 * articles, supply, demand and stores. initData sends tagged requests through setRequst, and
 * onfinish chooses a branch by the tag, parses the JSON reply into bean lists and installs new
 * adapters. Every onfinish call ends by calling onRefreshComplete, and pulling to refresh reruns
 * initData, which skips the banner, category and article requests once enough of that data has
 * loaded. Item clicks open detail screens with the tapped bean's itemid or userid, and every
 * adapter here inflates a fresh row view on each getView call.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.evrorex.tp005.base.AppAdapter5;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.buy.BuyBean;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.DateUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the refresh listener of the outer list and as the banner pager's page listener, so
 * onPageSelected is where the dot row follows the banner.
 */
public class Home7 extends BaseActivity implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener{

    private RefreshListView refresh_lv;
    private MyGridView mall_cate;
    private ImageView btn_right;
    private ImageView btn_left;
    private MyGridView sy_gy_gv;
    private MyGridView index2_gridview;
    private View reFview;
    private LoopViewPager loopViewPager;
    private ImageView guanggao;
    private LinearLayout ll;
    /**
     * One GridView per category page, rebuilt on each zxcate reply and handed to
     * MyViewPagerAdapter.
     */
    private ArrayList<GridView> array;
    /**
     * Latest category reply; initData asks again while it holds at most one entry, and article
     * taps take the catid of its first entry.
     */
    private List<CateListBean> cateList;
    private List<Def1LbtBean> guanggaoList;
    /**
     * Preferences opened in initView under the name dianzan; gylistRequest reads appauthid from
     * it, so it must exist before that request is built.
     */
    private SharedPrefUtil prefUtil;
    private List<ArticleListBean> artiList;
    private List<CateListBean> mCateList;
    private List<CateListBean> mallCateList;
    private List<SellBean> sellBeans;
    private List<BuyBean> buyBeans;
    private List<MallBean> mallList;
    private List<EnterpriseBean> storeList;
    private int mPosition;
    private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
    private ViewPager viewPager2;
    private MyListAdapter myListAdapter;
    private MyViewPagerAdapter mygoodPageradapter;
    /**
     * Banner entries from the lbt reply; the same list sizes both the dot row and MyAdapter, which
     * keeps dot indexes and page indexes aligned.
     */
    private List<Def1LbtBean> lbtList;
    private int currentItem;
    /**
     * Index of the dot currently highlighted; it starts at 0 and onPageSelected resets that child
     * before highlighting the new one.
     */
    private int oldPosition;
    private TextView search;
    private HorizontalListView sy_goods_lv ;
    private HorizontalListView sy_zx_lv ;
    private MyListView sy_qg_lv;
    private MyListView sy_stores_lv;
    /**
     * Request code given with the scanner screen so the returned result can be told apart from
     * other results.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private MyGridView toolsView;
    private ImageView gofirst;
    @Override
    protected void setContentView() {
        // The layout is found by name through gRes instead of an R.layout constant.
        setContentView(gRes.getLayoutId("index17"));

    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        prefUtil = new SharedPrefUtil(context, "dianzan");
        refresh_lv = (RefreshListView)findViewById(gRes.getViewId("refresh_lv"));
        btn_right = (ImageView)findViewById(gRes.getViewId("btn_right"));
        btn_left = (ImageView)findViewById(gRes.getViewId("btn_left"));
        gofirst = (ImageView)findViewById(gRes.getViewId("gofirst"));
        toolsView = (MyGridView)findViewById(gRes.getViewId("toolsview"));
        search = (TextView)findViewById(gRes.getViewId("lp"));
        // The header is inflated without a parent and added as the list's header view, so every
        // section scrolls with the list; the views that follow are looked up in reFview, not in
        // the activity layout.
        reFview = View.inflate(context, gRes.getLayoutId("pager_index17"), null);
        refresh_lv.addHeaderView(reFview);
        viewPager2 = (ViewPager)reFview.findViewById(gRes.getViewId("myviewpager"));
        guanggao = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
        mall_cate = (MyGridView)reFview.findViewById(gRes.getViewId("mall_cate"));

        sy_gy_gv = (MyGridView)reFview.findViewById(gRes.getViewId("mgv"));
        index2_gridview = (MyGridView)reFview.findViewById(gRes.getViewId("index2_gridview"));
        sy_goods_lv = (HorizontalListView)reFview.findViewById(gRes.getViewId("mlist"));
        sy_zx_lv= (HorizontalListView)reFview.findViewById(gRes.getViewId("zxlist"));
        sy_qg_lv = (MyListView)reFview.findViewById(gRes.getViewId("sy_qg_lv"));
        sy_stores_lv = (MyListView)reFview.findViewById(gRes.getViewId("sy_stores_lv"));
        ll = (LinearLayout)reFview.findViewById(gRes.getViewId("ll"));
        // Sizes and wires the banner pager before the list gets its adapter.
        initViews(reFview);
        initRefresh_lv();
    }

    private void initRefresh_lv() {
        // An adapter with zero items, so the list shows only its header view and is used for
        // scrolling and pull-to-refresh; addHeaderView ran earlier in initView, which older
        // Android versions require before setAdapter.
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
        // This listener does nothing; setOnClickListener passes a second listener to the same
        // setter.
        refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(AbsListView pView, int pFirstVisibleItem,
                                        int pVisibleItemCount, int pTotalItemCount) {
            }
        });
    }
    /**
     * Estimates how far the list has scrolled from its first visible child, treating every row as
     * that child's height: -top plus rows above times height, minus one height. Example: first
     * visible position 2, top -30, height 100 gives 30 + 200 - 100 = 130. With no child yet it
     * returns 0.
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
        loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) loopViewPager.getLayoutParams(); //取轮播控件当前的布局参数
        // The banner height is derived from screen height; a 1920 pixel screen gives 1920 / 3.15 =
        // 609.5, cast down to 609. The cast above requires the pager's parent to be a
        // RelativeLayout.
        linearParams.height = (int) (ScreenUtils.getScreenHeight(context)/3.15f); // 高度设为屏幕高度的1/3.15
        loopViewPager.setLayoutParams(linearParams);
        // Keeps two banner pages built on each side of the current one.
        loopViewPager.setOffscreenPageLimit(2);
        loopViewPager.setBoundaryCaching(true);
        // Page changes come back to this activity, whose onPageSelected moves the highlighted dot.
        loopViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void setOnClickListener() {
        sy_stores_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, EnterpriseShow.class);
                // The list position is used as the index into the list handed to MyListAdapter,
                // which an empty store reply leaves in place while it replaces storeList.
                intent.putExtra("id", ((MyListAdapter) parent.getAdapter()).mList.get(position).userid);
                context.startActivity(intent);
            }
        });
        sy_qg_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes buyBeans directly because QGAdapter.getItem is not used here;
                // any exception from the lookup, such as an index past the end of the list, is
                // printed and the tap does nothing.
                try {
                    Intent intent = new Intent(context, BuyShow.class);
                    intent.putExtra("id", buyBeans.get(position).itemid);
                    intent.putExtra("catid", "");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        sy_goods_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the store and supply lists, the bean is read through the adapter's
                // getItem and cast to MallBean, the same way GYAdapter.getView reads it, so it
                // always comes from the list that adapter was built with.
                Intent intent = new Intent(context, MallShow.class);
                intent.putExtra("id", ((MallBean) parent.getAdapter().getItem(position)).itemid);
                context.startActivity(intent);
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Center_Index.class);
                context.startActivity(intent);
            }
        });

        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The scanner is started through MainActivity, so its result returns to that
                // activity under REQUEST_CODE_SCAN; the cast requires context to be a
                // MainActivity.
                Intent intent = new Intent(context, CaptureActivity.class);
                ((MainActivity)context).startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });
        sy_zx_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    Intent intent = new Intent(context,ArticleShow.class);
                    intent.putExtra("id", artiList.get(position).itemid);
                    // The article screen is given the first category's catid, or none before the
                    // categories have loaded.
                    intent.putExtra("catid", cateList == null || cateList.isEmpty() ? "" : cateList.get(0).catid);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        sy_gy_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position indexes sellBeans because MallListAdapter.getItem returns only the
                // position; a failed lookup is printed and the tap is ignored.
                try {
                    Intent intent = new Intent(context, SellShow.class);
                    intent.putExtra("id", sellBeans.get(position).itemid);
                    intent.putExtra("catid", "");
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
        refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
            @SuppressLint("NewApi")
            @Override
            public void onScrollChanged(AbsListView pView, int pFirstVisibleItem,
                                        int pVisibleItemCount, int pTotalItemCount) {
                // Logs the estimated scroll from getScrollY scaled by 500; the visibility decision
                // below uses the list's own getMscrollY instead.
                Log.e("scrollY", "" + getScrollY() / 500.0f);
                // Past 900 of scroll the back-to-top button is shown and enabled; at 900 or less
                // it is hidden and disabled, so it cannot be tapped while gone.
                if (refresh_lv.getMscrollY() > 900) {
                    gofirst.setVisibility(View.VISIBLE);
                    gofirst.setEnabled(true);
                } else {
                    gofirst.setVisibility(View.GONE);
                    gofirst.setEnabled(false);
                }

            }
        });
        gofirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to position 0, the header, with no offset, and hides the button at once
                // rather than waiting for the next scroll event.
                refresh_lv.setSelectionFromTop(0, 0);
                gofirst.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Holder for the category page loop in onfinish; a single instance is reused and only gv is
     * written, each new GridView being added to array before the next pass overwrites it.
     */
    class hoder{
        GridView gv;
        GridView gv1;
    }

    @Override
    protected void initData() {
        guangGaoRequest();
        gylistRequest();
        GoodsListRequest();
        // The dot row gains one child per banner in onfinish, so children in it mean the banner
        // has already loaded; an empty reply leaves it empty and the banner is asked for again
        // next time.
        if (ll==null || ll.getChildCount() <= 0){
            lbtRequest();
        }
        // Categories are re-requested while none or only one has loaded.
        if (cateList == null || cateList.size() <= 1) {
            cateClassRequest();
        }
        // Articles are requested only while none have loaded.
        if (artiList == null || artiList.size() <= 0) {
            zxListRequest("", "");
        }
        storeListRequest();
        qglistRequest();
    }
    /**
     * Each request builder sets the act and filter values and passes a tag that onfinish matches
     * to pick the parser and the view to fill; this one is handled under lbt.
     */
    private void lbtRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "APP");
        setRequst(params, "lbt");
    }

    /**
     * First page of stores, three per page, handled under storeList1.
     */
    private void storeListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list_store");
        params.put("page", "1");
        params.put("pagenum","3");
        setRequst(params, "storeList1");
    }
    private void guangGaoRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "ad");
        params.put("name", "index_center");
        setRequst(params, "guangGao");
    }
    /**
     * Six supply items; appauth is the stored appauthid, or an empty string when none is saved.
     */
    private void gylistRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "5");
        params.put("msgtypeid", "3");
        params.put("pagenum", "6");
        params.put("appauth", prefUtil.getString("appauthid", ""));
        setRequst(params, "gylist");
    }
    /**
     * Ten articles for the horizontal article list, handled under zxlist; the catid and keyword
     * arguments are not put into params.
     */
    private void zxListRequest(String catid,String keyword) {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "21");
        params.put("pagenum","10");
        setRequst(params, "zxlist");
    }
    /**
     * First page of ten goods ordered by hits descending, handled under goodsList.
     */
    private void GoodsListRequest() {
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "16");
        params.put("page", "1");
        params.put("ordertype", "hits");
        params.put("orderby", "desc");
        params.put("pagenum","10");
        setRequst(params, "goodsList");
    }
    //分类列表
    private void cateClassRequest() {
        // Category list, handled under zxcate, which feeds the paged category grid.
        RequestParams params = new RequestParams();
        params.put("act", "my_type");
        params.put("mname", "mall");
        params.put("ctype", "1");
        setRequst(params, "zxcate");
    }


    //求购列表
    private void qglistRequest() {
        // Three demand items, handled under qglist.
        RequestParams params = new RequestParams();
        params.put("act", "list");
        params.put("mid", "6");
        params.put("msgtypeid", "3");
        params.put("pagenum", "3");
        setRequst(params, "qglist");
    }

    @Override
    protected void onfinish(String content, String tag) {
        if (tag.equals("lbt")) {
            lbtList = JSON.parseArray(content,Def1LbtBean.class);
            // Old dots are removed first, so repeated banner replies do not pile up extra dots
            // that no page matches.
            ll.removeAllViews();
            if (lbtList != null && lbtList.size() > 0) {
                for (Def1LbtBean bean : lbtList) {
                    ImageView imageView = new ImageView(context);
                    imageView.setBackgroundResource(R.drawable.btn);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(10, 0, 0, 0);//设置圆点之间的距离
                    imageView.setLayoutParams(lp);
                    ll.addView(imageView);
                    ll.setGravity(Gravity.CENTER);
                }
                // The pager gets the application context, which MyAdapter uses to inflate each
                // banner page; with an empty reply no adapter is set and the dot row stays empty.
                loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),lbtList));
            }
        }else if (tag.equals("guangGao")) {
            guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
            // Only the first ad entry is shown, with defaultbj as the image the loader falls back
            // to.
            if (guanggaoList != null && guanggaoList.size() > 0)
                imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao, R.drawable.defaultbj);
        } else if (tag.equals("zxcate")) {//资讯栏目
            cateList = JSON.parseArray(content, CateListBean.class);
            if (cateList != null && cateList.size() > 0) {
                // Four categories per page, rounded up: nine categories give ceil(2.25) = 3 pages.
                // Each page's AppAdapter5 gets the whole list plus its page index.
                int PageCount = (int) Math.ceil(cateList.size()/4.0); // 计算一下一共需要多少页
                array = new ArrayList<GridView>();
                hoder hoder = new hoder();
                for (int i = 0;i < PageCount; i ++){
                    hoder.gv = new GridView(context);
                    hoder.gv.setAdapter(new AppAdapter5(context,cateList,i));
                    hoder.gv.setNumColumns(4);
                    hoder.gv.setHorizontalSpacing(1);
                    array.add(hoder.gv);
                }
                // The page grids replace whatever the category pager showed before.
                mygoodPageradapter = new MyViewPagerAdapter(context,array);
                viewPager2.setAdapter(mygoodPageradapter);
            }

        } else if (tag.equals("gylist")){ // 供应信息
            // Clearing empties the list the current adapter still holds, so the grid is told. The
            // adapter is swapped only when the new list is non-empty.
            if (sellBeans != null) {
                sellBeans.clear();
                if (sy_gy_gv.getAdapter() != null) {
                    ((BaseAdapter) sy_gy_gv.getAdapter()).notifyDataSetChanged();
                }
            }
            sellBeans = JSON.parseArray(content, SellBean.class);
            if(sellBeans != null && sellBeans.size()>0){
                sy_gy_gv.setAdapter(new MallListAdapter(sellBeans));
            }
       } else if (tag.equals("zxlist")) {// 资讯
            artiList =JSON.parseArray(content,ArticleListBean.class);
            if (artiList != null && artiList.size() > 0) {
                gridViewAdapter = new GridViewAdapter<Object,ArticleListBean>(artiList,context);
                sy_zx_lv.setAdapter(gridViewAdapter);
                // Fewer than five articles means there is nothing more to load: four articles
                // finish and disable load-more here.
                if (artiList.size()<5) { // 如果只有不到五条
                    refresh_lv.onLoadMoreComplete();
                    refresh_lv.setCanLoadMore(false);
                }
            } else {
                alertToast("抱歉，暂无相关数据");
                refresh_lv.onLoadMoreComplete();
                refresh_lv.setCanLoadMore(false);
            }
        } else if (tag.equals("goodsList")) { //商品
            try {
                // If parsing throws, the exception is printed and mallList and the goods list keep
                // their previous contents.
                mallList = JSON.parseArray(content,MallBean.class);
                if(mallList != null && mallList.size()>0){
                    GYAdapter<Object, MallBean> gyAdapter = new GYAdapter<Object, MallBean>(mallList,context);
                    sy_goods_lv.setAdapter(gyAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if (tag.equals("storeList1")) {//找店
            // A parse failure leaves storeList holding the previous reply, so the check below puts
            // a new adapter over that older list.
            try {
                storeList = JSON.parseArray(content, EnterpriseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(storeList != null && storeList.size()>0){
                myListAdapter = new MyListAdapter(storeList);
                sy_stores_lv.setAdapter(myListAdapter);
            }
        } else if (tag.equals("qglist")) //求购
        {
            // As with the supply list, the old list is cleared and the list told before
            // reassignment, and the adapter is replaced only on a non-empty result.
            if (buyBeans != null) {
                buyBeans.clear();
                if (sy_qg_lv.getAdapter() != null) {
                    ((BaseAdapter) sy_qg_lv.getAdapter()).notifyDataSetChanged();
                }
            }
            buyBeans = JSON.parseArray(content, BuyBean.class);
            if (buyBeans != null && buyBeans.size() > 0) {
                QGAdapter<Object, BuyBean> qgAdapter = new QGAdapter<Object, BuyBean>(buyBeans, context);
                sy_qg_lv.setAdapter(qgAdapter);
            }
        }

        // Ends the pull-to-refresh state after each reply, whichever request it answered.
        refresh_lv.onRefreshComplete();
    }
    /**
     * Gives the category pager a page listener whose callbacks do nothing; its currentItem and
     * oldPosition are its own fields and hide the activity's fields of the same names.
     */
    private void setpoint(final int pageCount) {
        viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentItem;
            private int oldPosition;
            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    /**
     * Turns the previous dot back to btn and the dot at the new page's index to btn_cur, using the
     * page position directly as a child index of the dot row. Example: moving from page 0 to 1
     * resets child 0, highlights child 1 and stores 1 for the next change.
     */
    @Override
    public void onPageSelected(int position) {
        ll.getChildAt(oldPosition).setBackgroundResource(R.drawable.btn);
        ll.getChildAt(position).setBackgroundResource(R.drawable.btn_cur);
        currentItem = position;
        oldPosition = position;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onRefresh() {
        initData();
    }


    /**
     * Article cards for the horizontal article list; rows are read from artiList by position,
     * which is the list onfinish built this adapter with as long as artiList has not been
     * reassigned.
     */
    class GridViewAdapter<Q,T> extends MyBaseAdapter<T,Q>{

        private ImageView image;
        private TextView title;
        private TextView body;

        public GridViewAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call without reusing convertView, so the image,
            // title and body fields hold only the views of the last row built.
            View view = View.inflate(context, Home7.this.gRes.getLayoutId("zx_gridview_item17"), null);
            image = (ImageView) view.findViewById(Home7.this.gRes.getViewId("img"));
            title = (TextView) view.findViewById(Home7.this.gRes.getViewId("title"));
            body = (TextView) view.findViewById(Home7.this.gRes.getViewId("body"));
            // The thumbnail is loaded only for a non-null, non-empty address; otherwise the
            // layout's own image stays.
            if (
                    artiList.get(position).thumb != null
                            && !artiList.get(position).thumb.equals(""))
                ImageLoader.getInstance().displayImage(artiList.get(position).thumb,
                        image, Home7.this.mOptions);
            title.setText(artiList.get(position).title);
            body.setText(artiList.get(position).introduce);
            return view;
        }

    }

    /**
     * Store rows for sy_stores_lv. getItem returns the position, not the bean, which is why the
     * store click handler reads mList instead.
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
            View v = View.inflate(context,gRes.getLayoutId("item_index_store_list17"), null);
            viewHolder.tejia = (TextView)v.findViewById(gRes.getViewId("tejia"));
            viewHolder.logo = (ImageView)v.findViewById(gRes.getViewId("logo"));
            viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("name"));

            // A null entry leaves the inflated row with its layout defaults.
            EnterpriseBean enterpriseBean = mList.get(position);
            if (enterpriseBean != null) {
                imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo, R.drawable.defaultbj);
                viewHolder.storeName.setText(enterpriseBean.company);
                viewHolder.tejia.setText(enterpriseBean.new_title);
            }
            return v;
        }
    }
    /**
     * Shared bag of row views; each adapter fills only the few fields it needs, and a new instance
     * is made per getView without being stored on the view, so it is never reused.
     */
    public class viewHolder {
        public TextView zxzx;
        public TextView update;
        public TextView price;
        public TextView yishou;
        public TextView hits;
        public TextView fans;
        public TextView address;
        public TextView storeName;
        public TextView tejia;
        public TextView ind;
        public LinearLayout ll;
        public ImageView store_img;
        public ImageView logo;
        public HorizontalListView horizon_list;
        public TextView dianzan;
        public ImageView thumb;
        ImageView image;
        TextView title;
        TextView time;
        TextView author;
        TextView pinglun;
    }
    /**
     * Supply rows for sy_gy_gv, built from sellBeans. getItem returns the position, so the supply
     * click handler indexes sellBeans itself.
     */
    class MallListAdapter extends BaseAdapter {
        private List<SellBean> mList;

        public MallListAdapter(List<SellBean> sellBeans) {
            this.mList = sellBeans;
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
            View v = View.inflate(context,gRes.getLayoutId("item_index_goods_list17"), null);
            viewHolder.thumb = (ImageView)v.findViewById(gRes.getViewId("thumb"));
            viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
            viewHolder.title = (TextView)v.findViewById(gRes.getViewId("title"));

            SellBean sellBean = mList.get(position);

            if (sellBean != null) {
                imageLoadUtil.display(sellBean.thumb, viewHolder.thumb, R.drawable.defaultbj);
                // Price is shown after a yuan sign; concatenating with "" turns a null price or
                // title into the text null rather than throwing.
                viewHolder.price.setText("¥" +sellBean.price);
                viewHolder.title.setText(""+sellBean.title);
            }
            return v;
        }
    }

    /**
     * Goods cards for the horizontal goods list; each call inflates a new view and reads the bean
     * through getItem.
     */
    class GYAdapter<Q, T> extends MyBaseAdapter<T, Q> {

        private TextView money;
        private TextView pinglun;
        private TextView address;
        private ImageView image;
        private TextView title;
        private TextView date;
        private String unit;
        private TextView qiding;
        private TextView yishou;
        private LinearLayout ll;
        private ImageView shoucang;

        public GYAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context, Home7.this.gRes.getLayoutId("sell_list_gridview_item16"), null);
            image = (ImageView) view.findViewById(Home7.this.gRes.getViewId("img"));
            title = (TextView) view.findViewById(Home7.this.gRes.getViewId("title"));
            money = (TextView) view.findViewById(Home7.this.gRes.getViewId("money"));

            // The data is read from the list this adapter was built with in onfinish, which an
            // empty goods reply leaves in place while it replaces mallList.
            MallBean mallBean = (MallBean) getItem(position);
            if (
                    mallBean.thumb != null
                            && !mallBean.thumb.equals(""))
                ImageLoader.getInstance().displayImage(mallBean.thumb,
                        image, Home7.this.mOptions);
            title.setText(mallBean.title);
            // Goods prices use the full-width yuan sign, while the supply rows use the half-width
            // one.
            money.setText("￥" + mallBean.price);
            return view;
        }

    }

    /**
     * Demand rows for sy_qg_lv; data is read from buyBeans by position rather than from the list
     * passed to the constructor.
     */
    class QGAdapter<Q, T> extends MyBaseAdapter<T, Q> {

        private TextView money;
        private TextView pinglun;
        private TextView address;
        private ImageView image;
        private ImageView buy_image;
        private TextView title;
        private TextView date;
        private String unit;
        private TextView xiangqing;

        public QGAdapter(List<T> rootMdatas, Context context) {
            super(rootMdatas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context, Home7.this.gRes.getLayoutId("buy_list_gridview_item17"), null);
            buy_image = (ImageView) view.findViewById(Home7.this.gRes.getViewId("buy_image"));
            title = (TextView) view.findViewById(Home7.this.gRes.getViewId("title"));
            date = (TextView) view.findViewById(Home7.this.gRes.getViewId("date"));
            Home7.this.imageLoadUtil.display(buyBeans.get(position).thumb, buy_image, R.drawable.defaultbj);
            title.setText(buyBeans.get(position).title);
            // addtime is taken as seconds and multiplied by 1000 for the millisecond value
            // DateUtils formats, so "1500000000" becomes 1500000000000; a null or non-numeric
            // value makes parseLong throw.
            String addtime = buyBeans.get(position).addtime;
            date.setText("发布时间：" + DateUtils.getDateToStringdate(Long.parseLong(addtime) * 1000));

            return view;
        }
    }
    /**
     * Banner pages for loopViewPager, one per entry in the list it is given, which matches the dot
     * count built in onfinish.
     */
    private class MyAdapter extends PagerAdapter {
        /**
         * Pages currently instantiated: instantiateItem adds each page and destroyItem removes it.
         */
        private ArrayList<View> mAdView = new ArrayList<>();
        private Context mContext;
        private List<Def1LbtBean> lbtList;
        /**
         * This field hides the activity's mOptions and is never assigned, so displayImage below
         * receives null.
         */
        private DisplayImageOptions mOptions;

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
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough here.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            String imageUrl = lbtList.get(position).getThumb();
            final View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"),null);
            ImageView imageView = (ImageView)view.findViewById(gRes.getViewId("header_imageview"));
            // The banner image gets a click listener whose body is empty, so taps on it do
            // nothing.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ImageLoader.getInstance().displayImage(imageUrl,imageView,mOptions);
            mAdView.add(view);
            // The page is added to the container and returned as its own key, matching
            // isViewFromObject and destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so the same object is dropped from the tracking list and
            // removed from the container.
            mAdView.remove(object);
            container.removeView((View) object);
        }
    }
}
