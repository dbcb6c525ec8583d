/*
 * Runs a timed balloon game in which each activation inflates the balloon one step, bursting it
 * for a point at step 8, while a run of deactivation calls deflates it. cntIdle is shared:
 * activation clears it, so shrinking needs uninterrupted deactivations.
 */
package syrevia.syrevia.Activitys;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import syrevia.syrevia.BallonGameActivity;
import syrevia.syrevia.R;

import com.admob.android.ads.AdView;

public class Game2Activity extends BallonGameActivity{
	
	private TextView scoreText;
	AdView adview;
	
	public void initLayout()
	{
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
        setContentView(R.layout.game2_2);

		mAudio.load(R.raw.start);
		mAudio.play(R.raw.start);
		mAudio.load(R.raw.balloomboom);
		
		activeDelay = 200;
		playtime =  60000;
		
		
		keyScore = "Score2";
		keyName = "ScoreName2";
		
		imgObj = findViewById(R.id.obj_game2_1);
        scoreText = findViewById(R.id.s_gain_point);
		idFirstObj = R.drawable.balloon0;
		
		adview = new AdView(this); 

		this.addContentView(adview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}	

	public void onResetGame()
	{
		timeView.setText("60:00");
	}

	public void onSplActivate()
	{

		cntIdle = 0;
		// Reaching exactly 8 scores once; the next activation gives 9, which restarts the balloon
		// at 0.
		if( ++ballonState == 8 )
		{
			mAudio.play(R.raw.balloomboom);
			getPoint();
			ballonState = 8;
		}
		else if( ballonState > 8 )
			ballonState = 0;
	}
	
	int cntIdle=0;
	public void onSplDeactivate()
	{

		// The post-increment compares the old value, so the twelfth call in a row steps down;
		// state 8 is held and never shrinks.
		if( cntIdle++ > 10)
		{
			cntIdle = 0;
			if(ballonState!=8)
				if( --ballonState < 0)
					ballonState = 0;

		}
	}


	public void splUpdate(double val)
	{
		if( playtime - time < 0)
		{
			timeView.setText( parseTime(0) );
			recordView.setText(score+"");
			endGame();
		}
		else
		{
			timeView.setText( parseTime(playtime - time) );
			recordView.setText(score+"");
		}
		scoreText.setText(score+"");
	}
}
