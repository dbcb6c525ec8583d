/*
 * Shows the best record and name for each of the six games, with buttons to go home or open any
 * game's ready screen. Records and names come from mUtil by index 0 to 5, and slot i fills the
 * views numbered i+1. Sounds here go through mSound, not mAudio.
 */
package syrevia.syrevia.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import syrevia.syrevia.BallonActivity;
import syrevia.syrevia.R;

public class RankingActivity extends BallonActivity {

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.ranking);       
        mSound.load(R.raw.touch);
        
        ImageButton btnHome  = findViewById(R.id.bt_home);
        ImageButton btnGame1  = findViewById(R.id.bt_ranking_1);
        ImageButton btnGame2  = findViewById(R.id.bt_ranking_2);
        ImageButton btnGame3  = findViewById(R.id.bt_ranking_3);
        ImageButton btnGame4  = findViewById(R.id.bt_ranking_4);
        ImageButton btnGame5  = findViewById(R.id.bt_ranking_5);
        ImageButton btnGame6  = findViewById(R.id.bt_ranking_6);
        
        // Parallel arrays indexed like the loops below; every id must exist in the ranking layout,
        // or setText fails.
        TextView []txtRecord = new TextView[6];
        txtRecord[0] = findViewById(R.id.s_rank_record1);
        txtRecord[1] = findViewById(R.id.s_rank_record2);
        txtRecord[2] = findViewById(R.id.s_rank_record3);
        txtRecord[3] = findViewById(R.id.s_rank_record4);
        txtRecord[4] = findViewById(R.id.s_rank_record5);
        txtRecord[5] = findViewById(R.id.s_rank_record6);
        TextView []txtName = new TextView[6];
        txtName[0] = findViewById(R.id.s_rank_name1);
        txtName[1] = findViewById(R.id.s_rank_name2);
        txtName[2] = findViewById(R.id.s_rank_name3);
        txtName[3] = findViewById(R.id.s_rank_name4);
        txtName[4] = findViewById(R.id.s_rank_name5);
        txtName[5] = findViewById(R.id.s_rank_name6);
        int record[] = new int[6];
        String name[] = new String[6];
        
        for( int i=0;i<6;i++)
        {
        	record[i] = mUtil.getScore(i);
        	String info = "";
    		// A negative stored record shows a fixed message instead of a number.
    		if( record[i] < 0 )
    		{
    			info = "\u00b1\u00e2\u00b7\u00cf\u00be\u00f8\u00c0\u00bd";
    		}
    		else
    		{
            	// Slots 0, 1 and 3 append one suffix and slots 2, 4 and 5 another, so a record of
            	// 12 in slot 0 shows 12 followed by the first suffix.
            	switch( i )
            	{
            		case 0 : 
            		case 1 : 
            		case 3 :
            			info = record[i]+"\u00b0\u00b3";
            			break;
            		case 2 :
            		case 4 : 
            		case 5 :
            			info = record[i]+"\u00c3\u00ca";
            			break;
            	}
    		}
			txtRecord[i].setText(info);
        }
        
        for( int i=0;i<6;i++)
        {
        	// Concatenating with an empty string shows a null name as the text null rather than
        	// failing.
        	name[i] = mUtil.getScoreName(i);
    		txtName[i].setText(name[i]+"");
        }
        
        btnHome.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

				mSound.play(R.raw.touch);
				// Home closes this screen rather than starting a new one.
				mActivity.finish();
			}
		});
        
        // Game buttons pass true to mUtil.startActivity, as the ready screens do, whereas the menu
        // passes false.
        btnGame1.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				mSound.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady1Activity.class, true);
			}
		});
        btnGame2.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				mSound.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady2Activity.class, true);
			}
		});
        btnGame3.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				mSound.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady3Activity.class, true);
			}
		});
        btnGame4.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

				mSound.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady4Activity.class, true);
			}
		});

        btnGame5.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

				mSound.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady5Activity.class, true);
			}
		});
        btnGame6.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

				mSound.play(R.raw.touch);
				mUtil.startActivity(mActivity, GameReady6Activity.class, true);
			}
		});
        
	}
}
