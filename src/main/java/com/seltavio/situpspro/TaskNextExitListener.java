/*
 * Task-screen handler with the same flow as TaskNextCongratsListener. It reads the levels from the
 * latest which-3 record, looks up the last rep count of the matching repTable row, stores a new
 * which-3 record for today, and then opens ExitActivity or, from level 17 on,
 * CongratulationsActivity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import java.util.Date;

final class TaskNextExitListener implements View.OnClickListener
{
  /**
   * @param taskActivity
   */
  TaskNextExitListener(TaskActivity taskActivity)
  {
    activity = taskActivity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v)
  {
    Date date = new Date();
    Cursor cursor = activity.database.queryLastWhich3Record();
    // Column 4 is the current level and column 5 is the selected level. The cursor must already be
    // on a row.
    activity.currentLevel = cursor.getInt(4);
    activity.selectedLevel = cursor.getInt(5);
    cursor.close();
    // For example, level 4 with selected level 0 gives (1 % 6) * 9 + 1 + 0 = 10, and rowTotal
    // takes the last entry of row 10.
    activity.rowTotal = ExerciseData.repTable[(activity.currentLevel / 3 % 6) * 9 + activity.currentLevel % 3 + activity.selectedLevel * 3][ExerciseData.repTable[(activity.currentLevel / 3 % 6) * 9 + activity.currentLevel % 3 + activity.selectedLevel * 3].length - 1];
    // Level 16 saves 17 and exits. Level 17 saves 17 again and goes to the congratulations screen.
    if (activity.currentLevel < 17)
    {
      // Both branches store the same date, selected level and rowTotal. Only the saved level and
      // the next screen differ.
      activity.database.insertRecord(date.getYear() + 1900,
                          date.getMonth() + 1,
                          date.getDate(),
                          activity.currentLevel + 1,
                          activity.selectedLevel,
                          activity.rowTotal,
                          3);
      Intent intent = new Intent(activity, ExitActivity.class);
      activity.database.close();
      activity.finish();
      activity.startActivity(intent);
    } else
    {
      activity.database.insertRecord(date.getYear() + 1900,
                          date.getMonth() + 1,
                          date.getDate(),
                          activity.currentLevel,
                          activity.selectedLevel,
                          activity.rowTotal,
                          3);
      Intent intent = new Intent(activity, CongratulationsActivity.class);
      activity.database.close();
      activity.finish();
      activity.startActivity(intent);
    }
  }
  final TaskActivity activity;


}
