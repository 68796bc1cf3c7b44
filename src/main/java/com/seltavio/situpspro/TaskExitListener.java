/*
 * Exit handler on the task screen. It reads the level pair from the latest which-3 record and
 * looks up the last rep count in that level's ExerciseData.repTable row. It then saves a new
 * which-3 record for today with the same levels and moves to ExitActivity.
 */
package com.seltavio.situpspro;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import java.util.Date;

final class TaskExitListener implements View.OnClickListener
{
  /**
   * @param taskActivity
   */
  TaskExitListener(TaskActivity taskActivity)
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
    // Columns 4 and 5 of the cursor hold the current and selected levels. The cursor must already
    // point at a row.
    activity.currentLevel = cursor.getInt(4);
    activity.selectedLevel = cursor.getInt(5);
    cursor.close();
    // The row index is (currentLevel / 3 % 6) * 9 + currentLevel % 3 + selectedLevel * 3. For
    // example, level 7 with selected level 1 gives 18 + 1 + 3 = 22, and rowTotal is the last entry
    // of that row.
    activity.rowTotal = ExerciseData.repTable[(activity.currentLevel / 3 % 6) * 9 + activity.currentLevel % 3 + activity.selectedLevel * 3][ExerciseData.repTable[(activity.currentLevel / 3 % 6) * 9 + activity.currentLevel % 3 + activity.selectedLevel * 3].length - 1];
    activity.database.insertRecord(date.getYear() + 1900,
                        date.getMonth() + 1,
                        date.getDate(),
                        activity.currentLevel,
                        activity.selectedLevel,
                        activity.rowTotal,
                        3);
            Intent intent = new Intent(activity, ExitActivity.class);
            activity.database.close();
            activity.finish();
            activity.startActivity(intent);
  }
  final TaskActivity activity;


}
