/*
 * Callback receiving the LocalTime once a time is set.
 */
package me.id.mobile.helper.ui;

import org.threeten.bp.LocalTime;

public interface OnLocalTimeSetListener {
  void onTimeSet(LocalTime time);
}
