/*
 * Holds one shared instance that stores the player's name and six score slots with their names in
 * SharedPreferences, and starts activities. init must receive the preferences before any get or
 * put, since both use the stored prefs and editor.
 */
package syrevia.syrevia.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

public class PopUtil {
	public static final String PREFERENCE = "AppPrefs"; // 프리퍼런스 이름
	public static final String NAME = "Name";
	/**
	 * SCORE and SCORENAME are index-matched: slot i keeps its score under SCORE[i] and its
	 * holder's name under SCORENAME[i], for i from 0 to 5.
	 */
	public static final String[] SCORE = {"Score1", "Score2", "Score3", "Score4", "Score5", "Score6"};
	public static final String[] SCORENAME = {"ScoreName1", "ScoreName2", "ScoreName3", "ScoreName4", "ScoreName5", "ScoreName6"};
	
	private static PopUtil instance = null; // 싱글턴
	public SharedPreferences prefs; // 프리퍼런스를 불러오고 저장하기 위해서 선언
	public SharedPreferences.Editor prefsEdit; // 프리퍼런스를 불러오고 저장하기 위해서 선언
	public MAudioPool mAudio;

	private PopUtil() { }
	
	public static PopUtil getInstance() {
	    if(instance == null) {
	        instance = new PopUtil();
	    }
	    return instance;
	}
	
	public void init(SharedPreferences prefs){
		this.prefs = prefs;
		this.prefsEdit = prefs.edit();
	}
	
	public void putInt(String name, int value){
		prefsEdit.putInt(name, value);
		prefsEdit.commit();
	}
	
	public void putString(String name, String value){
		prefsEdit.putString(name, value);
		prefsEdit.commit();
	}
	
	public int getInt(String name){
		// A missing key reads as -1, the same value reset writes, so an empty slot and a
		// never-saved one look alike.
		return prefs.getInt(name, -1); 
	}
	
	public String getString(String name){
		return prefs.getString(name, ""); 
	}
	
	public int getScore(int index){
		return getInt(SCORE[index]); 
	}
	
	public String getScoreName(int index){
		return getString(SCORENAME[index]); 
	}
	
	public String getName(){
		return getString(NAME); 
	}
	
	public void startActivity(Activity ctx, Class<?> cls, boolean bFinish){
		if(bFinish)
			ctx.finish();
		ctx.startActivity(new Intent(ctx.getApplicationContext(), cls));
	}

	public void reset() {
		for(int i = 0 ; i < 6; i++){
			// Each put commits on its own, so a reset makes 12 commits.
			putInt(SCORE[i], -1);
			putString(SCORENAME[i], "");
		}
	}
}
