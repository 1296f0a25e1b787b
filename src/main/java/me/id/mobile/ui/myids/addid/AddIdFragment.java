/*
 * Lists the affiliation types a user can still add and starts the add flow for the one tapped. The
 * adapter gets the enum values minus LEGAL and minus every type already in userAffiliations, with
 * onAddIdTapped as its tap handler. The header text is set once the view exists. When the add
 * operation completes, the hosting activity finishes with an OK result.
 */
package me.id.mobile.ui.myids.addid;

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
import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.affiliation.AffiliationType;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.ListBaseFragment;
import me.id.mobile.ui.common.adapter.AddIdOrLoginAdapter;
import me.id.mobile.ui.customview.CommonHeaderView;

@FragmentWithArgs
public class AddIdFragment extends ListBaseFragment<AddIdOrLoginAdapter<AffiliationType>> {

    @BindView(R.id.header)
    CommonHeaderView commonHeaderView;

    @Inject
    IdMeSdkOperationsController idMeSdkOperationsController;

    /**
     * Optional argument read through the Parceler bundler; it stays null when the builder never
     * set it.
     */
    @Arg(bundler = ParcelerArgsBundler.class, required = false)
    @Nullable List<Affiliation> userAffiliations;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_id_login;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.ADD_ID;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header format string gets one argument, the upper-cased id label, formatted with the
        // default locale.
        commonHeaderView.setText(String.format(Locale.getDefault(),
                getString(R.string.adding_a_new_id_or_login),
                getString(R.string.id).toUpperCase()));
    }

    @NonNull
    @Override
    protected AddIdOrLoginAdapter<AffiliationType> createRecyclerViewAdapter() {
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and entries
        // are removed below.
        ArrayList<AffiliationType> orderedAffiliations = new ArrayList<>(
                Arrays.asList(AffiliationType.values())
        );
        // Removal by object drops one occurrence, which is enough since values() holds each
        // constant once; a null userAffiliations gives an empty stream, so every type except LEGAL
        // stays, and a type listed twice is harmless because removing an absent element does
        // nothing.
        orderedAffiliations.remove(AffiliationType.LEGAL);
        // Hide the affiliation types the user already has
        Optional.ofNullable(userAffiliations)
                .stream()
                .flatMap(list -> Stream.of(list))
                .map(Affiliation::getAffiliationType)
                .forEach(orderedAffiliations::remove);

        return new AddIdOrLoginAdapter<>(
                orderedAffiliations,
                this::onAddIdTapped);
    }

    final void onAddIdTapped(AffiliationType affiliationType) {
        // The subscription ends at DESTROY_VIEW, so a completion that arrives after the view is
        // gone never reaches finishActivity.
        idMeSdkOperationsController.addAffiliation(getActivity(), affiliationType)
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                .subscribe(new GeneralCompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        // The base handler runs before the activity is closed.
                        super.onCompleted();
                        finishActivity(ActivityResult.OK);
                    }
                });
    }
}
