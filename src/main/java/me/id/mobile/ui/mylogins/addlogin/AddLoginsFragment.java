/*
 * Shows the login networks the user can still add and starts connecting the one tapped. The
 * adapter is filled from the LoginNetworkType values, minus DS_LOGON and minus the types of the
 * connections passed in as the userConnections argument. A tap asks the SDK operations controller
 * to add that connection, and a completed operation closes the activity with an OK result. The
 * header text is set in onViewCreated because the header field is bound together with the layout.
 */
package me.id.mobile.ui.mylogins.addlogin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.controller.IdMeSdkOperationsController;
import me.id.mobile.model.LoginNetworkType;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.common.adapter.AddIdOrLoginAdapter;
import me.id.mobile.ui.customview.CommonHeaderView;

@FragmentWithArgs
public class AddLoginsFragment extends ListBaseFragment<AddIdOrLoginAdapter<LoginNetworkType>> {

    /**
     * Supplied by member injection; it must be set before any tap reaches onAddLoginTapped.
     */
    @Inject IdMeSdkOperationsController idMeSdkOperationsController;

    @Nullable
    @Arg(bundler = ParcelerArgsBundler.class, required = false)
    List<Connection> userConnections;

    @BindView(R.id.header)
    CommonHeaderView commonHeaderView;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_id_login;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.ADD_LOGIN;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonHeaderView.setText(String.format(Locale.getDefault(), getString(R.string.adding_a_new_id_or_login),
                getString(R.string.login)));
    }

    @NonNull
    @Override
    protected AddIdOrLoginAdapter<LoginNetworkType> createRecyclerViewAdapter() {
        // A mutable copy is needed because the list from Arrays.asList is fixed-size, and remove
        // on it would throw.
        List<LoginNetworkType> networksList = new ArrayList<>(Arrays.asList(LoginNetworkType.values()));
        // remove drops the first equal element and ignores types not in the list, so duplicate
        // connections of one type are harmless; for example, a DS_LOGON removal plus two
        // connections of one type removes exactly two entries.
        networksList.remove(LoginNetworkType.DS_LOGON);

        // Hide the networks the user is already connected to
        Optional.ofNullable(userConnections)
                .stream()
                .flatMap(Stream::of)
                .map(Connection::getType)
                .forEach(networksList::remove);

        // Each tap on a row is forwarded with its network type to onAddLoginTapped.
        return new AddIdOrLoginAdapter<>(networksList, this::onAddLoginTapped);
    }

    final void onAddLoginTapped(LoginNetworkType loginNetworkType) {
        // The subscription ends when the view is destroyed, so a completion arriving after that
        // does not finish the activity.
        idMeSdkOperationsController.addConnection(getActivity(), loginNetworkType)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                .subscribe(new GeneralCompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        finishActivity(ActivityResult.OK);
                    }
                });
    }
}
