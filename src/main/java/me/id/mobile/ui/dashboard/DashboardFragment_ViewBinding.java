/*
 * Connects a DashboardFragment to its inflated layout. After the base binding runs, the
 * constructor looks up the toolbar, app bar, refresh layout and every section header, recycler
 * view and empty view by id, and stores them in the fragment's fields. It then attaches debounced
 * click listeners to the profile options icon and the two view-more links. unbind reverses this,
 * clearing each field and detaching each listener so the layout no longer references the fragment.
 */
package me.id.mobile.ui.dashboard;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;
import me.id.mobile.ui.common.RecyclerViewEmptySupport;
import me.id.mobile.ui.customview.CommonAddEntityEmptyView;

public class DashboardFragment_ViewBinding<T extends DashboardFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131755207;

  private View view2131755217;

  private View view2131755220;

  @UiThread
  public DashboardFragment_ViewBinding(final T target, View source) {
    // The base binding runs first, so the fields it owns are bound before the dashboard's own
    // lookups.
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. A layout change that drops or retypes any of these views therefore fails at
    // bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myLoginsRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_logins_recycler_view, "field 'myLoginsRecyclerView'", RecyclerViewEmptySupport.class);
    // The profile options view is both a field and a click target, so it is found once as a plain
    // View for the listener and cast separately for the ImageView field.
    view = Utils.findRequiredView(source, R.id.profile_options, "field 'profileOptions' and method 'onProfileOptionTapped'");
    target.profileOptions = Utils.castView(view, R.id.profile_options, "field 'profileOptions'", ImageView.class);
    view2131755207 = view;
    // Butterknife's debouncing listener drops further taps on any debounced view until the main
    // thread has handled the current one, so a fast double tap calls onProfileOptionTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileOptionTapped();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.myLoginsHeader = Utils.findRequiredViewAsType(source, R.id.my_logins_header, "field 'myLoginsHeader'", DashboardSectionHeaderView.class);
    target.myIdsHeader = Utils.findRequiredViewAsType(source, R.id.my_ids_header, "field 'myIdsHeader'", DashboardSectionHeaderView.class);
    target.myIdsRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_ids_recycler_view, "field 'myIdsRecyclerView'", RecyclerView.class);
    target.recentActivityHeader = Utils.findRequiredViewAsType(source, R.id.recent_activity_header, "field 'recentActivityHeader'", DashboardSectionHeaderView.class);
    target.cashBackHeader = Utils.findRequiredViewAsType(source, R.id.cash_back_header, "field 'cashBackHeader'", DashboardSectionHeaderView.class);
    target.cashBackTextView = Utils.findRequiredViewAsType(source, R.id.cash_back_text, "field 'cashBackTextView'", TextView.class);
    target.activitiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.activities_recycler_view, "field 'activitiesRecyclerView'", RecyclerView.class);
    target.myLoginsEmptyView = Utils.findRequiredViewAsType(source, R.id.my_logins_empty_view, "field 'myLoginsEmptyView'", CommonAddEntityEmptyView.class);
    target.myIdsEmptyView = Utils.findRequiredViewAsType(source, R.id.my_ids_empty_view, "field 'myIdsEmptyView'", CommonAddEntityEmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activities_view_more, "method 'onActivitiesViewMoreTapped'");
    view2131755217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivitiesViewMoreTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_back_view_more, "method 'onCashBackViewMoreTapped'");
    view2131755220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashBackViewMoreTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the fields can still be cleared even if the
    // base unbind drops its reference.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.myLoginsRecyclerView = null;
    target.profileOptions = null;
    target.appBarLayout = null;
    target.myLoginsHeader = null;
    target.myIdsHeader = null;
    target.myIdsRecyclerView = null;
    target.recentActivityHeader = null;
    target.cashBackHeader = null;
    target.cashBackTextView = null;
    target.activitiesRecyclerView = null;
    target.myLoginsEmptyView = null;
    target.myIdsEmptyView = null;
    target.swipeRefreshLayout = null;

    // Each listener captures the fragment, so it is removed as well; otherwise the view would keep
    // the fragment reachable.
    view2131755207.setOnClickListener(null);
    view2131755207 = null;
    view2131755217.setOnClickListener(null);
    view2131755217 = null;
    view2131755220.setOnClickListener(null);
    view2131755220 = null;
  }
}
