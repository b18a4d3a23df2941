/*
 * Wraps an Android SoundPool. initSounds creates the pool and reads the music stream volume.
 * loadSfx and loadSfxs load resources and record each caller-chosen id against the id the pool
 * returns. play looks that id up and plays the sound. initSounds must run before any load, because
 * loading uses the pool and context it sets.
 */
package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Map;

public class HNMjSoundPool {

	private SoundPool soundPool;
	/**
	 * Maps the caller's sound id to the id SoundPool.load returned; play only fires for keys
	 * present here.
	 */
	private HashMap<Integer, Integer> loadedIds = new HashMap<Integer, Integer>();
	private Context context;
	/**
	 * Music stream volume, passed as both the left and right volume; the one-argument play rereads
	 * it, while the looping play uses the last value read.
	 */
	private int streamVolume;

	/**
	 * Afterwards play does nothing because it checks soundPool for null; initSounds must run
	 * again before loading.
	 */
	public void destroy() {
		this.context = null;

		this.soundPool.release();
		this.soundPool = null;

		this.loadedIds.clear();
	}

	public void initSounds(Context context) {
		this.context = context.getApplicationContext();
		// At most 10 simultaneous streams.
		this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Uses assignedId both as the key and as the load priority argument.
	 */
	public void loadSfx(int resSoundId, int assignedId) {
		this.loadedIds.put(assignedId, this.soundPool.load(this.context, resSoundId, assignedId));
	}

	/**
	 * Loads at priority 1. A returned id of 0 or less is logged and left out of loadedIds, so play
	 * ignores that key. An exception stops the loop but keeps the entries already loaded.
	 */
	public void loadSfxs(Map<Integer, Integer> sfxs) {
		try {
			for (Integer key : sfxs.keySet()) {
				int soundId = key;
				int resSoundId = sfxs.get(soundId);
				int loadedId = this.soundPool.load(this.context, resSoundId, 1);
				if (loadedId > 0) {
					this.loadedIds.put(soundId, loadedId);
					TLog.e("sound", "导入成功id=" + soundId);
				} else {
					TLog.e("sound", "导入失败id=" + soundId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void play(int soundId) {
		if ((this.soundPool != null) && (this.loadedIds != null) && (this.loadedIds.containsKey(soundId))) {
			AudioManager mgr = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
			this.streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			TLog.e("sound", "play:" + soundId + "," + this.loadedIds.get(soundId));
			this.soundPool.play(this.loadedIds.get(soundId), this.streamVolume, this.streamVolume, 1, 0, 1.0F);
		}
	}

	public void play(int soundId, int loop) {
		if ((this.soundPool != null) && (this.loadedIds.containsKey(soundId))) {
			this.soundPool.play(this.loadedIds.get(soundId), this.streamVolume, this.streamVolume, 1, loop, 1.0F);
		}
	}
}
