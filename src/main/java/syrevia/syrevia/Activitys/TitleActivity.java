package syrevia.syrevia.Activitys;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import syrevia.syrevia.BallonActivity;
import syrevia.syrevia.R;

/**
 * Title screen: slides the title bar in, swaps the head image every half second, then opens
 * MainActivity after about six seconds or on the first touch.
 */
public class TitleActivity extends BallonActivity {

	ImageView head; // 움직이는 헤드
	ImageView imgObj;

	Drawable ch1; // 헤드 씬 1 요놈은 입을 벌림
	Drawable ch2; // 헤드 씬 2 요놈은 입을 다뭄

	Thread mThread;

	long startTime = 0; // 처음 화면에 들어온 시간
	volatile boolean bTouch = false; // 터지를 터치되었는지 여부
	boolean bCh = false;

	/**
	 * Handler는 스레드쪽에서 전송된 메세지를 조건문을 통해  
	 * 원하는 처리 동작을 수행합니다.
	 */
	Handler mHandle = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			// Only what 1 changes anything; what 0 is ignored.
			case 0:
				break;
			case 1:
				// Each tick flips between the open-mouth and closed-mouth images, so two ticks
				// make one full blink.
				if(bCh){
					head.setBackgroundDrawable(ch1);
					bCh = false;
				}else{
					head.setBackgroundDrawable(ch2);
					bCh = true;
				}
				break;
			}
		}
	};
	boolean at = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title);

		/* 타이틀 화면 초기화 */
		head = findViewById(R.id.obj_bighead);
		ch1 = getResources().getDrawable(R.drawable.title_character);
		ch2 = getResources().getDrawable(R.drawable.title_character2);

		imgObj = findViewById(R.id.obj_titlebar);
		head.setBackgroundDrawable(ch1);

		// Moves from 300 pixels above its layout position down to it over 2 seconds; fill-after
		// keeps it at the end position.
		TranslateAnimation ani = new TranslateAnimation(0, 0, -300, 0);
		ani.setFillAfter(true);
		ani.setDuration(2000);
		imgObj.startAnimation(ani);

		/* 쓰레드 시작, 헤드가 움직임 */
		mThread = new titleThread(this);
		mThread.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only sets a flag; the worker notices it at its next check, up to 500 ms later.
		bTouch = true;
		return true;
	}

	class titleThread extends Thread {
		Activity activity;

		public titleThread(TitleActivity titleActivity) {
			activity = titleActivity;
		}

		public void run() {
			startTime = System.currentTimeMillis();
			long lapseTime = 0;
			// Elapsed time is taken before the sleep, so without a touch the loop runs about 13
			// ticks, roughly 6.5 seconds, not 12.
			while (lapseTime < 6000 && !bTouch) {
				lapseTime = System.currentTimeMillis() - startTime;
				try {
					sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				/* 메세지 생성하고 핸들러로  보냅니다. */
				mHandle.sendMessage(mHandle.obtainMessage(1));
			}
			if (!activity.isFinishing()) // a title left by back opens no menu
				mUtil.startActivity(activity, MainActivity.class, true);
		}
	}
}
