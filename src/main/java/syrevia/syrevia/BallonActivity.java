/*
 * Base activity for the game screens: it binds the PopUtil singleton to the private preference
 * file, keeps one application-wide audio pool on PopUtil and gives each activity its own audio and
 * sound pools.
 */
package syrevia.syrevia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import syrevia.syrevia.util.MAudioPool;
import syrevia.syrevia.util.MSoundPool;
import syrevia.syrevia.util.PopUtil;

public class BallonActivity extends Activity{
	public MAudioPool mAudio;
	public MSoundPool mSound;
	public final Activity mActivity = this;
	public PopUtil mUtil = PopUtil.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUtil.init(getSharedPreferences(PopUtil.PREFERENCE, Context.MODE_PRIVATE));

		// The shared pool is created only when missing, on the application context, and later
		// activities reuse it.
		if(mUtil.mAudio==null)
			mUtil.mAudio = new MAudioPool(getApplicationContext());

		mAudio = new MAudioPool(this);
		mSound = new MSoundPool(this);
	}
	@Override
	protected void onPause() {
		mAudio.pauseAll();
				super.onPause();
	}
}
