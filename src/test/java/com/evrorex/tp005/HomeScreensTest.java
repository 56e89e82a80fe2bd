/*
 * Starts each home inside MainActivity and waits for sample texts from each of its sections to
 * appear, then checks the sizes of its adapters against the stub data. Every home shares the
 * banner check in assertFilled(), which expects three pictures wrapped into five pages.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.evrorex.tp005.looppager.LoopViewPager;

import org.junit.Test;

/** Each home starts in MainActivity and fills its sections from the API. */
public class HomeScreensTest extends AppTestBase {

	/**
	 * Waits for each text in turn, so the order of the texts does not matter.
	 */
	private void assertFilled(String... texts) {
		for (String text : texts) {
			awaitText(home, text);
		}
		// the banner: three pictures, wrapped with one extra page at each end
		assertEquals(5, ((LoopViewPager) view("pager")).getAdapter().getCount());
	}

	/**
	 * Counts through the adapter, so the result includes rows not laid out on screen.
	 */
	private int count(String id) {
		return ((AdapterView<?>) view(id)).getAdapter().getCount();
	}

	@Test
	public void home4() {
		start("Home4", "行业协会发布质量白皮书");
		assertFilled("五金工具", "数码电器", "华夏陶瓷工坊", "浏览：648次", "真皮钱包", "¥68.00", "/21");
		// One dot per banner picture.
		assertEquals(3, ((LinearLayout) view("ll")).getChildCount());
		assertEquals(8, count("index2_goods"));
	}

	@Test
	public void home5() {
		start("Home5", "行业协会发布质量白皮书");
		assertFilled("五金工具", "数码电器", "户外运动", "陶瓷茶具", "¥54.00", "置顶", "2025年10月21日");
		assertEquals(3, count("index2_gridview"));
		assertEquals(6, count("index2_goods"));
	}

	@Test
	public void home7() {
		start("Home7", "求购铝合金型材");
		assertFilled("五金工具", "优质螺纹钢", "¥12", "不锈钢保温杯", "￥19.00", "外贸订单回暖 港口吞吐量创新高",
				"鑫达五金商行", "新品特价 满百包邮");
		assertEquals(3, count("sy_stores_lv"));
		assertEquals(6, count("mgv"));
	}

	@Test
	public void home8() {
		start("Home8", "行业协会发布质量白皮书");
		assertFilled("五金工具", "家居日用", "品质生活", "服装鞋帽", "电动牙刷", "2025年10月21日");
		assertEquals(3, count("sy_stores_lv"));
		assertEquals(10, count("defult2list"));
	}

	@Test
	public void home9() {
		start("Home9", "鑫达五金商行");
		assertFilled("工艺礼品", "匠心之作", "店铺推荐", "招商代理", "浏览：648次");
		assertEquals(5, count("sy_list_view"));
	}

	@Test
	public void home11() {
		start("Home11", "优质螺纹钢");
		assertFilled("数码电器", "陶瓷茶具", "产品供应", "热门店铺", "10吨起订", "￥12/吨", "河北");
		assertEquals(6, count("sy_goods_gv"));
	}
}
