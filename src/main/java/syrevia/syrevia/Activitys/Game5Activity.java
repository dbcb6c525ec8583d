/*
 * Configures a BallonGame356Activity with four frames and zero playtime; onSplDeactivate is empty,
 * so idle calls never step ballonState back.
 */
package syrevia.syrevia.Activitys;

import syrevia.syrevia.BallonGame356Activity;
import syrevia.syrevia.R;

public class Game5Activity extends BallonGame356Activity{

	public void initLayout()
	{
		setContentView(R.layout.game5_2);

		mAudio.load(R.raw.start);
		mAudio.play(R.raw.start);
		
		activeDelay = 1000;
		playtime =  0;
		
		keyScore = "Score5";
		keyName = "ScoreName5";
		imgObj = findViewById(R.id.obj_game5_1);
		
		idFirstObj = R.drawable.water1;
		iAmountObj = 4;
	}	

	public void onSplDeactivate()
	{
	}

}
