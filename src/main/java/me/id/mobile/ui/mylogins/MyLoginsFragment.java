/*
 * Lists the user's login connections as cards, with a header, an empty-state view and an add
 * action. On each resume it reads the user from the database, and after a successful add-login
 * screen it reloads the user from the service. Each result replaces the stored connections and the
 * adapter items, sets whether the empty view is visible and turns the options menu on or off.
 * Tapping a card opens the login details screen, and the add action passes the current connections
 * to the add screen.
 */
package me.id.mobile.ui.mylogins;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.controller.UserController;
import me.id.mobile.model.LoginNetworkType;
import me.id.mobile.model.User;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.Henson;
import me.id.mobile.ui.common.ActivityRequest;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.customview.CommonAddEntityEmptyView;
import me.id.mobile.ui.customview.CommonHeaderView;
import me.id.mobile.ui.dashboard.CardContent;
import me.id.mobile.ui.dashboard.CardsAdapter;

import rx.Single;

@FragmentWithArgs
public class MyLoginsFragment extends BaseFragment {

	@BindView(R.id.emptyView)
	CommonAddEntityEmptyView emptyView;

	@BindView(R.id.header)
	CommonHeaderView header;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@Inject
	UserController userController;

	private CardsAdapter<Connection> adapter;
	/**
	 * Holds the last connections that fetchUser loaded. It stays null until the first load
	 * succeeds, and it is passed as it is to the add-login screen.
	 */
	private List<Connection> connections;

	@Override
	@LayoutRes
	protected int getLayoutResId() {
		return R.layout.fragment_id_or_login_details;
	}

	@Override
	@Nullable
	protected AnalyticEvent getScreenAnalyticsEvent() {
		return AnalyticEvent.MY_LOGINS_LIST;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupOptions();
		setupHeader();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Clears the items the superclass or the host added, so the menu holds only the items from
		// R.menu.add.
		menu.clear();
		inflater.inflate(R.menu.add, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;

		switch (item.getItemId()) {
			case R.id.add: {
				goToAddLogin();
				result = true;
				break;
			}
			default: {
				result = super.onOptionsItemSelected(item);
				break;
			}
		}

		return result;
	}

	final void goToAddLogin() {
		Intent intent = Henson.with(getContext()).gotoAddLoginsActivity()
				.userConnections(connections)
				.build();
		startActivityForResult(intent, ActivityRequest.ADD_LOGIN);
	}

	private void setupHeader() {
		header.setImage(getDrawable(R.drawable.cards));
		header.setText(R.string.help_header_my_logins_description);
		header.setMarginBottom(getResources().getDimension(R.dimen.common_header_cards_margin_bottom));
	}

	private void setupOptions() {
		// The empty view's add option goes down the same path as the add menu item.
		emptyView.setOnAddOptionTapped(this::goToAddLogin);
		emptyView.setText(R.string.to_add_ids);

		adapter = new CardsAdapter<>();
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(llm);

		// Each card carries its connection, and that connection is passed to the details screen.
		adapter.setOnMyDetailsClicked(cardContent -> {
			Intent intent = Henson.with(getContext()).gotoMyLoginsDetailsActivity()
					.connection(cardContent.getItem())
					.build();
			startActivity(intent);
		});
	}

	@NonNull
	private List<CardContent<Connection>> getCardContentFromConnections(@Nullable List<Connection> connections) {
		// A null list becomes an empty list. The Optional streams zero or one list, flatMap
		// expands that list into its connections, and each connection is mapped to a card.
		return Optional.ofNullable(connections)
				.stream()
				.flatMap(Stream::of)
				.map(CardContent::fromConnection)
				.collect(Collectors.toList());
	}

	@Override
	public void onActivityResult(@NonNull ActivityRequest request, @NonNull ActivityResult result, Intent data) {
		// Only an OK result for ADD_LOGIN triggers a reload; every other result, including a
		// cancelled add, goes to the superclass.
		if (result != ActivityResult.OK) {
			super.onActivityResult(request, result, data);
		} else {
			switch (request) {
				case ADD_LOGIN: {
					// After a login is added, the user is reloaded from the service instead of the
					// local database.
					fetchUser(true);
					break;
				}
				default: {
					super.onActivityResult(request, result, data);
					break;
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// On resume only the database copy is read; the service is called only after a successful
		// add.
		fetchUser(false);
	}

	private void fetchUser(boolean fetchFromService) {
		Single<User> userSingle = fetchFromService ? userController.getUserFromService()
				: userController.getUserFromDatabase();
		userSingle
				.map(User::getConnections)
				.compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forSingle())
				.subscribe(new GeneralSingleSubscriber<List<Connection>>() {
					@Override
					public void onSuccess(List<Connection> connections) {
						super.onSuccess(connections);
						MyLoginsFragment.this.connections = connections;
						// The add item stays in the menu unless there is one connection for each
						// LoginNetworkType value. For example, with three types and two
						// connections the menu is shown, and with three connections it is hidden.
						// A null list also keeps the menu shown.
						setHasOptionsMenu(connections == null
								|| LoginNetworkType.values().length != connections.size());

						List<CardContent<Connection>> items = getCardContentFromConnections(connections);
						adapter.setItems(items);
						// An empty or null list shows the empty view; otherwise the empty view is
						// hidden.
						emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
					}
				});
	}
}
