package app.game;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays the coin sound of the mini-games (the app's raw resource "coins"). The SoundPool is made
 * on first use and released by LzLittleGame.onSdkDestory, which also drops the instance.
 */
public class SoundPlayer {
    public static SoundPlayer instance;
    public SoundPool soundPool;
    private int soundId;
    private boolean loaded;

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    /** Plays at once when loaded; the first call loads the sound and plays it when ready. */
    public void playSound(Context context) {
        if (context == null) {
            return;
        }
        if (soundPool == null) {
            int resId = context.getResources().getIdentifier("coins", "raw", context.getPackageName());
            if (resId == 0) {
                return;
            }
            soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).build()).build();
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    if (status == 0) {
                        loaded = true;
                        pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                    }
                }
            });
            soundId = soundPool.load(context.getApplicationContext(), resId, 1);
            return;
        }
        if (loaded) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
