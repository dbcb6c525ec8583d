/*
 * Preloads short sounds into one SoundPool with up to 4 streams at once, mapping each resource id
 * to the sound id that SoundPool.load returns.
 */
package syrevia.syrevia.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class MSoundPool {
	private Context mContext;
	
	private HashMap<Integer, Integer> mSoundPoolMap; // SoundPool 클래스를 이용
	public SoundPool soundPool;
	
	public MSoundPool(Context context){
		this.mContext = context;
		this.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	    this.mSoundPoolMap = new HashMap<Integer, Integer>();
	}
	
	public void load(int resId){
		mSoundPoolMap.put(resId, this.soundPool.load(mContext, resId, 1));
	}
	
	public void play(int resId){
		// Full volume on both sides and priority 1; a loop count of 0 plays once, while loop
		// passes -1 to repeat until stopped.
		soundPool.play( mSoundPoolMap.get(resId), 1, 1, 1, 0, 1.0f );
	}
	
	public void loop(int resId){
		soundPool.play( mSoundPoolMap.get(resId), 1, 1, 1, -1, 1.0f );
	}
	
}
