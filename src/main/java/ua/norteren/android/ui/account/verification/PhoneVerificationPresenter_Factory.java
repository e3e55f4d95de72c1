/*
 * Builds PhoneVerificationPresenter instances from a Retrofit Provider. get asks the provider for
 * a Retrofit on every call and passes it to newInstance, which constructs a new presenter each
 * time. create only wraps a provider, and the type parameter just fixes the view type.
 */
package ua.norteren.android.ui.account.verification;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PhoneVerificationPresenter_Factory<V extends PhoneVerificationMvpView>
        implements Factory<PhoneVerificationPresenter<V>> {
    private final Provider<Retrofit> mRetrofitProvider;

    public PhoneVerificationPresenter_Factory(Provider<Retrofit> mRetrofitProvider) {
        this.mRetrofitProvider = mRetrofitProvider;
    }

    @Override
    public PhoneVerificationPresenter<V> get() {
        return newInstance(mRetrofitProvider.get());
    }

    public static <V extends PhoneVerificationMvpView> PhoneVerificationPresenter_Factory<V> create(
            Provider<Retrofit> mRetrofitProvider) {
        return new PhoneVerificationPresenter_Factory<>(mRetrofitProvider);
    }

    public static <V extends PhoneVerificationMvpView> PhoneVerificationPresenter<V> newInstance(
            Retrofit retrofit) {
        return new PhoneVerificationPresenter<>(retrofit);
    }
}
