package syrevia.syrevia.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Process;

/**
 * Reads the microphone in 10-sample blocks and posts a dB value to the handler as MSG_SPL at most
 * once every 50 ms.
 */
public class SplEngineThread extends Thread {

	private static final int FREQUENCY = 8000; // 1초동안 오디오 신호 수신 간격
	private static final int CHANNEL = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
	private static final double P0 = 0.000002; // 기준 음압
	public static final int FRAME_RATE_MILLS = 50; // 소리를 전달해 주는 간격
	private int BUFFSIZE = 10; // 분석에 사용하는 샘플 수
	public static final int MSG_SPL = 1;
	
	public double splValue = 0; // SPL 값
	AudioRecord recordInstance = null;

	private Handler handle; // 핸들러
	private volatile boolean bRunning = false; // 쓰레드 가동중 여부
	
	// 생성시 핸들러를 전달 받기 때문에 UI 접근 가능
	public SplEngineThread(Handler h) {
		this.handle = h;
	}

	@Override
	public void run() {
		int bufferSize = 4096;

		// Any exception ends the thread without sending a message.
		try {
			Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
			bufferSize = AudioRecord.getMinBufferSize(FREQUENCY, CHANNEL,
					ENCODING);
			// A negative error code from getMinBufferSize also falls back to 4096.
			if (bufferSize < 4096)
				bufferSize = 4096;
			recordInstance = new AudioRecord(MediaRecorder.AudioSource.MIC,
					FREQUENCY, CHANNEL, ENCODING, bufferSize);
			// 분석을 위한 버퍼를 생성한다.
			short[] tempBuffer = new short[BUFFSIZE];

			recordInstance.startRecording(); // 오디오 녹음 시작

			bRunning = true; // 측정 루프 시작
			long checkTime = System.currentTimeMillis(); // 마지막으로 값을 전달한 시간
			while (bRunning) {
				
				double rmsValue = 0; // SPL 값
				
				// buffer 를 인자로 넘겨받음, samplerate는 8000이므로 1초에 버퍼 sampleRate 개수가 넘어온다
				recordInstance.read(tempBuffer, 0, BUFFSIZE);
				
				/*
				 * 다 읽은 후, 50ms 가 지났는지 체크한다.
				 */
				if (FRAME_RATE_MILLS < System.currentTimeMillis() - checkTime){
					// Only the block read right after 50 ms have passed is measured; other blocks
					// are read and dropped.
					checkTime = System.currentTimeMillis();
					
					// 20·log10(rms / P0): an rms of 1000 gives 20·log10(5e8) ≈ 174 dB. An all-zero
					// block gives log10(0), negative infinity.
					for (int i = 0; i < BUFFSIZE; i++) {
						// Int product: at most 32768², which fits in an int.
						rmsValue += tempBuffer[i] * tempBuffer[i];
					}
					
					// RMS 값을 dB 단위 SPL 로 변환
					splValue = 20 * Math.log10(Math.sqrt(rmsValue / BUFFSIZE) / P0);
					
					handle.sendMessage(handle.obtainMessage(MSG_SPL, splValue));
				}
			}
			recordInstance.stop(); // clean up
			recordInstance.release();
		} catch (Exception ex) {
			// 녹음 실패 시 측정을 중단한다
			if (recordInstance != null)
				recordInstance.release();
		}
	}

	// 쓰레드 종료
	public void stopThread() {
		try {
			// The caller always blocks at least one second, plus the time run needs to leave its
			// loop.
			sleep(1000);
		} catch (InterruptedException e2) {
			e2.printStackTrace();
		}
		bRunning = false;

		boolean retry = true;
		// Keeps calling join until it returns, ignoring interrupts.
		while (retry) {
			try {
				this.join();
				retry = false;
			} catch (Exception e) {
			}
		}
	}

	public void startThread() {
		bRunning = true;
		this.start();
	}

}
