/*
 * Sets up a BallonGame356Activity game with seven frames and zero playtime, adding a slow decay of
 * ballonState during deactivation calls.
 */
package syrevia.syrevia.Activitys;

import syrevia.syrevia.BallonGame356Activity;
import syrevia.syrevia.R;

public class Game3Activity extends BallonGame356Activity
{
	
	int cntIdle=0;
	public void initLayout()
	{
		setContentView(R.layout.game3_2);

		mAudio.load(R.raw.start);
		mAudio.play(R.raw.start);
		
		activeDelay = 500;
		playtime =  0;
		
		keyScore = "Score3";
		keyName = "ScoreName3";
		imgObj = findViewById(R.id.obj_game3_1);
		
		idFirstObj = R.drawable.obj_game3_1;
		iAmountObj = 7;
	}	

	public void onSplDeactivate()
	{
		// Steps down on every 32nd deactivation call, never going below 0.
		if( cntIdle++ > 30)
		{
			cntIdle = 0;
			
			if( --ballonState < 0)
				ballonState = 0;
		}
	}
}
