/*
 * Builds UserInfoPresenter instances for injection. get constructs one with the Retrofit from its
 * provider, then sets the context field through UserInfoPresenter_MembersInjector, so construction
 * always comes before field injection. create wraps the two providers; newInstance only calls the
 * constructor and leaves context unset.
 */
package ua.norteren.android.ui.account.settings.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoPresenter_Factory<V extends UserInfoMvpView>
        implements Factory<UserInfoPresenter<V>> {
    private final Provider<Retrofit> mRetrofitProvider;

    private final Provider<Context> contextProvider;

    public UserInfoPresenter_Factory(
            Provider<Retrofit> mRetrofitProvider,
            Provider<Context> contextProvider) {
        this.mRetrofitProvider = mRetrofitProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserInfoPresenter<V> get() {
        UserInfoPresenter<V> instance = newInstance(mRetrofitProvider.get());
        UserInfoPresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static <V extends UserInfoMvpView> UserInfoPresenter_Factory<V> create(
            Provider<Retrofit> mRetrofitProvider, Provider<Context> contextProvider) {
        return new UserInfoPresenter_Factory<V>(mRetrofitProvider, contextProvider);
    }

    public static <V extends UserInfoMvpView> UserInfoPresenter<V> newInstance(
            Retrofit mRetrofit) {
        return new UserInfoPresenter<V>(mRetrofit);
    }
}
