/*
 * Callback receiving the LocalDate once a date is set.
 */
package me.id.mobile.helper.ui;

import org.threeten.bp.LocalDate;

public interface OnLocalDateSetListener {
  void onDateSet(LocalDate date);
}
