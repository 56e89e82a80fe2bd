package com.evrorex.tp005.host;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.evrorex.tp005.stub.StubServer;
import com.evrorex21829ys.templte.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * HOST SET-UP shared by ./run and the tests: the stub server on the port of the app's API-address
 * setting, and letting the main thread run while replies arrive.
 */
public class Host {
	public static StubServer startServer() throws IOException {
		int port = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
		StubServer server = new StubServer(port, new File("stubs/data.json"));
		server.start();
		return server;
	}

	/** Runs the main thread until the condition holds (at most ten seconds); the clock stands still. */
	public static boolean await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			sleep();
		}
		return false;
	}

	/** Runs the main thread for this long, the clock moving with it. */
	public static void run(long millis) {
		for (long t = 0; t < millis; t += 20) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			sleep();
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
