/*
 * Touch listener that gives the sound button press feedback. On press it shows the pressed image
 * for the current sound state, and on release it shows the image of the opposite state. It returns
 * false so the event is not consumed and a click listener on the same view still receives the
 * click.
 */
package com.seltavio.situpspro;

import android.view.MotionEvent;
import android.view.View;

/*
    按下和抬起时根据声音状态切换声音按钮的背景
*/
final class SoundButtonTouchListener implements View.OnTouchListener
{
    final Now2Activity activity;

    SoundButtonTouchListener(Now2Activity activity)
    {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        // Any other action leaves the background as it is.
        switch (event.getAction())
        {
            // 当触摸和放下的时候，都会根据当前 soundOn 的情况进行背景变幻
            case MotionEvent.ACTION_DOWN:
                if (activity.soundOn)
                {
                    activity.soundButton.setBackgroundResource(R.drawable.button_soundonon);
                }

                else
                {
                    activity.soundButton.setBackgroundResource(R.drawable.button_soundoffon);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (activity.soundOn)
                {
                    activity.soundButton.setBackgroundResource(R.drawable.button_soundoff);
                }

                else
                {
                    activity.soundButton.setBackgroundResource(R.drawable.button_soundon);
                }
                break;

            default:
                break;
        }
        return false;
    }
}
