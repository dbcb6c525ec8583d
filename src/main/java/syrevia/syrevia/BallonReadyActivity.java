/*
 * Base for the pre-game screens: after the shared setup it lets the subclass build its layout,
 * then wires the home button to finish and the ready button to the subclass onReady.
 */
package syrevia.syrevia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public abstract class BallonReadyActivity extends BallonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initLayout();
		ImageButton btnReady = findViewById(R.id.bt_ready);
	    ImageButton btnHome = findViewById(R.id.bt_home);
	    
		btnHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();

			}
		});
		
	    btnReady.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onReady();
		}
		});
	}

	public abstract void initLayout();
	public abstract void onReady();
}
