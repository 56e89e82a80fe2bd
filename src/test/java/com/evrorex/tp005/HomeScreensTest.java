package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;

/** Each home starts in MainActivity and fills its sections from the API. */
public class HomeScreensTest extends AppTestBase {

	@Test
	public void home4FillsBannerCategoriesChannelsStoresGoodsAndNews() {
		start("Home4", "行业协会发布质量白皮书");
		awaitText(home, "数码电器");
		awaitText(home, "华夏陶瓷工坊");
		assertEquals(8, ((GridView) view("index2_goods")).getAdapter().getCount());
		assertEquals(3, ((android.widget.LinearLayout) view("ll")).getChildCount());
		assertEquals(5, ((ListView) view("defult2list")).getAdapter().getCount());
	}
}
