package com.evrorex.tp005.index;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evrorex21829ys.templte.R;

/**
 * The start: shows one of the home screens (Home4, Home5, Home7, Home8, Home9 or Home11) embedded
 * in itself. The string resource "home" names it; the extra "home" may name another.
 */
public class MainActivity extends ActivityGroup {
	private static final int REQUEST_CODE_SCAN = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String home = getIntent().getStringExtra("home");
		if (home == null) {
			home = getString(R.string.home);
		}
		Intent intent = new Intent();
		intent.setClassName(this, "com.evrorex.tp005.pager." + home);
		setContentView(getLocalActivityManager().startActivity(home, intent).getDecorView());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
			Toast.makeText(this, data.getStringExtra("result"), Toast.LENGTH_LONG).show();
		}
	}
}
