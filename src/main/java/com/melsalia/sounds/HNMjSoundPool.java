package com.melsalia.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melsalia.utils.TLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Wraps a SoundPool keyed by the HNMjSound ids; loadedIds maps each id to the handle
 * SoundPool.load returned.
 */
public class HNMjSoundPool {

	private SoundPool soundPool;
	private HashMap loadedIds = new HashMap();
	private Context context;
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
		this.soundPool = null;
	}

	public void initSounds(Context context) {
		this.context = context.getApplicationContext();
		// At most 10 simultaneous streams, on stream type 3 (STREAM_MUSIC).
		this.soundPool = new SoundPool(10, 3, 0);
		AudioManager mgr = (AudioManager) context.getSystemService("audio");
		this.streamVolume = mgr.getStreamVolume(3);
	}

	public void loadSfx(int resSoundId, int assignedId) {
		this.loadedIds.put(assignedId, this.soundPool.load(this.context, resSoundId, assignedId));
	}

	public void loadSfxs(Map sfxs) {
		// One try wraps the whole loop, so an exception stops the remaining entries; sounds
		// already loaded are kept.
		try {
			for (Integer key : (Set<Integer>) sfxs.keySet()) {
				int soundId = key;
				int resSoundId = (Integer) sfxs.get(soundId);
				int loadedId = this.soundPool.load(this.context, resSoundId, 1);
				// A failed load is not stored, so play later skips that id.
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
			AudioManager mgr = (AudioManager) this.context.getSystemService("audio");
			// Volume is re-read on every call so system volume changes apply; play(int, int) uses
			// the last value read here.
			this.streamVolume = mgr.getStreamVolume(3);
			TLog.e("sound", "play:" + soundId + "," + (Integer) this.loadedIds.get(Integer.valueOf(soundId)));
			this.soundPool.play(((Integer) this.loadedIds.get(Integer.valueOf(soundId))).intValue(), this.streamVolume, this.streamVolume, 1, 0, 1.0F);
		}
	}

	public void play(int soundId, int loop) {
		if ((this.soundPool != null) && (this.loadedIds.containsKey(soundId))) {
			this.soundPool.play(((Integer) this.loadedIds.get(Integer.valueOf(soundId))).intValue(), this.streamVolume, this.streamVolume, 1, loop, 1.0F);
		}
	}
}
