package app.fragments;

import bratania.android.fad7.Fad7;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fad7 {
}
