package com.drateno;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drateno.sdk.Build;
import com.drateno.sdk.Yodo1SDK;
import com.drateno.webapi.ApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Runs the SDK against the web API stand-in: starts the server, counts the AsyncTasks (each
 * HttpLoader request is one) and waits for them and their main-thread callbacks.
 */
public final class ApiTestSupport {
	/**
	 * Static, so shared across tests; startServer resets them.
	 */
	private static final AtomicInteger started = new AtomicInteger();
	private static final AtomicInteger finished = new AtomicInteger();
	/**
	 * Cached pool: each task gets its own thread, so a task that waits on another cannot block it.
	 */
	private static final ExecutorService pool = Executors.newCachedThreadPool();

	private ApiTestSupport() {
	}

	/** Starts the server, counts AsyncTasks from zero and initialises the SDK with the settings. */
	public static void startSdk() throws Exception {
		startServer();
		Yodo1SDK.init(RuntimeEnvironment.getApplication(), Build.APP_KEY, Build.APP_SECRET);
	}

	/** Starts the server and counts AsyncTasks from zero. */
	public static void startServer() throws Exception {
		ApiServer.start();
		started.set(0);
		finished.set(0);
		// Every AsyncTask goes through here, which counts it and runs it off the main thread.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(Runnable task) {
				started.incrementAndGet();
				pool.execute(() -> {
					try {
						task.run();
					} finally {
						// In finally, so a task that throws still counts as finished and
						// awaitRequests cannot hang on it.
						finished.incrementAndGet();
					}
				});
			}
		});
	}

	/** The requests (AsyncTasks) started since startServer. */
	public static int requests() {
		return started.get();
	}

	/** Runs the main looper until every started request and its callbacks have finished. */
	public static void awaitRequests() {
		// Both are needed, because a finished task still posts its result to the main looper.
		until(() -> started.get() == finished.get() && shadowOf(Looper.getMainLooper()).isIdle());
	}

	/** Runs the main looper until condition holds (10 s at most). */
	public static void until(BooleanSupplier condition) {
		// Gives up after 10 s; longer waits must be done before calling this.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idled on each pass, since callbacks only run when this thread drains the looper.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
