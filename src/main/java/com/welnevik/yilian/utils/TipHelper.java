/*
 * Gives vibration and sound alerts for an Android activity according to the ringer mode. The
 * constructor fills static fields that the static methods share, so an instance must exist before
 * any static call.
 */
package com.welnevik.yilian.utils;

import android.app.Activity;
import android.app.Service;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.welnevik.yilian.R;

/**
 * 完成一些哔哔哔的效果、震震震的效果。
 */
public class TipHelper {
	/**
	 * These fields are static, so each new instance replaces the context, player and vibrator for
	 * all callers.
	 */
	static Activity myContext=null;
	static MediaPlayer mediaPlayer=null;
	static Vibrator vibrator=null;
	public TipHelper(Activity myContext) {
		this.myContext=myContext;
		vibrator=(Vibrator) this.myContext.getSystemService(Service.VIBRATOR_SERVICE);
		mediaPlayer=new MediaPlayer();
		this.myContext.setVolumeControlStream(AudioManager.STREAM_MUSIC);//音频流的类型
	}
	/**
	 * 按手机的铃音设置自动执行响声。
	 */
	public void playBeepSoundAndVibrate() {
		AudioManager  audioManager=(AudioManager) myContext.getSystemService(myContext.AUDIO_SERVICE);
		// In normal mode the phone vibrates for 3000 ms and the sound helper runs; in vibrate mode
		// it only vibrates; in silent mode nothing happens.
		if( audioManager.getRingerMode()== AudioManager.RINGER_MODE_NORMAL){
			Vibrate(3000); 
			playvoid();
		}
		if(audioManager.getRingerMode()== AudioManager.RINGER_MODE_VIBRATE){
			Vibrate(3000); 
		}
	}
	/**
	 * 震动
	 * @param milliseconds 震动的时间
	 */
	public static void Vibrate(long milliseconds) { 
		vibrator.vibrate(milliseconds);
	}
	/**
	 * 给定一个震动时间的数组。然后来震动。
	 * @param pattern
	 * @param isRepeat
	 */
	public static void Vibrate(long[] pattern, boolean isRepeat) { 
		// A repeat index of 1 loops from the pattern's second entry, and -1 runs the pattern once.
		vibrator.vibrate(pattern, isRepeat ? 1 : -1 );
	}  
	/**
	 * 关闭震动并释放播放器
	 */
	public void destroy(){
		vibrator.cancel();
		mediaPlayer.stop();
		mediaPlayer.release();
	}

	/**
	 * 播放音频。
	 */
	public static void  playvoid(){
		try {
			AudioManager  audioManager=(AudioManager) myContext.getSystemService(myContext.AUDIO_SERVICE);
			// The mode is checked here as well because this public method can be called directly.
			if( audioManager.getRingerMode()== AudioManager.RINGER_MODE_NORMAL){
				// reset returns the reused player to idle, so setDataSource is accepted on later
				// calls.
				mediaPlayer.reset();// 默认初始状态
				mediaPlayer.setLooping(false);// 非循环播放
				Uri url = Uri.parse("android.resource://"+ myContext.getPackageName() + "/"+ R.raw.simplebeeps);// 应用内提示音文件
				mediaPlayer.setDataSource(myContext, url);// 设置数据源
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 音乐流
				mediaPlayer.prepare();// 准备          
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { 
					@Override
					public void onPrepared(MediaPlayer player) {
						mediaPlayer.start();// 开始
					}
				});
			}
		} catch (Exception e) { 
			
		}
	}
}
