/*
 * Presenter contract for the card screen, scoped per activity. It adds one call that pushes
 * account data to the view.
 */
package ua.norteren.android.ui.main.amiccard;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface AmicCardMvpPresenter<V extends AmicCardMvpView> extends MvpPresenter<V> {

    void loadAccountInfo();
}
