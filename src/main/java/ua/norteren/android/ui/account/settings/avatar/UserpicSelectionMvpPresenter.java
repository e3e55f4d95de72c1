/*
 * Presenter contract for avatar selection; it adds nothing beyond the base MvpPresenter.
 */
package ua.norteren.android.ui.account.settings.avatar;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface UserpicSelectionMvpPresenter<V extends UserpicSelectionMvpView> extends MvpPresenter<V> {

}
