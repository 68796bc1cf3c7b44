/*
 * Feeds the options list with eleven fixed rows: two section headers, at positions 0 and 7, and
 * nine item rows, each with a title and subtitle from string resources. Each row's view comes from
 * OptionsActivity's static createHeaderView or createItemView. isEnabled keeps the two headers
 * from being selected, so only item rows take clicks.
 */
package com.seltavio.situpspro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class OptionsAdapter extends BaseAdapter

{
  /**
   * @param optionsActivity
   */
  public OptionsAdapter(OptionsActivity optionsActivity)
  {
    activity = optionsActivity;
  }

  /**
   * Returning false makes the list ask isEnabled for each position instead of treating every row
   * as clickable.
   */
  @Override
  public boolean areAllItemsEnabled()
  {
    return false;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getCount()
   */
  @Override
  public int getCount()
  {
    // Fixed at 11 rows, positions 0 to 10, matching the branches of getView. Adding a row needs
    // matching changes here, in getView and possibly in isEnabled.
    return 11;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getItem(int)
   */
  @Override
  public Object getItem(int position)
  {
    // The position itself stands for the item, with no backing data list. For example, getItem(3)
    // returns Integer 3.
    return position;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getItemId(int)
   */
  @Override
  public long getItemId(int position)
  {
    // Ids equal positions, so click handling can branch on either one.
    return position;
  }

  /* (non-Javadoc)
   * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // convertView is never reused, so each call builds a fresh view. A position outside 0 to 10
    // reaches the last branch and returns this null.
    View view = null;
    // Header rows sit at 0 for the first section and 7 for the second. All other positions are
    // item rows with a subtitle.
    if (position == 0)
      return OptionsActivity.createHeaderView(activity,
                    activity.getString(R.string.page02title1));

    else if (position == 1)
      return OptionsActivity.createItemView(activity,
                                                     activity.getString(R.string.page02widget),
                                                     activity.getString(R.string.page02widgetsub));
    else if (position == 2)
      return OptionsActivity.createItemView(activity,
                                                     activity.getString(R.string.page02alarm),
                                                     activity.getString(R.string.page02alarmsub));
    else if (position == 3)
      return OptionsActivity.createItemView(activity,
                                                     activity.getString(R.string.page02backup),
                                                     activity.getString(R.string.page02backupsub));
    else if (position == 4)
      return OptionsActivity.createItemView(activity,
                                                     activity.getString(R.string.page02restore),
                                                     activity.getString(R.string.page02restoresub));
    else if (position == 5)
      return OptionsActivity.createItemView(activity,
                                                     activity.getString(R.string.page02clear),
                                                     activity.getString(R.string.page02clearsub));
    else if (position == 6)
      return OptionsActivity.createItemView(activity,
                                                      activity.getString(R.string.page02language),
                                                      activity.getString(R.string.page02languagesub));
    else if (position == 7)
      return OptionsActivity.createHeaderView(activity,
                                                    activity.getString(R.string.page02title2));

    else if (position == 8)
      return OptionsActivity.createItemView(activity,
                                                     activity.getString(R.string.page02more),
                                                     activity.getString(R.string.page02moresub));
    else if (position == 9)
      return OptionsActivity.createItemView(activity,
                                                      activity.getString(R.string.page02facebook),
                                                      activity.getString(R.string.page02facebooksub));
    else if (position == 10)
      return OptionsActivity.createItemView(activity,
                                                      activity.getString(R.string.page02feedback),
                                                      activity.getString(R.string.page02feedbacksub));
    else
      return view;

  }

  /* (non-Javadoc)
   * @see android.widget.BaseAdapter#isEnabled(int)
   */
  @Override
  public boolean isEnabled(int position)
  {
    // Positions 0 and 7 are the header rows. Returning false keeps them from being clicked or
    // selected.
    if (position == 0 || position == 7)
      return false;
    else
      return true;
  }

  final OptionsActivity activity;
}
