/*
 * Walks the screens outside the games: the title's head animation with its touch and back paths,
 * the menu and ready screens' buttons with their touch sound, the ranking's text per slot, the
 * quick-start screen and PopUtil's reset. Each screen is built directly with Robolectric, and the
 * screen it opens is taken from the started-activity queue by Host.next, which also checks its
 * class. Host.setUp runs before each test.
 */
package syrevia.syrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

import syrevia.syrevia.Activitys.*;
import syrevia.syrevia.util.MAudioPool;
import syrevia.syrevia.util.PopUtil;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * The text the ranking shows instead of a score for an empty slot, compared exactly as
	 * written.
	 */
	static final String NO_RECORD = "\u00b1\u00e2\u00b7\u00cf\u00be\u00f8\u00c0\u00bd";

	@Before
	public void setUp() {
		Host.setUp();
	}

	@Test
	public void titleFlipsTheHeadAndOpensTheMenuOnTouch() {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		View head = title.findViewById(R.id.obj_bighead);
		// The head switches to title_character2 and then back before the touch.
		Host.waitFor(() -> shadowOf(head.getBackground()).getCreatedFromResId() == R.drawable.title_character2);
		Host.waitFor(() -> shadowOf(head.getBackground()).getCreatedFromResId() == R.drawable.title_character);
		long now = SystemClock.uptimeMillis();
		// A touch down at (150, 300); the 3 s bound tells the touch apart from the title's own 6 s
		// timer.
		title.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 300, 0));
		long touched = System.currentTimeMillis();
		Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertTrue("the touch, not the 6 s timeout, opens the menu", System.currentTimeMillis() - touched < 3000);
		Host.next(MainActivity.class);
		assertTrue(title.isFinishing());
	}

	@Test
	public void leavingTheTitleByBackOpensNoMenu() {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		// After back, 7.5 s of looper time, past the title's 6.5 s, must pass with no menu
		// started.
		title.onBackPressed();
		assertTrue(title.isFinishing());
		long until = System.currentTimeMillis() + 7500; // past the title's 6.5 s
		Host.waitFor(() -> System.currentTimeMillis() >= until);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void menuButtonsOpenTheirScreensWithTheTouchSound() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// buttons[i] must open screens[i]; the last button opens the ranking.
		int[] buttons = {R.id.bt_select01, R.id.bt_select02, R.id.bt_select03, R.id.bt_select04,
				R.id.bt_select05, R.id.bt_select06, R.id.bt_select07};
		Class<?>[] screens = {GameReady1Activity.class, GameReady2Activity.class, GameReady3Activity.class,
				GameReady4Activity.class, GameReady5Activity.class, GameReady6Activity.class, RankingActivity.class};
		// The touch sound is not played before any click, is played after them, and the menu stays
		// open.
		assertFalse(Host.played(menu.mAudio, R.raw.touch));
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			Host.next(screens[i].asSubclass(Activity.class));
		}
		assertTrue(Host.played(menu.mAudio, R.raw.touch));
		assertFalse(menu.isFinishing());
	}

	@Test
	public void aSoundNotYetPlayedStillPlaysAfterAPause() {
		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		// as on a device, a call in the wrong state puts the player in its error state
		shadowOf(Host.player(menu.get().mAudio, R.raw.touch)).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// The pause and resume come before the first play, and the sound must still start
		// afterwards.
		menu.pause().resume();
		menu.get().findViewById(R.id.bt_select01).performClick();
		assertTrue(Host.played(menu.get().mAudio, R.raw.touch));
	}

	@Test
	public void readyScreensOpenTheirGameOrGoHome() {
		Class<?>[][] pairs = {{GameReady1Activity.class, Game1Activity.class}, {GameReady2Activity.class, Game2Activity.class},
				{GameReady3Activity.class, Game3Activity.class}, {GameReady4Activity.class, Game4Activity.class},
				{GameReady5Activity.class, Game5Activity.class}, {GameReady6Activity.class, Game6Activity.class}};
		for (Class<?>[] pair : pairs) {
			// The cast reaches mAudio, the pool whose touch sound is checked.
			BallonActivity ready = (BallonActivity) Robolectric.buildActivity(pair[0].asSubclass(Activity.class)).setup().get();
			ready.findViewById(R.id.bt_ready).performClick();
			assertTrue(Host.played(ready.mAudio, R.raw.touch));
			Host.next(pair[1].asSubclass(Activity.class));
			assertTrue(ready.isFinishing());

			// A second instance tests bt_home, as the first one is already finishing.
			Activity home = Robolectric.buildActivity(pair[0].asSubclass(Activity.class)).setup().get();
			home.findViewById(R.id.bt_home).performClick();
			assertTrue(home.isFinishing());
		}
	}

	@Test
	public void rankingShowsEachSlotWithItsUnitAndName() {
		PopUtil util = Host.records();
		// Slots 1 and 3 get scores and names while slot 2 stays empty, so it shows NO_RECORD and
		// an empty name; the unit after the score differs between the two slots.
		util.reset();
		util.putInt("Score1", 12);
		util.putString("ScoreName1", "Ann");
		util.putInt("Score3", 9);
		util.putString("ScoreName3", "Bo");

		RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
		assertEquals("12\u00b0\u00b3", Host.text(ranking, R.id.s_rank_record1));
		assertEquals("Ann", Host.text(ranking, R.id.s_rank_name1));
		assertEquals(NO_RECORD, Host.text(ranking, R.id.s_rank_record2));
		assertEquals("", Host.text(ranking, R.id.s_rank_name2));
		assertEquals("9\u00c3\u00ca", Host.text(ranking, R.id.s_rank_record3));
		assertEquals("Bo", Host.text(ranking, R.id.s_rank_name3));

		ranking.findViewById(R.id.bt_ranking_3).performClick();
		// The ranking plays its touch sound through its SoundPool, not through a MediaPlayer pool.
		assertTrue(shadowOf(ranking.mSound.soundPool).wasResourcePlayed(R.raw.touch));
		Host.next(GameReady3Activity.class);
		assertTrue(ranking.isFinishing());
	}

	@Test
	public void newRecordScreenShowsTheMenuWithoutListeners() {
		NewRecordActivity screen = Robolectric.buildActivity(NewRecordActivity.class).setup().get();
		// The new-record screen shows the menu buttons without wiring any click listeners.
		assertFalse(screen.findViewById(R.id.bt_select01).hasOnClickListeners());
		assertFalse(screen.findViewById(R.id.bt_select07).hasOnClickListeners());
	}

	@Test
	public void quickStartOpensGameOneWithAFreshPoolAndCloses() {
		// The quick-start screen must replace the shared pool in PopUtil with a new one before
		// opening Game1.
		MAudioPool before = PopUtil.getInstance().mAudio;
		BalloonPopActivity start = Robolectric.buildActivity(BalloonPopActivity.class).setup().get();
		assertNotSame(before, PopUtil.getInstance().mAudio);
		Host.next(Game1Activity.class);
		assertTrue(start.isFinishing());
	}

	@Test
	public void resetEmptiesEverySlot() {
		PopUtil util = Host.records();
		// Slots 0 to 5 are written through the SCORE and SCORENAME keys; after reset each reads
		// back as -1 and "".
		for (int i = 0; i < 6; i++) {
			util.putInt(PopUtil.SCORE[i], 5);
			util.putString(PopUtil.SCORENAME[i], "x");
		}
		util.reset();
		for (int i = 0; i < 6; i++) {
			assertEquals(-1, util.getScore(i));
			assertEquals("", util.getScoreName(i));
		}
	}
}
