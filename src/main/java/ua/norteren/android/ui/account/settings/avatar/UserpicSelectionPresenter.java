/*
 * Avatar presenter with only base behaviour; the Retrofit instance is passed to BasePresenter.
 */
package ua.norteren.android.ui.account.settings.avatar;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.ui.base.BasePresenter;

public class UserpicSelectionPresenter<V extends UserpicSelectionMvpView> extends BasePresenter<V>
        implements UserpicSelectionMvpPresenter<V> {

    @Inject
    public UserpicSelectionPresenter(Retrofit retrofit) {
        super(retrofit);
    }
}
