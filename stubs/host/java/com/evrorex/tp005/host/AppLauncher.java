/*
 * Robolectric entry: starts the stub server, opens MainActivity on the home that property "home"
 * names (Home9 by default), runs five seconds, saves a PNG screenshot and prints the visible
 * texts.
 */
package com.evrorex.tp005.host;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * THE START on these machines (./run HomeN): starts the stub server, launches MainActivity on the
 * home the system property "home" names, lets the replies arrive, writes target/screens/HomeN.png
 * and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {

	@Test
	public void start() throws Exception {
		String home = System.getProperty("home", "Home9");
		StubServer server = Host.startServer();
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("home", home))
					.setup().get();
			Host.run(5000);
			View root = main.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File("target/screens/" + home + ".png");
			png.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + png.getAbsolutePath());
			printTexts(root);
		} finally {
			server.stop();
		}
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
