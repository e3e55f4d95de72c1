/*
 * View contract whose single extra callback moves the flow to the next screen.
 */
package ua.norteren.android.ui.account.registration;

import ua.norteren.android.ui.base.MvpView;

public interface SignUpMvpView extends MvpView {

    void openNextFragment();
}
