/*
 * Runs the app the way a launcher would and saves pictures of the title and menu screens. It reads
 * the launch intent from the package manager, builds that activity, lets the title animate for 2 s
 * and draws its window to a PNG, then touches the title and builds and saves the activity the
 * touch starts. Native graphics mode makes drawing produce real pixels.
 */
package syrevia.syrevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's start: `mvn -q test -Dtest=Start` starts the launcher activity that the manifest
 * names, touches the title, follows it into the menu and saves both screens under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Host.setUp();
		Context app = RuntimeEnvironment.getApplication();
		// The launcher class comes from the manifest's launch intent, so no activity class is
		// named here.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity title = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the title bar slides in
		save(title, "title");

		long now = SystemClock.uptimeMillis();
		title.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 300, 0));
		// getNextStartedActivity removes the intent the touch started from the queue, and the menu
		// is built with that intent.
		Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		save(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get(), "menu");
	}

	static void save(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		// Uses the decor view's laid-out size; createBitmap throws if either side is 0.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and an existing file of that name is
		// overwritten.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/" + name + ".png");
	}
}
