/*
 * Handles taps on OptionsActivity's list by position. Positions 1 and 2 close the activity's
 * database, finish it and open WidgetSubActivity or ReminderSettings. Positions 3 and 4 copy the
 * database file to or from its backup and mirror the record preferences the same way. Position 5
 * shows the clear dialog and 6 opens a language chooser; 8, 9 and 10 go to the activity's more,
 * Facebook page and feedback actions. Positions 0 and 7, and any other value, do nothing.
 */
package com.seltavio.situpspro;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import com.seltavio.situpspro.utils.SettingsPrefs;

final class OptionsItemClickListener implements AdapterView.OnItemClickListener
{
    final OptionsActivity activity;

    OptionsItemClickListener(OptionsActivity activity)
    {
        this.activity = activity;
    }

    // 根据点击的列表项执行对应操作
    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        if (position == 1)
        {
            Intent intent = new Intent(this.activity, WidgetSubActivity.class);
            // The database is closed before finish and before the next activity starts; position 2
            // uses the same order.
            this.activity.database.close();
            this.activity.finish();
            this.activity.startActivity(intent);
        }

        else if (position == 2)
        {
            Intent intent = new Intent(this.activity, ReminderSettings.class);
            this.activity.database.close();
            this.activity.finish();
            this.activity.startActivity(intent);
        }

        else if (position == 3)
        {
            if (SoundHelper.hasExternalStorage())
            {
                // The summary toast shows only when there is external storage. The backup below is
                // written either way.
                this.activity.backup.locateFiles();
                String result = this.activity.backup.copyDatabase(this.activity.backup.databaseFile, this.activity.backup.backupFile, true);
                Toast.makeText(this.activity, result, Toast.LENGTH_SHORT).show();
            }
            // The record and today-record preferences are copied to their backup keys, alongside
            // the file backup.
            SettingsPrefs.setRecordBackUp(this.activity, SettingsPrefs.getRecord(this.activity));
            SettingsPrefs.setTodayRecordBackUp(this.activity, SettingsPrefs.getTodayRecord(this.activity));
        }

        else if (position == 4)
        {
            if (SoundHelper.hasExternalStorage())
            {
                this.activity.backup.locateFiles();
                // Compared with position 3, the two files are swapped and the flag is false.
                String result = this.activity.backup.copyDatabase(this.activity.backup.backupFile, this.activity.backup.databaseFile, false);
                Toast.makeText(this.activity, result, Toast.LENGTH_SHORT).show();
            }
            // Restore makes the reverse copies: the backup keys overwrite the live record
            // preferences.
            SettingsPrefs.setRecord(this.activity, SettingsPrefs.getRecordBackUp(this.activity));
            SettingsPrefs.setTodayRecord(this.activity, SettingsPrefs.getTodayRecordBackUp(this.activity));
        }

        else if (position == 5)
        {
            this.activity.showClearDialog();
        }

        else if (position == 6)
        {
            Resources resources = this.activity.getResources();
            // The chooser preselects the stored language index. Picking an item is handled by
            // RestartDialogListener, which is built with this listener.
            new AlertDialog.Builder(this.activity).setTitle(R.string.page02languagesub).setSingleChoiceItems(resources.getStringArray(R.array.languages), SettingsPrefs.getLanguage(this.activity), new RestartDialogListener(this)).show();
        }

        else if (position == 8)
        {
            OptionsActivity.openMore(this.activity);
        }

        else if (position != 9)
        {
            // Every position other than 9 that reaches here is ignored unless it is 10, which
            // sends feedback through the activity's share helper.
            if (position == 10)
            {
                this.activity.share.sendFeedback();
            }
        }
        else
        {
            // Position 9 opens the Facebook page through the activity's share helper.
            this.activity.share.openFacebookPage();
        }
    }
}
