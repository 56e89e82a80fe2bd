/*
 * Tests how the homes behave over time and under input. It covers banner wrapping and
 * auto-advance, headline turns, pull-to-refresh, back-to-top, title fading, load-more paging,
 * refreshing with reduced data, banner page recycling, and the headline stopping after destroy.
 * Looper time is moved on with idleFor, while server replies are waited for with Host.await or
 * settle().
 */
package com.evrorex.tp005;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.host.Host;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

public class HomeBehaviourTest extends AppTestBase {

	/**
	 * Returns the index of the dot that shows btn_cur, or -1 if no dot does.
	 */
	private int dot(LinearLayout dots) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			if (drawableOf(dots.getChildAt(i).getBackground()) == R.drawable.btn_cur) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void bannerWrapsBothWaysMovesByItselfAndItsDotFollowsWhileTheStorePagerStays() {
		start("Home4", "华夏陶瓷工坊");
		LoopViewPager banner = view("pager"), stores = view("dp_pager");
		LinearLayout dots = view("ll");
		// Three pictures make five pages. Page 0 wraps the last picture (dot 2) and page 4 wraps
		// the first (dot 0).
		assertEquals(0, dot(dots));
		banner.setCurrentItem(0, false); // the page before the first shows the last
		assertEquals(2, dot(dots));
		banner.setCurrentItem(4, false); // the page after the last shows the first
		assertEquals(0, dot(dots));
		// Five seconds of looper time move the banner on by one picture, so dot 0 becomes dot 1.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1, dot(dots));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
		// Another 20 seconds pass, and the store pager is expected to still be on item 1.
		assertEquals(1, stores.getCurrentItem());
	}

	@Test
	public void headlineRotatesEveryThreeSeconds() {
		start("Home9", "鑫达五金商行");
		TextView text = view("text");
		// the first turn comes three seconds after the headlines, which may come after the stores
		assertTrue(Host.await(() -> {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			return text.length() > 0;
		}));
		assertEquals("家电以旧换新带动消费", text.getText().toString());
		assertEquals("行业动态：", ((TextView) view("remen")).getText().toString());
		// 3200 ms covers one three-second turn with 200 ms to spare.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3200));
		assertEquals("电商平台发布年货节榜单", text.getText().toString());
		assertEquals("展会新闻：", ((TextView) view("remen")).getText().toString());
	}

