package ua.norteren.android.ui.main.refuel.secure3d;

import ua.norteren.android.ui.base.MvpView;

/**
 * The view callback through which the presenter reports the payment outcome and one further flag.
 */
public interface Confirm3dsMvpView extends MvpView {
    void onRefuelResult(boolean result, boolean allowCallback);
}
