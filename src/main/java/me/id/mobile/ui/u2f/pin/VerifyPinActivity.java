/*
 * Supplies SingleFragmentActivity with a VerifyPinFragment built without any arguments, so no
 * authorization event is passed in.
 */
package me.id.mobile.ui.u2f.pin;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

public class VerifyPinActivity extends SingleFragmentActivity {

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new VerifyPinFragmentBuilder().build();
    }
}
