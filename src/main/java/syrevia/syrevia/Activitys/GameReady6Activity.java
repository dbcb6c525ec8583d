/*
 * Shows game 6's intro layout; onReady plays the touch sound loaded by initLayout, then starts
 * Game6Activity with true.
 */
package syrevia.syrevia.Activitys;

import syrevia.syrevia.BallonReadyActivity;
import syrevia.syrevia.R;

public class GameReady6Activity extends BallonReadyActivity{

	
	public void initLayout()
	{
		setContentView(R.layout.game6_1);
		
		mAudio.load(R.raw.touch);
	}	

	public void onReady()
	{
		mAudio.play(R.raw.touch);
		mUtil.startActivity(mActivity, Game6Activity.class, true);
	}
}
