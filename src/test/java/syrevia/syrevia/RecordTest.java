/*
 * Plays a round to its end and checks which end panel shows against the record stored in that
 * game's slot, and that a beaten record is saved with the typed name and shown in the ranking.
 * setUp empties every slot through Host.records, so each test sets only the slot it needs.
 * stopEngine pauses the one controller each test must assign, ending its engine thread.
 */
package syrevia.syrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import syrevia.syrevia.Activitys.*;
import syrevia.syrevia.util.PopUtil;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	ActivityController<? extends BallonGameActivity> controller;
	PopUtil util;

	@Before
	public void setUp() {
		Host.setUp();
		util = Host.records();
		util.reset();
	}

	@After
	public void stopEngine() {
		controller.pause();
	}

	/**
	 * Waits for the shown panel, then checks the other end panel is invisible at that moment.
	 */
	static void waitForPanel(BallonGameActivity game, int shown, int hidden) {
		Host.waitFor(() -> game.findViewById(shown).getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, game.findViewById(hidden).getVisibility());
	}

	@Test
	public void roundThatBeatsTheSlotSavesItsRecordAndShowsItInTheRanking() {
		// A stored 0 means the single point scored below beats the slot.
		util.putInt("Score4", 0);
		controller = Robolectric.buildActivity(Game4Activity.class).setup();
		Game4Activity game = (Game4Activity) controller.get();
		Host.level = PlayTest.LOUD;
		// One pinwheel point needs 23 activations; the level is then dropped and the clock run
		// out.
		Host.waitFor(() -> game.score == 1);
		Host.level = 0;
		game.startTime -= 60000;
		Host.waitFor(() -> game.bGameEnd);
		waitForPanel(game, R.id.new_record, R.id.layout_fail);

		((EditText) game.findViewById(R.id.tb_write_name)).setText("Ann");
		// The click stores the score and typed name under the slot's keys and shows the complete
		// button, whose click finishes the game and opens the ranking.
		game.findViewById(R.id.bt_write_record).performClick();
		assertEquals(1, util.getInt("Score4"));
		assertEquals("Ann", util.getString("ScoreName4"));
		View complete = game.findViewById(R.id.bt_record_complete);
		assertEquals(View.VISIBLE, complete.getVisibility());
		complete.performClick();
		assertTrue(game.isFinishing());
		RankingActivity ranking = Host.open(RankingActivity.class).get();
		// Host.open takes the ranking from the started-activity queue, so it checks the complete
		// button started it.
		assertEquals("1\u00b0\u00b3", Host.text(ranking, R.id.s_rank_record4));
		assertEquals("Ann", Host.text(ranking, R.id.s_rank_name4));
	}

	@Test
	public void slowerCountUpRoundShowsTheFailPanelAndKeepsTheRecord() {
		// A held-loud Game6 round takes at least 3 s, more than the stored 2, so it counts as
		// slower and the stored value must stay.
		util.putInt("Score6", 2);
		controller = Robolectric.buildActivity(Game6Activity.class).setup();
		BallonGameActivity game = controller.get();
		Host.level = PlayTest.LOUD;
		Host.waitFor(() -> game.bGameEnd);
		assertTrue(game.score >= 3);
		waitForPanel(game, R.id.layout_fail, R.id.new_record);
		assertEquals(2, util.getInt("Score6"));
	}
}
