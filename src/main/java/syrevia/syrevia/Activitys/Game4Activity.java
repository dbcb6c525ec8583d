/*
 * Runs a timed pinwheel game where each activation advances ballonState and nothing winds it back,
 * since deactivation does nothing.
 */
package syrevia.syrevia.Activitys;

import android.os.Bundle;
import android.widget.TextView;

import syrevia.syrevia.BallonGameActivity;
import syrevia.syrevia.R;

public class Game4Activity extends BallonGameActivity{

	private TextView scoreText;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public void initLayout()
	{
		setContentView(R.layout.game4_2);

		mAudio.load(R.raw.start);
		mAudio.play(R.raw.start);
		mAudio.load(R.raw.wind);
		
		activeDelay = 30;
		playtime =  60000;
		
		keyScore = "Score4";
		keyName = "ScoreName4";
		
		imgObj = findViewById(R.id.obj_game4_1);

		scoreText = findViewById(R.id.s_gain_point);
		idFirstObj = R.drawable.pinwheel01;
	}	

	public void onResetGame()
	{
		timeView.setText("60:00");
	}

	public void onSplActivate()
	{
		// Past 22, every further activation plays the sound and scores, so sustained activation
		// earns one point per call.
		if( ++ballonState > 22)
		{
			mAudio.play(R.raw.wind);
			getPoint();
		}
	}
	
	public void onSplDeactivate()
	{
	}


	public void splUpdate(double val)
	{
		// The same countdown as the other timed games, except that recordView is left untouched
		// here.
		if( playtime - time < 0)
		{
			timeView.setText( parseTime(0) );
			endGame();
		}
		else
		{
			timeView.setText( parseTime(playtime - time) );
		}
		scoreText.setText(score+"");
	}
}
