package syrevia.syrevia;

import android.os.Handler;
import android.os.Message;

import syrevia.syrevia.util.SplEngineThread;

public abstract class BallonSplActivity extends BallonActivity {
	public SplEngineThread splEngine = null;
	public final static float SPL_THRESHOLD=185.0f;
	public static int activeDelay = 200; // sound click interval millisecond
	boolean bActive = false;
	long iActiveMills = 0;
	public boolean bCountUp = true;
	public long startTime = 0;		
	public long time = 0;
	
	abstract public void initLayout();
	abstract public void onSplValue(double val);
	abstract public void onSplActivate();//When voice power passed line
	abstract public void onSplDeactivate();
	public Handler mHandle = new Handler() {
    	    @Override
    	    public void handleMessage(Message msg) {
    	        // MSG_SPL carries a Double sound level. The handler is created with the
    	        // activity, so callbacks run on its thread.
    	        switch (msg.what) {
    	            case SplEngineThread.MSG_SPL:
    	            	time = System.currentTimeMillis() - startTime;
    	                double db = (Double)msg.obj;
    	                onSplValue(db);
    	                // The first loud sample only marks a start. Activation fires once the
    	                // level has stayed above the threshold for more than activeDelay ms, then
    	                // at most once per activeDelay. Any quiet sample resets this.
    	                if(db > SPL_THRESHOLD){
    	                	if(bActive){
    	                		if(time - iActiveMills>activeDelay){
    	                			onSplActivate();
    	                			iActiveMills = time;
    	                		}
    	                	}
    	                	else{
    	                		iActiveMills = time;
    	                	}
    	            		bActive = true;
    	                }else{
    	                	bActive = false;
    	                	onSplDeactivate();
    	                }
    	                
    	                break;
    	        }
    	    }
	    };

    @Override
    protected void onResume() {
        // The clock and the held-level mark restart on every resume, and each resume starts a new
        // engine that onPause stops.
        startTime = System.currentTimeMillis();
        bActive = false;
        
        splEngine = new SplEngineThread(mHandle);
        splEngine.startThread();
        
        super.onResume();
    }
    @Override
    protected void onPause() {
    	splEngine.stopThread();
        super.onPause();
    }
}
