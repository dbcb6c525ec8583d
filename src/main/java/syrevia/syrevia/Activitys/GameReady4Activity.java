/*
 * Shows game 4's intro layout; onReady plays the touch sound loaded by initLayout, then starts
 * Game4Activity with true.
 */
package syrevia.syrevia.Activitys;

import syrevia.syrevia.BallonReadyActivity;
import syrevia.syrevia.R;

public class GameReady4Activity extends BallonReadyActivity{

	
	public void initLayout()
	{
		setContentView(R.layout.game4_1);
		
		mAudio.load(R.raw.touch);
	}	

	public void onReady()
	{
		mAudio.play(R.raw.touch);
		mUtil.startActivity(mActivity, Game4Activity.class, true);
	}
}
