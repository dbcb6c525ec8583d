/*
 * Shows game 1's intro layout; onReady plays the touch sound loaded by initLayout, then starts
 * Game1Activity with true.
 */
package syrevia.syrevia.Activitys;

import syrevia.syrevia.BallonReadyActivity;
import syrevia.syrevia.R;

public class GameReady1Activity extends BallonReadyActivity {

	boolean	isButtonClicked = false;
	
	public void initLayout()
	{
        setContentView(R.layout.game1_1);

		mAudio.load(R.raw.touch);
	}
	
	public void onReady()
	{
		mAudio.play(R.raw.touch);
		mUtil.startActivity(mActivity, Game1Activity.class, true);
	}
}
