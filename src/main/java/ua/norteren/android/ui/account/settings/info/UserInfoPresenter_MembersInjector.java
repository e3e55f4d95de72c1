/*
 * Fills UserInfoPresenter's context field from a Provider and fetches a value on each
 * injectMembers call. The static injectContext assigns the field directly, which relies on the
 * field being package-visible; UserInfoPresenter_Factory also uses it after constructing a
 * presenter.
 */
package ua.norteren.android.ui.account.settings.info;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector<V extends UserInfoMvpView>
        implements MembersInjector<UserInfoPresenter<V>> {
    private final Provider<Context> contextProvider;

    public UserInfoPresenter_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static <V extends UserInfoMvpView> MembersInjector<UserInfoPresenter<V>> create(
            Provider<Context> contextProvider) {
        return new UserInfoPresenter_MembersInjector<V>(contextProvider);
    }

    @Override
    public void injectMembers(UserInfoPresenter<V> instance) {
        injectContext(instance, contextProvider.get());
    }

    public static <V extends UserInfoMvpView> void injectContext(
            UserInfoPresenter<V> instance, Context context) {
        instance.context = context;
    }
}
