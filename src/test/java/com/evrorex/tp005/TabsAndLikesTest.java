/*
 * Robolectric tests that drive the Home9 and Home11 home screens through the helpers of
 * AppTestBase: tapping tabs, checking the rows each tab loads and the screen its first row opens,
 * liking stores, and scanning QR codes. The touch and tap helpers build raw MotionEvents for the
 * HorizontalListView tab strip. The liked helper reads back the like flag the app keeps in shared
 * preferences. The frame helper writes a PNG whose path goes in the system property "scan.frame",
 * which the CaptureActivity in this build reads in place of a camera.
 */
package com.evrorex.tp005;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.exhibit.ExhibitShow;
import com.evrorex.tp005.host.Host;
import com.evrorex.tp005.info.InfoShow;
import com.evrorex.tp005.job.JobShow;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex21829ys.templte.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zxing.zxingdemoforlm.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class TabsAndLikesTest extends AppTestBase {

	/**
	 * Dispatches one event with both down and event time set to now, y fixed at 10 and meta state
	 * 0; x is in the view's own coordinates, so the same call works for down, move and up.
	 */
	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
	}

	/**
	 * Taps the child at this index in the middle of its width: a tab with left 100 and right 220
	 * gets down and up at x=160. The index counts attached child views, as getChildAt does.
	 */
	private static void tap(HorizontalListView tabs, int position) {
		View tab = tabs.getChildAt(position);
		touch(tabs, MotionEvent.ACTION_DOWN, (tab.getLeft() + tab.getRight()) / 2f);
		touch(tabs, MotionEvent.ACTION_UP, (tab.getLeft() + tab.getRight()) / 2f);
	}

	@Test
	public void home9TabsScrollLoadTheirListsAndOpenTheirScreens() {
		start("Home9", "鑫达五金商行");
		HorizontalListView tabs = view("tools_view");
		ListView list = view("sy_list_view");
		// Drags from x=600 to x=100 in two moves, so the strip should move by 500.
		touch(tabs, MotionEvent.ACTION_DOWN, 600);
		touch(tabs, MotionEvent.ACTION_MOVE, 400);
		touch(tabs, MotionEvent.ACTION_MOVE, 100);
		// Runs pending main-thread work so the layout from the scroll is done before the first
		// tab's left edge is checked.
		shadowOf(getMainLooper()).idle();
		assertEquals(-500, tabs.getChildAt(0).getLeft());
		// The drag ends before any tap, so the taps below are not read as part of it.
		touch(tabs, MotionEvent.ACTION_UP, 100);
		// Each row gives the tab index, a text its list must show, the screen the first row opens
		// and the id that screen gets; tab 0 comes last, so the first tab is also checked after
		// switching back to it.
		Object[][] tabCases = {
				{1, "优质螺纹钢", SellShow.class, "301"}, {2, "求购铝合金型材", BuyShow.class, "401"},
				{3, "外贸业务员", JobShow.class, "501"}, {4, "不锈钢保温杯", MallShow.class, "201"},
				{5, "中国进出口商品交易会", ExhibitShow.class, "601"}, {6, "健康饮品全国招商", InfoShow.class, "701"},
				{7, "行业协会发布质量白皮书，业内人士表示市场信心持续增强。", ArticleShow.class, "113"},
				{0, "鑫达五金商行", EnterpriseShow.class, "1001"}};
		for (Object[] c : tabCases) {
			int position = (Integer) c[0];
			tap(tabs, position);
			awaitText(home, (String) c[1]);
			// The tapped tab's flag_tv must be visible, which marks it as selected.
			assertEquals(View.VISIBLE, view(tabs.getChildAt(position), "flag_tv").getVisibility());
			clickItem(list, 0);
			assertStarted((Class<?>) c[2], (String) c[3]);
		}
	}


	@Test
	public void listRowsBuildSalaryUnitAmountAndDateTexts() {
		start("Home9", "鑫达五金商行");
		HorizontalListView tabs = view("tools_view");
		tap(tabs, 3);
		awaitText(home, "面议");
		awaitText(home, "4000-8000/月");
		// The expected date is formatted from the same millisecond value in the JVM's default time
		// zone, so the check follows that zone rather than a fixed day.
		awaitText(home, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1760000000000L)));
		tap(tabs, 1);
		awaitText(home, "10吨起订");
		awaitText(home, "30个起订");
		awaitText(home, "￥22/个");
		tap(tabs, 2);
		awaitText(home, "0阅读");
		awaitText(home, "500阅读");
	}

	/**
	 * A reply for a tab that is no longer selected must not fill the list.
	 */
	@Test
	public void repliesFillOnlyTheTabStillSelected() {
		start("Home11", "优质螺纹钢");
		GridView tabs = view("tools_view");
		View screen = home.getWindow().getDecorView();
		clickItem(tabs, 2); // asks for the stores
		clickItem(tabs, 0); // the supply, held already, shows at once
		// Lets the stores reply arrive while the supply tab is selected; its rows must not appear.
		settle();
		assertNull(find(screen, "鑫达五金商行"));
		clickItem(tabs, 1);
		awaitText(home, "外贸订单回暖 港口吞吐量创新高");
		refresh();
		assertNull(find(screen, "优质螺纹钢"));
		start("Home9", "鑫达五金商行");
		HorizontalListView tools = view("tools_view");
		screen = home.getWindow().getDecorView();
		// Same check on the Home9 strip: jobs are asked for, then the first tab is chosen before
		// their reply lands.
		tap(tools, 3); // asks for the jobs
		tap(tools, 0);
		settle();
		assertNull(find(screen, "外贸业务员"));
		tap(tools, 2);
		awaitText(home, "求购铝合金型材");
		refresh();
		assertNull(find(screen, "鑫达五金商行"));
		// The list now belongs to the buy tab, so its first row opens BuyShow.
		clickItem(view("sy_list_view"), 0);
		assertStarted(BuyShow.class, "401");
	}

	private static String liked(Activity activity, String userid) {
		// The like flag lives in preferences "dianzan" under userid + "dianzan/dp"; it is "" when
		// the store was never liked and "1" after a like.
		return activity.getSharedPreferences("dianzan", 0).getString(userid + "dianzan/dp", "");
	}

	@Test
	public void home9StoreLikeIsKeptAndRefusedTheSecondTime() {
		start("Home9", "鑫达五金商行");
		ImageView like = view(((ListView) view("sy_list_view")).getChildAt(0), "dianzan_iv");
		assertEquals(R.drawable.but_zan_nor, drawableOf(like.getDrawable()));
		like.performClick();
		awaitToast("点赞成功");
		// The first like stores the flag for store 1001.
		assertEquals("1", liked(home, "1001"));
		like.performClick();
		awaitToast("您已经赞过");
		// A fresh start must read the flag back and show the selected drawable at once.
		start("Home9", "鑫达五金商行");
		ImageView again = view(((ListView) view("sy_list_view")).getChildAt(0), "dianzan_iv");
		assertEquals(R.drawable.but_zan_sel, drawableOf(again.getDrawable()));
	}

	@Test
	public void home11TabsLoadTheirListsAndTheStoreLikeCounts() {
		start("Home11", "优质螺纹钢");
		GridView tabs = view("tools_view");
		ListView list = view("sy_list_view");
		clickItem(tabs, 1);
		awaitText(home, "外贸订单回暖 港口吞吐量创新高");
		clickItem(list, 0);
		assertStarted(ArticleShow.class, "101");
		clickItem(tabs, 0);
		awaitText(home, "优质螺纹钢");
		clickItem(list, 0);
		assertStarted(SellShow.class, "301");
		clickItem(tabs, 2);
		// The stores tab shows the store's like count, 10 in the data file.
		TextView likes = awaitText(home, "10");
		clickItem(list, 0);
		assertStarted(EnterpriseShow.class, "1001");
		// A click raises the shown count from 10 to 11 at once; the flag is saved later, so the
		// test waits for it.
		likes.performClick();
		assertEquals("11", likes.getText().toString());
		assertTrue(Host.await(() -> liked(home, "1001").equals("1")));
		likes.performClick();
		awaitToast("您已经赞过");
		// After a restart the count comes back as 11 from the server, and the drawable on the left
		// of the text shows the liked state.
		start("Home11", "优质螺纹钢");
		clickItem(view("tools_view"), 2);
		TextView kept = awaitText(home, "11");
		assertEquals(R.drawable.dp_zan_sel, drawableOf(kept.getCompoundDrawables()[0]));
	}

	/**
	 * Draws a 240x240 black-on-white QR code of the text; with null the matrix has no set bits, so
	 * the picture is all white and holds no code.
	 */
	private static File frame(String text) throws Exception {
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		BitMatrix code = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		for (int x = 0; x < 240; x++) {
			for (int y = 0; y < 240; y++) {
				image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
			}
		}
		File file = File.createTempFile("frame", ".png");
		ImageIO.write(image, "png", file);
		return file;
	}

	/** Taps the scan button; the scanner reads the frame and its result goes back to MainActivity. */
	private CaptureActivity scan(String button) {
		view(button).performClick();
		// MainActivity must have asked for a result with request code 0.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(0, request.requestCode);
		CaptureActivity capture = open(CaptureActivity.class, request.intent);
		// Robolectric does not deliver the result on its own, so the scanner's result code and
		// intent are handed to MainActivity by hand.
		shadowOf(main).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		return capture;
	}

	@Test
	public void scanningAQrCodeShowsItsTextInMainActivity() throws Exception {
		System.setProperty("scan.frame", frame("tp005:item/201").getPath());
		String[][] homes = {{"Home7", "btn_left"}, {"Home8", "shoucang"}, {"Home9", "shoucang"}, {"Home11", "shoucang"}};
		for (String[] h : homes) {
			start(h[0], null);
			assertEquals(Activity.RESULT_OK, shadowOf(scan(h[1])).getResultCode());
			// MainActivity shows the scanned text as its latest toast; the home's name is the
			// failure message.
			assertEquals(h[0], "tp005:item/201", ShadowToast.getTextOfLatestToast());
		}
		System.setProperty("scan.frame", frame(null).getPath());
		// The reset makes the count below prove that only the scanner's toast is shown and that
		// MainActivity adds none on a cancelled scan.
		ShadowToast.reset();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(scan("shoucang")).getResultCode());
		assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
