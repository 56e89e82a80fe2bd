/*
 * Shared Robolectric base for the app tests. Before each test a stub server is started, and after
 * it whichever server is current is stopped. start() builds MainActivity with a "home" extra,
 * takes the embedded home activity of that name from its LocalActivityManager, and can wait for a
 * text to appear. serve() swaps the server for one that answers from an edited copy of the data
 * file. The other helpers send synthetic touches to the RefreshListView, poll with Host.await for
 * texts or toasts, look up views by id name, and read which activity MainActivity started last.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.host.Host;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.stub.StubServer;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

/** Starts the app as it joins itself: MainActivity on a home, the stub server answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class AppTestBase {
	/**
	 * serve() replaces this field, so stopServer() stops the latest instance and not the first
	 * one.
	 */
	protected StubServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity main;
	protected Activity home;

	@Before
	public void startServer() throws Exception {
		server = Host.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts MainActivity on the home and waits until the text is shown. */
	protected Activity start(String homeName, String shown) {
		// setup() takes the activity through create, start and resume. The home is looked up under
		// the same name that the extra carries.
		controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("home", homeName)).setup();
		main = controller.get();
		home = main.getLocalActivityManager().getActivity(homeName);
		// A null text returns at once, for callers that settle() themselves or need no data yet.
		if (shown != null) {
			awaitText(home, shown);
		}
		return home;
	}

	/** From now on the stub server answers from its data file with this change made. */
	protected void serve(Consumer<JSONObject> change) throws IOException {
		// The old server is stopped first, so the new one can take the same port.
		server.stop();
		// The base file is read again on every call, so changes never pile up: serve(data -> { })
		// brings back the unchanged data.
		JSONObject data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/data.json").toPath()), StandardCharsets.UTF_8));
		change.accept(data);
		File changed = File.createTempFile("data", ".json");
		Files.write(changed.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
		// The port comes from the app's own api_url string, so the app's requests reach the new
		// server unchanged.
		server = new StubServer(new URL(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort(), changed);
		server.start();
	}

	protected static MotionEvent touch(int action, float x, float y) {
		// Down time and event time are both "now", and the meta state is 0.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
	}

	/** Drags from over the banner: the list takes the drag over once it passes the touch slop. */
	protected static void pull(RefreshListView list, int distance, boolean release) {
		// The list's own ACTION_DOWN handling is skipped here; it first sees the move to 160 and
		// takes that as its start. The header then grows by distance / RATIO. With a 100 px
		// threshold (50 dp at xhdpi), a distance of 40 gives 20 px (PULL) and 300 gives 150 px
		// (RELEASE).
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 150));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 160));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 160 + distance));
		if (release) {
			// Lifting at the last y leaves the pull unchanged. In RELEASE the list then goes to
			// REFRESHING and calls its refresh listener.
			list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 160 + distance));
		}
	}

	/** Pulls the home's list far enough and lets go, then lets the replies arrive. */
	protected void refresh() {
		// A distance of 300 passes the RELEASE threshold, so this always starts a refresh.
		pull(view("refresh_lv"), 300, true);
		settle();
	}

	/** Runs the main thread for a second while replies arrive; the clock stands still. */
	protected static void settle() {
		// This uses wall time, not SystemClock, because the looper clock does not move while
		// waiting; the condition turns true after one real second.
		long end = System.currentTimeMillis() + 1000;
		Host.await(() -> System.currentTimeMillis() >= end);
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	protected static <T extends View> T view(Activity activity, String id) {
		// The id is resolved by name at run time, so tests can name views without R.id constants.
		return (T) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	@SuppressWarnings("unchecked")
	protected static <T extends View> T view(View parent, String id) {
		return (T) parent.findViewById(parent.getResources().getIdentifier(id, "id", parent.getContext().getPackageName()));
	}

	/**
	 * This is relative to the current home, so it only works after start().
	 */
	protected <T extends View> T view(String id) {
		return view(home, id);
	}

	protected static TextView awaitText(Activity activity, String text) {
		// The one-element array lets the lambda keep the match it found for the return value.
		TextView[] found = new TextView[1];
		assertTrue("shows " + text, Host.await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null));
		return found[0];
	}

	protected static TextView find(View view, String text) {
		// isShown() needs the view and all its ancestors to be visible, so GONE copies are
		// skipped. The search is depth-first and returns the first match in child order.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static void awaitToast(String text) {
		// Only the latest toast is compared, so a matching toast followed by another one fails.
		assertTrue("toast " + text, Host.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
	}

	protected static void clickItem(AdapterView<?> list, int position) {
		// The position is passed as both position and id. The view is the child at that index
		// among the rows currently laid out.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/** The activity the home (through MainActivity) started last. */
	protected Intent started() {
		// Robolectric takes the intent off the queue, so a second call returns the next started
		// activity.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Checks what the home started: the screen and its "id" extra. */
	protected void assertStarted(Class<?> screen, String id) {
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(id, intent.getStringExtra("id"));
	}

	protected static int drawableOf(Drawable drawable) {
		// Gives the resource id the drawable was built from, which is how the dot tests tell the
		// current dot apart.
		return shadowOf(drawable).getCreatedFromResId();
	}
}
