/*
 * Displays the main layout and attaches no click handlers of its own.
 */
package syrevia.syrevia.Activitys;

import android.os.Bundle;

import syrevia.syrevia.BallonActivity;
import syrevia.syrevia.R;

public class NewRecordActivity extends BallonActivity{
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
	}
}
