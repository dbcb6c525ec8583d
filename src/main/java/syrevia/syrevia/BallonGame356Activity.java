package syrevia.syrevia;

import android.util.Log;

public abstract class BallonGame356Activity extends BallonGameActivity {
	public int iAmountObj = -1;
	@Override
	public void onResetGame() {
		timeView.setText("0:00");
	}

	@Override
	public void splUpdate(double val) {
		timeView.setText(parseTime(time));
	}

	@Override
	public void onSplActivate() {
		if(!bGameEnd){
			// The game ends on the iAmountObj-th activation (the 8th if iAmountObj is 8); the score
			// is the elapsed whole seconds.
			if(++ballonState > iAmountObj-1){
				score = (int)time/1000;
				endGame();
			}
			Log.w("msg","test "+ballonState);
		}
	}
}
