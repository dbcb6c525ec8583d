/*
 * Keeps one MediaPlayer per resource id so clips can be started, looped, paused and resumed by
 * that id; load must come first for an id, as the other calls use the stored player directly.
 */
package syrevia.syrevia.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;

public class MAudioPool {
	private HashMap<Integer, MediaPlayer> mediaPlayerMap = new HashMap<Integer, MediaPlayer>();	
	private Context mContext;
	
	public MAudioPool(Context context){
		this.mContext = context;
	}
	
	public void load(int resId){
		// put returns the player stored before under this id, so reloading an id releases the old
		// one.
		MediaPlayer old = mediaPlayerMap.put(resId, MediaPlayer.create(this.mContext, resId));
		if (old != null)
			old.release();
	}
	
	public void play(int resId){
		MediaPlayer curPlayer = mediaPlayerMap.get(resId);
		curPlayer.setLooping(false);
		if (curPlayer.isPlaying()) {
			curPlayer.seekTo(0);
			curPlayer.start();
		} else {
			curPlayer.start();
		}
	}
	
	public void loop(int resId){
		MediaPlayer curPlayer = mediaPlayerMap.get(resId);
		curPlayer.setLooping(true);
		// An already playing clip is rewound to the start, so calling play or loop twice restarts
		// it.
		if (curPlayer.isPlaying()) {
			curPlayer.seekTo(0);
			curPlayer.start();
		} else {
			curPlayer.start();
		}
	}
	
	public void pause(int resId){
		MediaPlayer curPlayer = mediaPlayerMap.get(resId);
		if (curPlayer.isPlaying()) {
			curPlayer.pause();
		}
	}
	
	public void resume(int resId){
		MediaPlayer curPlayer = mediaPlayerMap.get(resId);
		curPlayer.start();
	}
	
	public void pauseAll(){
		for(MediaPlayer media: mediaPlayerMap.values()){
			if (media.isPlaying()) {
				media.pause();
			}
		}
	}
	
	public void startAll(){
		for(MediaPlayer media: mediaPlayerMap.values()){
			media.start();
		}
	}
}
