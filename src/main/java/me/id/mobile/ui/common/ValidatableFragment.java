package me.id.mobile.ui.common;

/**
 * Base of the fragments that validate their input; FragmentWithDrawer builds on it.
 */
public abstract class ValidatableFragment extends BaseFragment {
}
