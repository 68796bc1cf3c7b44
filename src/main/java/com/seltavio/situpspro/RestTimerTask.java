/*
 * One tick of the rest countdown, run through the rest screen's handler. It lowers restSeconds by
 * one, plays the whistle clip when zero is reached with sound on, and shows the new value.
 */
package com.seltavio.situpspro;

import com.seltavio.situpspro.utils.SettingsPrefs;

final class RestTimerTask implements Runnable
{
  /**
   * @param restActivity
   */
  RestTimerTask(RestActivity restActivity)
  {
    activity = restActivity;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run()
  {
    if (activity.restSeconds > 0)
      activity.restSeconds--;
    activity.soundOn = SettingsPrefs.isSound(activity);
    if (activity.soundOn && activity.restSeconds == 0)
      SoundPlayer.getInstance(activity.getApplicationContext()).playSound(14);
    activity.timeView.setText(String.valueOf(activity.restSeconds));
    // tickRunnable is reposted only while time remains. For example, from 3 the screen shows 2, 1
    // and 0, and then posting stops.
    if (activity.restSeconds > 0)
      activity.handler.postDelayed(activity.tickRunnable, 1000L);
  }
  final RestActivity activity;
}
