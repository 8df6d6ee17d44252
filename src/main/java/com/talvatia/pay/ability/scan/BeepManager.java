package com.talvatia.pay.ability.scan;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.io.Closeable;

/**
 * Beep and vibration after a successful scan. The beep is skipped while the phone is in silent or
 * vibrate mode; updatePrefs reads that mode again (call it in onResume).
 */
public class BeepManager implements Closeable {

    private static final int BEEP_DURATION_MS = 150;
    private static final long VIBRATE_DURATION_MS = 200L;

    private final Context context;
    private ToneGenerator toneGenerator;
    private boolean playBeep = true;
    private boolean vibrate = false;
    private boolean ringerAllowsBeep = true;

    public BeepManager(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
        updatePrefs();
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Reads the ringer mode again: the beep only sounds in normal mode.
     */
    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        ringerAllowsBeep = audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep && ringerAllowsBeep) {
            try {
                if (toneGenerator == null) {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
            } catch (RuntimeException e) {
                // no audio output available; the scan result is still delivered
                toneGenerator = null;
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(VIBRATE_DURATION_MS);
                    }
                } catch (SecurityException e) {
                    // without the VIBRATE permission only the beep is given
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
