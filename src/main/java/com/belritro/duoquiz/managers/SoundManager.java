/*
 * Plays four short sound effects through one SoundPool held in static fields. initSounds must run
 * before playback: it builds the pool and maps keys 1 to 4 to the ids that load returns. playSound
 * does nothing while the pool is null or the sound preference is off. cleanup releases the pool
 * and drops the singleton.
 */
package com.belritro.duoquiz.managers;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.belritro.duoquiz.R;
import com.belritro.duoquiz.UserPreferences;

public class SoundManager {
    private static SoundManager _instance;
    private static SoundPool mSoundPool;
    private static SparseIntArray mSoundPoolMap;

    private SoundManager() {

    }

    public static synchronized SoundManager getInstance() {
        if (_instance == null) {
            _instance = new SoundManager();
        }
        return _instance;
    }

    public void initSounds(Context context) {

        // Up to four streams can play at once, on the music stream; the last argument is the
        // sample-rate quality.
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

        mSoundPoolMap = new SparseIntArray(4);
        loadSounds(context);
    }

    public void playRight() {
        playSound(1);
    }

    public void playWrong() {
        playSound(2);
    }

    public void playGameStart() {
        playSound(3);
    }

    public void playGameEnd() {
        playSound(4);
    }

    /**
     * Keys 1 to 4 match the indices used by playRight, playWrong, playGameStart and playGameEnd;
     * each value is the sound id SoundPool returns.
     */
    public void loadSounds(Context context) {
        mSoundPoolMap.put(1, mSoundPool.load(context, R.raw.right, 1));
        mSoundPoolMap.put(2, mSoundPool.load(context, R.raw.wrong, 1));
        mSoundPoolMap.put(3, mSoundPool.load(context, R.raw.game_start, 1));
        mSoundPoolMap.put(4, mSoundPool.load(context, R.raw.game_end, 1));
    }

    /**
     * The null check lets the play methods be called before initSounds or after cleanup without
     * failing.
     */
    public void playSound(int index) {
        if (UserPreferences.PLAY_SOUNDS && mSoundPool != null) {
            mSoundPool.play(mSoundPoolMap.get(index), 1, 1, 1, 0, 1f);
        }
    }

    /**
     * Does nothing if the pool was never built or was already released. Afterwards getInstance
     * returns a new instance, but sounds stay silent until initSounds runs again.
     */
    public void cleanup() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
            mSoundPoolMap.clear();
            _instance = null;
        }

    }

}
