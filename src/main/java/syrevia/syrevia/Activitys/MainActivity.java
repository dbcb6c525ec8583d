/*
 * Builds the menu: six buttons each open one game's ready screen and a seventh opens the ranking
 * screen. Every click first plays the touch sound loaded in onCreate. All launches pass false to
 * mUtil.startActivity, unlike the true passed from the ready and ranking screens.
 */
package syrevia.syrevia.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import syrevia.syrevia.BallonActivity;
import syrevia.syrevia.R;

public class MainActivity extends BallonActivity {
	boolean bTouch = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Loaded before any listener is attached, so even the first click can play it.
        mAudio.load(R.raw.touch);
        
        // Buttons bt_select01 to bt_select06 map in order to GameReady1Activity through
        // GameReady6Activity, and bt_select07 opens RankingActivity.
        ImageButton btnGame1  = findViewById(R.id.bt_select01);
        ImageButton btnGame2  = findViewById(R.id.bt_select02);
        ImageButton btnGame3  = findViewById(R.id.bt_select03);
        ImageButton btnGame4  = findViewById(R.id.bt_select04);
        ImageButton btnGame5  = findViewById(R.id.bt_select05);
        ImageButton btnGame6  = findViewById(R.id.bt_select06);
        
        ImageButton btnRanking  = findViewById(R.id.bt_select07);
        
        // Each listener repeats the same two steps, sound then launch, so adding a game means
        // adding a view id, a lookup and a listener of this shape.
        btnGame1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				mAudio.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady1Activity.class, false);
			}
		});
        
        btnGame2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				mAudio.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady2Activity.class, false);
			}
		});
        btnGame3.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				mAudio.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady3Activity.class, false);
			}
		});
        btnGame4.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				mAudio.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady4Activity.class, false);
			}
		});

        btnGame5.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				mAudio.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady5Activity.class, false);
			}
		});
        
        btnGame6.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				mAudio.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady6Activity.class, false);
			}
		});
       
        // The ranking screen is launched with false, like the games.
        btnRanking.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				mAudio.play(R.raw.touch);
				mUtil.startActivity(mActivity, RankingActivity.class, false);
			}
		});
       
    }

}
