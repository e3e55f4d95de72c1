/*
 * Sets the fragment's presenter field from a Provider and takes a new value from it on each
 * injectMembers call. The static injectMPresenter writes the field directly, which works because
 * mPresenter is package-visible.
 */
package ua.norteren.android.ui.account.settings.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
    private final Provider<UserInfoMvpPresenter<UserInfoMvpView>> mPresenterProvider;

    public UserInfoFragment_MembersInjector(Provider<UserInfoMvpPresenter<UserInfoMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserInfoFragment> create(Provider<UserInfoMvpPresenter<UserInfoMvpView>> mPresenterProvider) {
        return new UserInfoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserInfoFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(UserInfoFragment instance, UserInfoMvpPresenter<UserInfoMvpView> mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
