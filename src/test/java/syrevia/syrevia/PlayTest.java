/*
 * Drives each breath game under Robolectric by setting the microphone level through Host, then
 * waits on the main looper until the game's frames, state, sounds and score text reach what it
 * should show. Each activity is built through start, which keeps its controller so stopEngines can
 * pause every one after the test and end the engine thread reading the microphone. Host.setUp runs
 * first in each test, putting the level back to silence and installing the fake media and
 * recording sources. Timing checks use wall-clock time, because the engine threads sleep in real
 * time while waitFor advances the looper.
 */
package syrevia.syrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.admob.android.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import syrevia.syrevia.Activitys.*;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * A blow well above the activating level; as Host notes, a steady 10000 is near 193 dB.
	 */
	static final short LOUD = 10000;
	/**
	 * Holds each controller built by start, in order, so stopEngines can pause it after the test.
	 */
	final List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void setUp() {
		Host.setUp();
	}

	@After
	public void stopEngines() {
		for (ActivityController<?> game : started)
			game.pause();
	}

	<T extends Activity> T start(Class<T> cls) {
		// setup() runs create, start and resume, so the game's engine is already reading the fake
		// microphone when this returns.
		ActivityController<T> game = Robolectric.buildActivity(cls).setup();
		started.add(game);
		return game.get();
	}

	/**
	 * Gives the current frame as the drawable id it was made from, or 0 before any background is
	 * set. Tests compare these ids arithmetically (first + 1, inflated - 1), so the frames of one
	 * animation must have consecutive ids.
	 */
	static int frame(BallonGameActivity game) {
		return game.imgObj.getBackground() == null ? 0 : shadowOf(game.imgObj.getBackground()).getCreatedFromResId();
	}

	/**
	 * quietFor(0) only sets silence, since its condition already holds; the waitFor that follows
	 * it then does the waiting.
	 */
	static void quietFor(long millis) {
		Host.level = 0;
		long until = System.currentTimeMillis() + millis;
		Host.waitFor(() -> System.currentTimeMillis() >= until);
	}

	/**
	 * Only direct children of the content frame are checked, so an AdView nested deeper is not
	 * found.
	 */
	static boolean hasAd(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdView)
				return true;
		return false;
	}

	@Test
	public void levelEngineActivatesOnAHeldLevelAndStartsOverOnQuiet() {
		Game6Activity game = start(Game6Activity.class);
		Host.level = 1000;
		Host.waitFor(() -> game.splEngine.splValue > 0);
		// every sample of the block counts: an rms of 1000 is 20·log10(1000 / P0) dB
		assertEquals(20 * Math.log10(1000 / 0.000002), game.splEngine.splValue, 0.01);
		// A steady 1000 gives 20·log10(5·10^8), about 174 dB, which leaves the state at 0.
		assertEquals(0, game.ballonState);

		Host.level = LOUD;
		long loud = System.currentTimeMillis();
		// ballonState counts activations: the first comes no sooner than activeDelay after the
		// loud level starts, and holding it brings the next about activeDelay later, with 50 ms
		// allowed for the polling steps.
		Host.waitFor(() -> game.ballonState == 1);
		long first = System.currentTimeMillis();
		assertTrue(first - loud >= BallonSplActivity.activeDelay);
		Host.waitFor(() -> game.ballonState == 2);
		assertTrue(System.currentTimeMillis() - first > BallonSplActivity.activeDelay - 50);

		// After 700 ms of quiet the next activation again waits a full activeDelay, so quiet
		// restarts the hold timer while the count carries on from 2 to 3.
		quietFor(700);
		Host.level = LOUD;
		loud = System.currentTimeMillis();
		Host.waitFor(() -> game.ballonState == 3);
		assertTrue(System.currentTimeMillis() - loud >= BallonSplActivity.activeDelay);

		// Taking the game out of the list before pausing it lets the test see the engine thread
		// end, and stopEngines then does not pause it a second time.
		started.remove(0).pause();
		assertFalse(game.splEngine.isAlive());
	}

	@Test
	public void candleFlickersBlowsOutAndScores() {
		ShadowChoreographer.setPaused(true); // frames wait for the host clock: the slide-out lasts, as on a device
		Game1Activity game = start(Game1Activity.class);
		assertTrue(hasAd(game));
		// candle03 is the frame the candle settles on before any sound.
		Host.waitFor(() -> frame(game) == R.drawable.candle03);
		Host.level = LOUD;
		// A loud level pushes the flame to candle06 or beyond, and silence brings it back to
		// candle03 or below without the blow-out sound.
		Host.waitFor(() -> frame(game) >= R.drawable.candle06);
		quietFor(0);
		Host.waitFor(() -> frame(game) <= R.drawable.candle03);
		assertFalse(Host.played(game.mAudio, R.raw.candleoff));

		Host.level = LOUD;
		// Holding loud long enough reaches candle11, which plays candleoff and then scores one
		// point, also shown as the record.
		Host.waitFor(() -> frame(game) == R.drawable.candle11);
		assertTrue(Host.played(game.mAudio, R.raw.candleoff));
		Host.waitFor(() -> Host.text(game, R.id.s_gain_point).equals("1"));
		assertEquals("1", Host.text(game, R.id.s_record));
		assertTrue(Host.text(game, R.id.s_clock).startsWith("5"));
	}

	@Test
	public void balloonInflatesPopsAndDeflatesSlowly() {
		Game2Activity game = start(Game2Activity.class);
		assertTrue(hasAd(game));
		Host.level = LOUD;
		Host.waitFor(() -> frame(game) >= R.drawable.balloon3);
		long quiet = System.currentTimeMillis();
		int inflated = frame(game);
		quietFor(0);
		// Deflating by one frame takes at least 500 ms after the quiet begins.
		Host.waitFor(() -> frame(game) == inflated - 1);
		assertTrue(System.currentTimeMillis() - quiet >= 500);

		Host.level = LOUD;
		// balloon8 is the popped frame and comes with the balloomboom sound.
		Host.waitFor(() -> frame(game) == R.drawable.balloon8);
		assertTrue(Host.played(game.mAudio, R.raw.balloomboom));
		Host.waitFor(() -> Host.text(game, R.id.s_gain_point).equals("1"));
	}

	@Test
	public void pinwheelScoresEveryTwentyThreeActivations() {
		Game4Activity game = start(Game4Activity.class);
		Host.level = LOUD;
		// Twenty-two activations reach pinwheel22 with no wind sound yet.
		Host.waitFor(() -> frame(game) == R.drawable.pinwheel22);
		assertFalse(Host.played(game.mAudio, R.raw.wind));
		// the 23rd activation comes with the sample that shows pinwheel23
		Host.waitFor(() -> Host.played(game.mAudio, R.raw.wind));
		assertEquals(R.drawable.pinwheel23, frame(game));
		Host.waitFor(() -> Host.text(game, R.id.s_gain_point).equals("1"));
		// Once the point is shown the pinwheel is back at its first frame.
		assertEquals(R.drawable.pinwheel01, frame(game));
	}

	@Test
	public void countUpGamesEndAfterTheirActivationsAndScoreTheSeconds() {
		// Game3 drops back a frame during quiet; Game5 and Game6 keep theirs.
		countUpRound(Game3Activity.class, R.drawable.obj_game3_1, R.drawable.obj_game3_7, true);
		countUpRound(Game5Activity.class, R.drawable.water1, R.drawable.water4, false);
		countUpRound(Game6Activity.class, R.drawable.obj_game6_1, R.drawable.obj_game6_7, false);
	}

	void countUpRound(Class<? extends BallonGame356Activity> cls, int first, int last, boolean fallsBack) {
		BallonGame356Activity game = start(cls);
		Host.level = LOUD;
		Host.waitFor(() -> frame(game) == first + 1);
		quietFor(2000); // about 39 quiet samples
		assertEquals(fallsBack ? first : first + 1, frame(game));

		Host.level = LOUD;
		// Holding loud runs the game to its last frame and the timeout sound.
		Host.waitFor(() -> game.bGameEnd);
		assertEquals(last, frame(game));
		assertTrue(Host.played(game.mAudio, R.raw.timeout));
		String clock = Host.text(game, R.id.s_clock);
		// The score is the whole seconds before the colon of the clock, e.g. a clock of "7:12"
		// means a score of 7.
		assertEquals(clock.substring(0, clock.indexOf(':')), "" + game.score);
		assertTrue(game.score >= 4);
	}

	@Test
	public void roundEndShowsTheFailPanelWhoseButtonsRestartOrClose() {
		// A stored 1000 in slot Score4 cannot be beaten, so the round must end on the fail panel,
		// not the new-record one.
		Host.records().putInt("Score4", 1000);
		Game4Activity game = start(Game4Activity.class);
		View fail = game.findViewById(R.id.layout_fail);
		// Moving the start back by 60000 ms uses up the 60 s round clock at once.
		game.startTime -= 60000;
		Host.waitFor(() -> game.bGameEnd);
		long ended = System.currentTimeMillis();
		assertTrue(Host.played(game.mAudio, R.raw.timeout));
		Host.waitFor(() -> fail.getVisibility() == View.VISIBLE);
		// The fail panel appears about 3 s after the end; 2900 leaves room for polling steps.
		assertTrue(System.currentTimeMillis() - ended >= 2900);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.new_record).getVisibility());

		// btn_re hides the panel and starts a fresh round with the clock at "60:00".
		game.findViewById(R.id.btn_re).performClick();
		assertEquals(View.INVISIBLE, fail.getVisibility());
		assertFalse(game.bGameEnd);
		assertEquals("60:00", Host.text(game, R.id.s_clock));
		Host.level = LOUD;
		Host.waitFor(() -> game.ballonState >= 2 && Host.text(game, R.id.s_clock).startsWith("59:"));
		// bt_restart resets the state and clock in the middle of a running round.
		game.findViewById(R.id.bt_restart).performClick();
		assertEquals(0, game.ballonState);
		assertEquals("60:00", Host.text(game, R.id.s_clock));

		// btn_stop here and bt_home on another game each finish their activity.
		game.findViewById(R.id.btn_stop).performClick();
		assertTrue(game.isFinishing());
		Game5Activity other = start(Game5Activity.class);
		other.findViewById(R.id.bt_home).performClick();
		assertTrue(other.isFinishing());
	}
}
