/*
 * Checks where taps lead, by reading what MainActivity started from the home and then opening that
 * screen with the same intent. This covers category pages, tool grids, channel blocks, news,
 * goods, stores, detail screens, search and the personal centre. Unknown ids, empty keywords and
 * too-short columns are expected to show a toast. Some tests call start() several times, and each
 * call replaces the current home.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.info.InfoShow;
import com.evrorex.tp005.job.JobShow;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.SellShow;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Taps on the homes open the screens they name, and those screens show their item, list or state. */
public class NavigationTest extends AppTestBase {

	/**
	 * Detail screens are opened with their item id in the "id" extra.
	 */
	private static Intent withId(String id) {
		return new Intent().putExtra("id", id);
	}

	@Test
	public void categoryPagerSplitsIntoFoursAndACellOpensItsShopCategory() {
		start("Home4", "五金工具");
		ViewPager pages = view("myviewpager");
		// Three pages, with four cells on the first.
		assertEquals(3, pages.getAdapter().getCount());
		assertEquals(4, ((GridView) pages.getChildAt(0)).getAdapter().getCount());
		((GridView) pages.getChildAt(0)).getChildAt(0).performClick();
		// The intent is taken right after the tap, before paging, so the queue holds that intent.
		Intent intent = started();
		pages.setCurrentItem(2, false);
		awaitText(home, "个护清洁");
		// The text's grandparent is the GridView of the last page, which holds two cells.
		assertEquals(2, ((GridView) find(home.getWindow().getDecorView(), "个护清洁").getParent().getParent()).getCount());
		assertEquals("31", intent.getStringExtra("mycatid"));
		MallList list = open(MallList.class, intent);
		awaitText(list, "五金工具");
		awaitText(list, "紫砂壶");
		clickItem(view(list, "list"), 1);
		// The second row of the shop category list opens item 211.
		assertEquals("211", org.robolectric.Shadows.shadowOf(list).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void home8ToolsCapAtEightAndOpenTheirShopCategory() {
		start("Home8", "箱包皮具");
		GridView tools = view("tools");
		// Capped at eight cells, so position 7 is the last one.
		assertEquals(8, tools.getAdapter().getCount());
		clickItem(tools, 7);
		Intent intent = started();
		assertEquals("38", intent.getStringExtra("mycatid"));
		assertEquals("箱包皮具", intent.getStringExtra("name"));
	}

	@Test
	public void channelBlocksOpenTheirCategoryOrShowAToastWhenTooFew() throws Exception {
		start("Home9", "工艺礼品");
		view("onclickll5").performClick();
		Intent intent = started();
		assertEquals("15", intent.getStringExtra("id"));
		assertEquals("工艺礼品", intent.getStringExtra("name"));
		MallList list = open(MallList.class, intent);
		awaitText(list, "LED台灯");
		// The category opened from the block lists two items.
		assertEquals(2, ((ListView) view(list, "list")).getCount());

		start("Home5", "户外运动");
		clickItem(view("index2_gridview"), 2);
		assertEquals("16", started().getStringExtra("id"));

		// Removes the entries at indices 2 to 5 of column "16", so the block on Home4 shows a
		// toast instead of opening.
		serve(data -> data.getJSONObject("column").getJSONArray("16").subList(2, 6).clear());
		start("Home4", "服装鞋帽");
		view("onclickll3").performClick();
		awaitToast("抱歉，暂无相关数据");
	}

	@Test
	public void newsAndHeadlineOpenTheArticle() {
		start("Home4", "行业协会发布质量白皮书");
		clickItem(view("defult2list"), 2);
		Intent intent = started();
		assertEquals("112", intent.getStringExtra("id"));
		ArticleShow article = open(ArticleShow.class, intent);
		awaitText(article, "电商平台发布年货节榜单");
		// The expected date is the base epoch seconds plus 11 days of 86400 s, times 1000 for
		// milliseconds, formatted in the JVM's default zone.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date((1760000000L + 11 * 86400) * 1000));
		assertEquals(date + "  来源：本站\n\n电商平台发布年货节榜单，业内人士表示市场信心持续增强。",
				((TextView) view(article, "body")).getText().toString());
		// This is the home's headline, not the article's view. Tapping it opens ArticleShow for id
		// 113.
		view("lbtext").performClick();
		assertStarted(ArticleShow.class, "113");
	}

	@Test
	public void goodsAndStoresOpenTheirDetails() {
		start("Home8", "不锈钢保温杯");
		clickItem(view("index2_goods"), 0);
		MallShow goods = open(MallShow.class, started());
		awaitText(goods, "价格：¥19.00  已售：50\n\n不锈钢保温杯，厂家直供，品质保证。");
		ListView stores = view("sy_stores_lv");
		// The tap goes to the name view inside the second row, not to the row itself.
		view(stores.getChildAt(1), "name").performClick();
		EnterpriseShow store = open(EnterpriseShow.class, started());
		awaitText(store, "地址：江苏|苏州商贸城2号\n浏览：537次  赞：11\n\n锦绣纺织有限公司，诚信经营，欢迎洽谈合作。");
		start("Home4", "华夏陶瓷工坊");
		// The first laid-out page of the store pager.
		view(((LoopViewPager) view("dp_pager")).getChildAt(0), "ll").performClick();
		assertStarted(EnterpriseShow.class, "1005");
		clickItem(view("index2_goods"), 7);
		assertStarted(MallShow.class, "208");
		start("Home7", "求购铝合金型材");
		clickItem(view("sy_stores_lv"), 0);
		assertStarted(EnterpriseShow.class, "1001");
		clickItem(view("mlist"), 1);
		assertStarted(MallShow.class, "202");
		clickItem(view("mgv"), 0);
		assertStarted(SellShow.class, "301");
		clickItem(view("sy_qg_lv"), 0);
		assertStarted(BuyShow.class, "401");
		clickItem(view("zxlist"), 0);
		// Only the target screen is checked here, not the id.
		assertEquals(ArticleShow.class.getName(), started().getComponent().getClassName());
	}


	@Test
	public void detailScreensShowTheirMainFieldsAndAnUnknownIdAToast() {
		// Each case pairs an id with its expected text and with the screen at the same index
		// below. A null text stands for the exhibit, whose text is built from a date.
		String[][] cases = {{"303", "价格：￥22/个  30个起订\n地区：广东"}, {"503", "薪资：面议\n地区：深圳\n\n招聘电商运营，待遇从优。"},
				{"701", "地区：北京\n代理\u00a0区域：全国\n投资金额：5-10万"}, {"702", "地区：成都"}, {"601", null}, {"402", "数量：\n\n采购办公文具一批，要求质量稳定，请有意者联系。"}};
		Class<?>[] screens = {SellShow.class, JobShow.class, InfoShow.class, InfoShow.class, ExhibitShow.class, BuyShow.class};
		for (int i = 0; i < cases.length; i++) {
			@SuppressWarnings("unchecked")
			android.app.Activity show = open((Class<android.app.Activity>) screens[i], withId(cases[i][0]));
			// The exhibit's date is 30 days after the base seconds.
			String expected = cases[i][1] != null ? cases[i][1]
					: "地点：广州\n时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date((1760000000L + 30 * 86400) * 1000));
			awaitText(show, expected);
		}
		// An id that is in no data gives a toast instead of details.
		open(MallShow.class, withId("999"));
		awaitToast("抱歉，暂无相关数据");
	}

	@Test
	public void searchListsTheGoodsWhoseTitlesHoldTheKeyword() {
		start("Home11", null);
		view("search").performClick();
		SerchFylist search = open(SerchFylist.class, started());
		// Searching with an empty keyword shows a toast before any request is made.
		view(search, "serch").performClick();
		awaitToast("请输入关键字");
		((EditText) view(search, "kw")).setText("茶");
		view(search, "serch").performClick();
		awaitText(search, "陶瓷茶具");
		// Only one goods title contains the keyword.
		assertEquals(1, ((ListView) view(search, "list")).getCount());
		((EditText) view(search, "kw")).setText("无此商品");
		view(search, "serch").performClick();
		awaitToast("抱歉，暂无相关数据");
	}

	@Test
	public void personalCentreSignsInAndKeepsTheAuthId() {
		start("Home5", null);
		view("imgv").performClick();
		Center_Index centre = open(Center_Index.class, started());
		EditText user = view(centre, "username"), password = view(centre, "password");
		view(centre, "login").performClick();
		awaitToast("请输入用户名和密码");
		user.setText("demo");
		password.setText("wrong");
		view(centre, "login").performClick();
		awaitToast("用户名或密码错误");
		password.setText("demo123");
		view(centre, "login").performClick();
		awaitText(centre, "已登录：demo");
		// The auth id is kept in the "dianzan" preferences under appauthid.
		assertEquals("7f3a9c21", centre.getSharedPreferences("dianzan", 0).getString("appauthid", ""));
		// A newly opened centre, with no extras, has to show the signed-in state straight away.
		assertTrue(find(open(Center_Index.class, new Intent()).getWindow().getDecorView(), "已登录：demo") != null);
	}
}
