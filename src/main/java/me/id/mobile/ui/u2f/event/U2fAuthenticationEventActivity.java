/*
 * Hosts a single U2fAuthenticationEventFragment and passes the activity's two required extras on
 * to it as fragment arguments.
 */
package me.id.mobile.ui.u2f.event;

import android.support.annotation.NonNull;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

public class U2fAuthenticationEventActivity extends SingleFragmentActivity {

  @InjectExtra
  U2fAuthorizationEvent authorizationEvent;

  @InjectExtra
  boolean successConfirmationMode;

  @Override
  @NonNull
  protected BaseFragment createFragment() {
    // Relies on both fields having been injected from the intent before the base class requests
    // the fragment.
    return new U2fAuthenticationEventFragmentBuilder(authorizationEvent, successConfirmationMode).build();
  }

}
