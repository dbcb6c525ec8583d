package syrevia.syrevia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import syrevia.syrevia.util.MAudioPool;
import syrevia.syrevia.util.PopUtil;

/** The host's part: a speaker for MediaPlayer and a microphone that hears a set level. */
public class Host {
	/** The sample every microphone read returns; 10000 is near 193 dB, 0 is silence. */
	public static volatile short level = 0;

	public static void setUp() {
		level = 0;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
				try {
					Thread.sleep(1); // a real read blocks while the samples come in at 8 kHz
				} catch (InterruptedException e) {
					return 0;
				}
				Arrays.fill(buf, offset, offset + size, level);
				return size;
			}
		});
	}

	/** The app's record store, opened on this run's preferences as the activities open it. */
	public static PopUtil records() {
		PopUtil.getInstance().init(RuntimeEnvironment.getApplication().getSharedPreferences(PopUtil.PREFERENCE, 0));
		return PopUtil.getInstance();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Runs the main looper, its clock moving on too, until the condition holds, for at most 15 s. */
	public static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				break;
			}
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	/** The pool's player for that sound. */
	@SuppressWarnings("unchecked")
	public static MediaPlayer player(MAudioPool pool, int resId) {
		try {
			Field map = MAudioPool.class.getDeclaredField("mediaPlayerMap");
			map.setAccessible(true);
			return ((Map<Integer, MediaPlayer>) map.get(pool)).get(resId);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Whether the pool's player for that sound has been started (playing, paused or done). */
	public static boolean played(MAudioPool pool, int resId) {
		return EnumSet.of(State.STARTED, State.PAUSED, State.PLAYBACK_COMPLETED).contains(shadowOf(player(pool, resId)).getState());
	}

	/** The next activity the app started, checked to be of that class. */
	public static Intent next(Class<? extends Activity> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(cls.getName()));
		return intent;
	}

	/** Opens the next started activity, which must be of that class. */
	public static <T extends Activity> ActivityController<T> open(Class<T> cls) {
		return Robolectric.buildActivity(cls, next(cls)).setup();
	}
}
