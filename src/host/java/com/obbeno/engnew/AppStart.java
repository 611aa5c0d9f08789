/*
 * Runs the app under Robolectric and gives the other tests their launch and tab helpers.
 * launchSplash builds splash, moves the main looper's clock ahead and polls until splash is
 * finishing and its database is closed. launch then builds ObbenoActivity from the intent that
 * splash recorded. startTab builds one tab's activity from the TabHost spec's intent and makes
 * main its parent. rows and texts turn list rows and view trees into plain text, which both the
 * start test and the assertions elsewhere compare against.
 */
package com.obbeno.engnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric, the Android host here, launches the app as a phone would and prints
 * what each screen shows. Tests reuse its launch and tab parts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	public static void main(String[] args) {
		// main runs this class's tests through JUnit and prints the stack trace of each failure to
		// stderr. The process then exits with 0 only if every test passed, and with 1 otherwise.
		Result result = JUnitCore.runClasses(AppStart.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Launches splash and lets its delay pass and its launch thread finish; the activity that it
	 * started waits in its shadow.
	 */
	public static splash launchSplash() throws InterruptedException {
		splash splashActivity = Robolectric.buildActivity(splash.class).setup().get();
		// Moves the main looper's clock one second ahead, so that posts splash delayed by up to a
		// second run now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Polls up to 1000 times at 10 ms, about ten seconds in all. The launch runs on another
		// thread, and its posts reach the main looper only when the looper is idled again. If
		// splash never finishes, the loop simply ends and splash is returned anyway.
		for (int i = 0; i < 1000 && !launched(splashActivity); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return splashActivity;
	}

	private static boolean launched(splash splashActivity) {
		// A database that was never set counts as done, just like one that has been closed.
		return splashActivity.isFinishing() && (splashActivity.database == null || !splashActivity.database.isOpen());
	}

	/** Launches the app and starts the activity that splash started. */
	public static ObbenoActivity launch() throws InterruptedException {
		// Uses the exact intent splash started, so the main screen gets whatever splash put into
		// it.
		Intent next = shadowOf(launchSplash()).getNextStartedActivity();
		ObbenoActivity main = Robolectric.buildActivity(ObbenoActivity.class, next).setup().get();
		// Idles once more, so work that main's setup posted has run before the caller looks at the
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Plays the system's part: starts the tab's activity from its spec with main as parent. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> startTab(ObbenoActivity main, String tag) throws Exception {
		Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		// The class is loaded by name from the intent's component, so the cast is unchecked. If
		// the T a caller picks differs from that class, the failure shows up only where the caller
		// uses the result.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// Tests read the intents a tab starts from main's shadow, which relies on this parent
		// being set.
		shadowOf(controller.get()).setParent(main);
		return controller;
	}

	/** The texts of a list's rows as the list shows them, one row per line. */
	public static String rows(ListView list) {
		StringBuilder text = new StringBuilder();
		Adapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as the convert view makes the adapter build a fresh view for each row.
			// Two rows "A" and "B" give "A\nB\n", and an empty adapter gives "".
			text.append(texts(adapter.getView(i, null, list))).append('\n');
		}
		return text.toString();
	}

	/** The texts of a view and its children, separated by " | "; an image that shows reads "icon". */
	public static String texts(View view) {
		// Buttons, check boxes and edit texts are TextViews too, so their texts are included.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		if (view instanceof ImageView) {
			// An image with no drawable yields "", but its parent still adds the " | " separator
			// around it. For example, a row holding an image, "Freud's dream book" and "Loaded"
			// reads "icon | Freud's dream book | Loaded".
			return ((ImageView) view).getDrawable() == null ? "" : "icon";
		}
		// Any view that is neither text, image nor group yields "".
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				text.append(i > 0 ? " | " : "").append(texts(group.getChildAt(i)));
			}
		}
		return text.toString();
	}

	@Test
	public void start() throws Exception {
		ObbenoActivity main = launch();
		System.out.println("== " + main.getString(R.string.app_name) + ": tabs");
		for (String tag : new String[] { "tab1", "tab2", "tab3" }) {
			System.out.println(shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getIndicatorLabel());
		}
		Activity search = startTab(main, "tab1").get();
		System.out.println("== Search list");
		System.out.print(rows((ListView) search.findViewById(R.id.listView1)));
		Activity sonniks = startTab(main, "tab2").get();
		System.out.println("== Dictionaries list");
		System.out.print(rows((ListView) sonniks.findViewById(R.id.sonnikslist)));
		Activity about = startTab(main, "tab3").get();
		System.out.println("== About");
		System.out.println(texts(about.findViewById(android.R.id.content)));
		System.out.println("== Banner area");
		// Prints the class name of each child of mainlay, which shows which banner view is in
		// place.
		LinearLayout banner = (LinearLayout) main.findViewById(R.id.mainlay);
		for (int i = 0; i < banner.getChildCount(); i++) {
			System.out.println(banner.getChildAt(i).getClass().getName());
		}
	}
}