	@Test
	public void pullAndReleaseRefreshesUntilTheFirstReply() {
		start("Home4", "行业协会发布质量白皮书");
		RefreshListView list = view("refresh_lv");
		// Child 0 is the header's FrameLayout box, and its only child is the header TextView.
		TextView header = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
		// 40 px of finger travel gives 20 px of header, below 100 px, so the header stays in PULL.
		pull(list, 40, false);
		assertEquals("下拉刷新", header.getText().toString());
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 200));
		// Lifting in PULL returns to DONE and collapses the header to 0 px.
		assertEquals(0, header.getLayoutParams().height); // a short pull springs back
		// 300 px of travel gives 150 px of header, at least 100 px, so the state becomes RELEASE.
		pull(list, 300, false);
		assertEquals("松开刷新", header.getText().toString());
		// Lifting in RELEASE holds the header at full height as REFRESHING. The wait below passes
		// once onRefreshComplete() has collapsed it.
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 460));
		assertEquals("正在刷新…", header.getText().toString());
		assertTrue(Host.await(() -> header.getLayoutParams().height == 0));
	}

	@Test
	public void backToTopShowsPast900PixelsAndTakesTheListBack() {
		start("Home7", "求购铝合金型材");
		RefreshListView list = view("refresh_lv");
		ImageView gofirst = home.findViewById(home.getResources().getIdentifier("gofirst", "id", home.getPackageName()));
		// getMscrollY() adds up cached row heights. After 600 px the button stays hidden; after
		// 1200 px it must show, which brackets the 900 px threshold.
		list.scrollListBy(600);
		shadowOf(getMainLooper()).idle();
		assertEquals(View.GONE, gofirst.getVisibility());
		list.scrollListBy(600);
		shadowOf(getMainLooper()).idle();
		assertEquals(View.VISIBLE, gofirst.getVisibility());
		gofirst.performClick();
		shadowOf(getMainLooper()).idle();
		// The click has to bring the computed offset back to exactly 0 and hide the button again.
		assertEquals(0, list.getMscrollY());
		assertEquals(View.GONE, gofirst.getVisibility());
	}

	@Test
	public void titleBarFadesInOverFiveHundredPixels() {
		// The same check runs on each home in turn, since start() replaces the activity.
		for (String name : new String[] {"Home8", "Home9", "Home11"}) {
			start(name, "家居日用");
			settle(); // the lists below fill the header too
			list().scrollListBy(100);
			shadowOf(getMainLooper()).idle();
			// 100 px out of a 500 px fade gives alpha 0.2, with a tolerance of 0.01.
			assertEquals(name, 0.2f, view("image").getAlpha(), 0.01f);
		}
	}

	/** Scrolls to the end of the list and gives the load-more footer. */
	private View toEnd() {
		// Ten 1000 px scrolls reach the end of the list. onScroll then asks for more, because the
		// first visible row is past 0 and the last row is showing.
		for (int i = 0; i < 10; i++) {
			list().scrollListBy(1000);
		}
		// The last child is the footer's FrameLayout, and its child is the footer TextView.
		return ((ViewGroup) list().getChildAt(list().getChildCount() - 1)).getChildAt(0);
	}

	@Test
	public void loadMoreAppendsTheNextPagesUntilAShortOne() {
		// Each row holds a home and the number of news rows it starts with.
		String[][] homes = {{"Home4", "5"}, {"Home5", "5"}, {"Home8", "10"}};
		for (String[] h : homes) {
			start(h[0], "行业协会发布质量白皮书");
			ListView news = view("defult2list");
			int shown = Integer.parseInt(h[1]);
			assertEquals(shown, news.getAdapter().getCount());
			// Pages grow by five up to the total of 13. Starting at 5 this gives 10 and then 13;
			// starting at 10 it gives 13.
			while (shown < 13) {
				View footer = toEnd();
				assertEquals(View.VISIBLE, footer.getVisibility());
				int next = Math.min(13, shown + 5);
				assertTrue(h[0] + " shows " + next, Host.await(() -> news.getAdapter().getCount() == next));
				// onLoadMoreComplete() hides the footer again once the rows have arrived.
				assertEquals(View.GONE, footer.getVisibility());
				shown = next;
			}
			assertEquals("外贸订单回暖 港口吞吐量创新高", ((ArticleListBean) news.getAdapter().getItem(12)).title);
			awaitToast("抱歉，暂无相关数据");
			// After the short page, reaching the end again has to leave the footer hidden.
			assertEquals(h[0] + " asks no more", View.GONE, toEnd().getVisibility());
		}
	}

	/** Pull-to-refresh answered with two banners and no supply, purchases, goods or articles. */
	@Test
	public void refreshWithFewerItemsLeavesEachHomeUsable() throws Exception {
		// The columns are: home, text to wait for, goods list to click or null, dot layout to
		// check or null, and a text that must be gone after the refresh or null.
		String[][] homes = {{"Home4", "行业协会发布质量白皮书", "index2_goods", "ll", null},
				{"Home5", "行业协会发布质量白皮书", "index2_goods", null, null}, {"Home7", "求购铝合金型材", "mlist", null, "求购铝合金型材"},
				{"Home8", "行业协会发布质量白皮书", "index2_goods", null, null}, {"Home9", "鑫达五金商行", null, "ll", null},
				{"Home11", "优质螺纹钢", "sy_goods_gv", null, "优质螺纹钢"}};
		for (String[] h : homes) {
			start(h[0], h[1]);
			settle();
			((LoopViewPager) view("pager")).setCurrentItem(3, false); // the third banner
			serve(data -> {
				// Removes the third APP ad, leaving two. The modules under the keys below become
				// empty arrays.
				data.getJSONObject("ad").getJSONArray("APP").remove(2);
				for (String mid : new String[] {"5", "6", "16", "21"}) {
					data.getJSONObject("modules").put(mid, new JSONArray());
				}
			});
			refresh();
			if (h[3] != null) {
				// Two pictures leave two dots, and the first dot has to be current.
				assertEquals(h[0], 2, ((LinearLayout) view(h[3])).getChildCount());
				assertEquals(h[0], 0, dot(view(h[3])));
			}
			if (h[4] != null) {
				// find() searches the whole decor view, so the text must not be shown anywhere.
				assertNull(h[0], find(home.getWindow().getDecorView(), h[4]));
			}
			// Four seconds pass one headline turn after the refresh, checking that it survives the
			// emptied data.
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4)); // the headline's next turn
			if (h[2] != null) {
				clickItem(view(h[2]), 0);
				assertStarted(MallShow.class, "201");
			}
			// Brings back the unchanged data for the next home.
			serve(data -> { });
		}
	}

	@Test
	public void bannerPagesThePagerDropsLeaveIt() throws Exception {
		// Doubles the APP list from 3 to 6 pictures. With one wrap page at each end that makes the
		// 8 pages asserted below.
		serve(data -> data.getJSONObject("ad").getJSONArray("APP").addAll(new ArrayList<>(data.getJSONObject("ad").getJSONArray("APP"))));
		for (String name : new String[] {"Home4", "Home5", "Home8", "Home9", "Home11"}) {
			start(name, null);
			settle();
			LoopViewPager banner = view("pager");
			assertEquals(8, banner.getAdapter().getCount());
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60)); // the banner goes round twice
			// After sixty seconds of turning, the pager should hold no more child views than it
			// has pages.
			assertTrue(name + " holds " + banner.getChildCount(), banner.getChildCount() <= 8);
		}
	}

	@Test
	public void leavingAHomeStopsItsHeadline() {
		for (String name : new String[] {"Home4", "Home5", "Home8", "Home9"}) {
			start(name, null);
			settle();
			TextView headline = view("text");
			String shown = headline.getText().toString();
			// Destroys MainActivity. The ten seconds that follow would cover several three-second
			// turns if the headline kept running.
			controller.pause().stop().destroy();
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
			assertEquals(name, shown, headline.getText().toString());
		}
	}

	private RefreshListView list() {
		return view("refresh_lv");
	}
}
