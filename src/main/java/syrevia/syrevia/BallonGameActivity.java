/*
 * Game-screen layer over the sound-level base: onCreate wires the result panels and buttons, then
 * calls the subclass onResetGame. Every sound sample reaches onSplValue. Once 3 s have passed
 * since endGame, it opens the record or fail panel. While play lasts, it calls splUpdate and shows
 * the object frame for ballonState. endGame picks the panel by comparing score with the best
 * stored under keyScore, and the Record button stores the score and name. The restart buttons run
 * init, then onResetGame.
 */
package syrevia.syrevia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import syrevia.syrevia.Activitys.RankingActivity;

public abstract class BallonGameActivity extends BallonSplActivity {

	private ImageView imgTimeout1,imgTimeout2;
	private ImageButton btnRegame,btnStop;
	private FrameLayout layoutFail;
	public ImageView imgChar, imgObj;
	public TextView timeView;
	public TextView recordView;
	/**
	 * Above zero, endGame treats a higher score as better; otherwise a lower one.
	 */
	public long playtime;
	public Button btnRecord,btnComplet;
	public String keyName,keyScore;
	public int ballonState = 0;
	protected boolean bRecord = false;
	/**
	 * Set by endGame; the delayed panels count 3000 ms from it.
	 */
	protected long timeEnd = 0;
	public boolean bGameEnd = false;
	public FrameLayout layoutRecord;
	public EditText inputText;
	public int score = 0;
	public int idFirstObj = -1;
	private boolean bFail = false;
	
	public String parseTime(long time){
		// Seconds, a colon, the tenths digit and a random digit from 0 to 8: 12345 ms gives 12:3
		// followed by that digit.
		return time==0?"0:00" : time/1000+":"+time%1000/100 + (int)(Math.random()*9.0);
	}
	
	/**
	 * Restarts the clock from now, hides every result panel and clears the end, record and fail
	 * flags, the state and the score.
	 */
	private void init(){
		startTime = System.currentTimeMillis();
		btnComplet.setVisibility(View.INVISIBLE);
		layoutRecord.setVisibility(View.INVISIBLE);
		layoutFail.setVisibility(View.INVISIBLE);
		imgTimeout1.setVisibility(View.INVISIBLE);
		imgTimeout2.setVisibility(View.INVISIBLE);
		imgChar.setVisibility(View.INVISIBLE);
		bGameEnd = false;
		bRecord = false;
		bFail = false;
		ballonState = 0;
		score = 0;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		mAudio.load(R.raw.timeout);
		
	    btnRecord = findViewById(R.id.bt_write_record);
	    btnComplet = findViewById(R.id.bt_record_complete);
	    
	    layoutRecord  = findViewById(R.id.new_record);
	    inputText     = findViewById(R.id.tb_write_name);
	    imgChar       = findViewById(R.id.newrecord_character);
	    imgTimeout1 = findViewById(R.id.sf_timeout1);
	    imgTimeout2 = findViewById(R.id.sf_timeout2);
	    
	    btnRegame = findViewById(R.id.btn_re);//재시작 버튼
	    btnStop = findViewById(R.id.btn_stop);//종료 버튼
	    layoutFail = findViewById(R.id.layout_fail);
	    
	    btnRegame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				init();
				onResetGame();
			}
		});
	    btnStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});
	    
	    ImageButton btnHome = findViewById(R.id.bt_home);
	    btnHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});

	    btnComplet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mUtil.startActivity(mActivity, RankingActivity.class, true);

			}
		});
	    
	    ImageButton btnRe = findViewById(R.id.bt_restart);
	    btnRe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				init();
				onResetGame();
			}
		});
	    
	    btnRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnComplet.setVisibility(View.VISIBLE);
				
				// The next endGame compares against this stored score.
				mUtil.putInt(keyScore, score);
				mUtil.putString(keyName , inputText.getText().toString());
			}
		});

	    timeView = findViewById(R.id.s_clock);
	    recordView = findViewById(R.id.s_record);
	    // Runs after timeView is found, since subclass resets write to it.
	    onResetGame();
	}

	@Override
	public void onSplValue(double val) {
		// Checked on every sample, so a panel opens on the first sample more than 3000 ms after
		// endGame; clearing the flag keeps it from opening again.
		if(bRecord)
			if(System.currentTimeMillis() - timeEnd > 3000){
				openRecordWindow();
				bRecord = false;
			}
		if(bFail)
			if(System.currentTimeMillis() - timeEnd > 3000){
				layoutFail.setVisibility(View.VISIBLE);
				bFail = false;
			}
		// After the game ends, no updates run. The object frame is idFirstObj plus ballonState, so
		// the frames need consecutive resource ids; -1 means there is no object image.
		if(!bGameEnd){
			splUpdate(val);
			if(idFirstObj!=-1)
				imgObj.setBackgroundResource(idFirstObj+ballonState);
			
		}
	}

	public void getPoint(){
		// A point drops the state back to the first object frame.
		ballonState = 0;	
		score ++;
	}
	
	@Override
	public void onSplDeactivate() {
		// Each quiet sample lowers the state by one, never below 0.
		if(--ballonState<0)	ballonState = 0;
	}

	/**
	 * A round that beats the stored best (more points in the 60 s games, fewer seconds in the
	 * count-up ones, any round against an empty slot) opens the record panel about 3 s later,
	 * any other round the fail panel.
	 */
	public void endGame(){
		bGameEnd = true;
		mAudio.play(R.raw.timeout);
		int best = mUtil.getInt(keyScore);
		// Equal scores fail; with playtime set, 12 against a best of 10 records, and in count-up,
		// 9 against 11 records.
		bRecord = best < 0 || (playtime > 0 ? score > best : score < best);
		bFail = !bRecord;
		timeEnd = System.currentTimeMillis();
	}
	
	public void openRecordWindow(){
		layoutRecord.setVisibility(View.VISIBLE);
	}

	public abstract void splUpdate(double val);
	public abstract void onResetGame();
}
