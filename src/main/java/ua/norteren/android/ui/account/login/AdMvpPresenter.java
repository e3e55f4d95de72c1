/*
 * Declares the presenter contract the login screen uses to request advertisement pictures.
 */
package ua.norteren.android.ui.account.login;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface AdMvpPresenter<V extends AdMvpView> extends MvpPresenter<V> {

    void loadAd();
}
