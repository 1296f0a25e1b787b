/*
 * Finds the spinner in a LoadingProgressDialog's layout by id and stores it in progressView.
 * unbind clears that field and rejects a second call.
 */
package me.id.mobile.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.runly.circularprogressview.ProgressView;

import me.id.mobile.R;

public class LoadingProgressDialog_ViewBinding<T extends LoadingProgressDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingProgressDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressView = null;

    this.target = null;
  }
}
