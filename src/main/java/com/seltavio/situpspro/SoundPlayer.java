/*
 * Process-wide holder of one SoundPool with fifteen short clips, loaded once. getInstance builds
 * it on the first call using double-checked locking. Each raw resource goes into its own slot of
 * soundIds, and callers play a clip by that slot index through playSound.
 */
package com.seltavio.situpspro;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer
{

  /**
   * Runs only from getInstance. Slot order is the lookup key: 0 is ten, 1 to 10 are s1 to s10, 11
   * to 13 are beautiful, well and great, and 14 is whistle, which RestTimerTask plays.
   */
  private SoundPlayer(Context context)
  {
    // Fifteen slots, one per clip, so valid playSound indexes run from 0 to 14.
    soundIds = new int[15];
    // Allows up to 15 streams at once on the music stream. Quality 0 is
    // the default.
    soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
    // load returns an id at once and decodes in the background, so a clip played before it has
    // loaded may stay silent.
    soundIds[0] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.ten,
                                 0);
    soundIds[1] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s1,
                                 0);
    soundIds[2] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s2,
                                 0);
    soundIds[3] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s3,
                                 0);
    soundIds[4] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s4,
                                 0);
    soundIds[5] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s5,
                                 0);
    soundIds[6] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s6,
                                 0);
    soundIds[7] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s7,
                                 0);
    soundIds[8] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s8,
                                 0);
    soundIds[9] = soundPool.load(context,
                                 com.seltavio.situpspro.R.raw.s9,
                                 0);
    soundIds[10] = soundPool.load(context,
                                  com.seltavio.situpspro.R.raw.s10,
                                  0);
    soundIds[11] = soundPool.load(context,
                                  com.seltavio.situpspro.R.raw.beautiful,
                                  0);
    soundIds[12] = soundPool.load(context,
                                  com.seltavio.situpspro.R.raw.well,
                                  0);
    soundIds[13] = soundPool.load(context,
                                  com.seltavio.situpspro.R.raw.great,
                                  0);
    soundIds[14] = soundPool.load(context,
                                  com.seltavio.situpspro.R.raw.whistle,
                                  0);
  }

  /**
   * Only the first caller's context is used to load the clips. Contexts passed on later calls are
   * ignored because the instance already exists.
   */
  public static SoundPlayer getInstance(Context context)
  {
    // The outer check skips the lock once the instance is built. The inner check, under the lock,
    // stops two threads that both saw null from building two pools.
    if (instance == null)
      synchronized (SoundPlayer.class)
      {
        if (instance == null)
          instance = new SoundPlayer(context);
      }
    return instance;
  }

  /**
   * index must be between 0 and 14 or the array access throws. Both channels play at full volume,
   * with priority 0, no loop and normal rate.
   */
  public final void playSound(int index)
  {
    soundPool.play(soundIds[index],
                   1.0F,
                   1.0F,
                   0,
                   0,
                   1.0F);
  }

  private static SoundPlayer instance;
  public int soundIds[];
  public SoundPool soundPool;

}
