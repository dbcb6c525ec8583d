/*
 * Runs a timed candle game in which activation calls raise ballonState until, past 9, the candle
 * is blown out, a point is scored and the frame slides out and back in. bNormal, isAni and
 * ballonState form one state machine shared by onSplActivate, onSplDeactivate and splUpdate. While
 * bNormal holds, splUpdate cycles ballonState through 0 to 2 as an idle flicker. The end callback
 * of the outward slide restores that idle mode.
 */
package syrevia.syrevia.Activitys;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import syrevia.syrevia.BallonGameActivity;
import syrevia.syrevia.R;

import com.admob.android.ads.AdView;

public class Game1Activity extends BallonGameActivity{
	TextView scoreText;
	private FrameLayout layObj2;
	AdView adview;
	
	/**
	 * True while the candle idles; the first activation leaves idle mode by jumping ballonState to
	 * 3.
	 */
	boolean bNormal = true;
	/**
	 * While idle, splUpdate advances the flicker frame only on every sixth call.
	 */
	static final int MAX_CNT_CANDLE = 5;
	int	cntCandle=0;
	boolean isAni=false;
	public void initLayout()
	{
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
        setContentView(R.layout.game1_2);
		
		mAudio.load(R.raw.start);
		mAudio.play(R.raw.start);
		mAudio.load(R.raw.candleoff);
		
		activeDelay = 50;
		playtime =  60000;

		keyScore = "Score1";
		keyName = "ScoreName1";
		imgObj = findViewById(R.id.obj_game1_1);
		
		layObj2 = findViewById(R.id.FrameLayout01);
		
		
        scoreText = findViewById(R.id.s_gain_point);

		idFirstObj = R.drawable.candle01;

		adview = new AdView(this);

		this.addContentView(adview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}	
	
	public void onResetGame()
	{
		timeView.setText("60:00");
	}
	public void onSplActivate()
	{
		if( bNormal )
		{
			ballonState = 3;
			bNormal = false;
		}
		else
		{
			// isAni is tested first, so ballonState does not grow while the slide runs. Starting
			// from 3, the seventh further call lifts it to 10 and falls through.
			if( isAni || ++ballonState<=9)
				return;
			
			isAni = true;
			
			ballonState = 10;
			mAudio.play(R.raw.candleoff);
			getPoint();

			// slide the candle out to the left, then back in from the right
			TranslateAnimation ani1 = new TranslateAnimation(0,-300,0,0);
			ani1.setDuration(500);
			ani1.setFillAfter(true);
			final TranslateAnimation ani2 = new TranslateAnimation(300,0,0,0);
			ani2.setDuration(500);
			ani2.setFillAfter(true);

			ani1.setAnimationListener(new Animation.AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Resetting here, once the outward slide has finished, keeps activations
					// ignored for that whole slide.
					layObj2.startAnimation(ani2);
					bNormal = true;
					isAni = false;
					ballonState = 0;
				}
				
			});
			
			layObj2.startAnimation(ani1);

		}
	}
	
	public void getPoint()
	{
		score++;
	}
	public void onSplDeactivate()
	{
		// Sinking below 3, for example from 3 to 2, hands control back to the flicker in
		// splUpdate.
		if( isAni == false && bNormal == false)
			if( --ballonState < 3)
				bNormal = true;
			
		if( ballonState < 0)
			ballonState = 0;
	}
	public void splUpdate(double val)
	{
		// The clock shows playtime minus time, clamped to zero once negative, which is also when
		// endGame is called.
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
		
		// flicker the idle candle flame
		if( bNormal == true )
		{
			if( ++cntCandle > MAX_CNT_CANDLE )
			{
				cntCandle = 0;
				// Pre-increment then modulo, so 2 becomes 3 % 3 = 0 and the frames run 0, 1, 2, 0.
				ballonState = ++ballonState % 3;	
			}
		}
	}
	
	
}
