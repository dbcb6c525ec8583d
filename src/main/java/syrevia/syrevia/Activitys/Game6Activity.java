/*
 * Configures a BallonGame356Activity with seven frames and zero playtime; its empty
 * onSplDeactivate leaves ballonState unchanged while idle.
 */
package syrevia.syrevia.Activitys;

import syrevia.syrevia.BallonGame356Activity;
import syrevia.syrevia.R;

public class Game6Activity extends BallonGame356Activity{

	public void initLayout()
	{
		setContentView(R.layout.game6_2);

		mAudio.load(R.raw.start);
		mAudio.play(R.raw.start);
		
		activeDelay = 500;
		playtime =  0;
		keyScore = "Score6";
		keyName = "ScoreName6";
		imgObj = findViewById(R.id.obj_game6_1);
		
		idFirstObj = R.drawable.obj_game6_1;
		iAmountObj = 7;
	}	

	public void onSplDeactivate()
	{
	}
}
