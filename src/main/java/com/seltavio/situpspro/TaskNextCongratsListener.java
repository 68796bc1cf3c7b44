/*
 * Reads the current and selected levels from the latest which-3 record, takes the last entry of
 * the matching repTable row, and saves a new which-3 record for today. Below level 17 the saved
 * level goes up by one and ExitActivity opens. At 17 or above the level is kept and
 * CongratulationsActivity opens.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import java.util.Date;

/**
 * Task view - records the finished level and goes on to the exit or congratulations view
 */
final class TaskNextCongratsListener implements View.OnClickListener
{
  final TaskActivity activity;

  TaskNextCongratsListener(TaskActivity taskActivity)
  {
    activity = taskActivity;
  }

  @Override
  public void onClick(View v)
  {
    final Date date = new Date();
    final Cursor cursor = activity.database.queryLastWhich3Record();
    activity.currentLevel = cursor.getInt(4);
    activity.selectedLevel = cursor.getInt(5);
    cursor.close();
    // Same row formula as the exit handler. For example, level 16 with selected level 2 gives 45 +
    // 1 + 6 = 52.
    activity.rowTotal = ExerciseData.repTable[(activity.currentLevel / 3 % 6) * 9 + activity.currentLevel % 3
        + activity.selectedLevel * 3][ExerciseData.repTable[(activity.currentLevel / 3 % 6) * 9 + activity.currentLevel % 3
        + activity.selectedLevel * 3].length - 1];
    // Levels 0 to 16 advance by one. Level 17 and above are stored unchanged.
    if (activity.currentLevel < 17)
    {
      activity.database.insertRecord(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), activity.currentLevel + 1,
          activity.selectedLevel, activity.rowTotal, 3);
      final Intent intent = new Intent(activity, ExitActivity.class);
      activity.database.close();
      activity.finish();
      activity.startActivity(intent);
    }
    else
    {
      activity.database.insertRecord(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), activity.currentLevel,
          activity.selectedLevel, activity.rowTotal, 3);
      final Intent intent = new Intent(activity, CongratulationsActivity.class);
      activity.database.close();
      activity.finish();
      activity.startActivity(intent);
    }
  }
}
