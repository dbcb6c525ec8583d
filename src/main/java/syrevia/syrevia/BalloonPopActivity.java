/*
 * Entry activity: binds PopUtil to the private preferences, replaces its shared audio pool with a
 * new one on the application context, then starts the first game screen through PopUtil.
 */
package syrevia.syrevia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import syrevia.syrevia.Activitys.Game1Activity;
import syrevia.syrevia.util.MAudioPool;
import syrevia.syrevia.util.PopUtil;

public class BalloonPopActivity extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    PopUtil.getInstance().init(getSharedPreferences(PopUtil.PREFERENCE, Context.MODE_PRIVATE));
	    PopUtil.getInstance().mAudio = new MAudioPool(getApplicationContext());
	    PopUtil.getInstance().startActivity(this, Game1Activity.class,true);
	}
}
