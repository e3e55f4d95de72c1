/*
 * Fills the fragment's presenter field from a Provider. create wraps a provider, and injectMembers
 * asks it for a presenter on each call. That presenter is passed to injectMPresenter, which writes
 * the package-private mPresenter field directly. Because injectMPresenter is static, it can also
 * set a presenter without any provider.
 */
package ua.norteren.android.ui.account.verification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneVerificationFragment_MembersInjector
        implements MembersInjector<PhoneVerificationFragment> {
    private final Provider<PhoneVerificationMvpPresenter<PhoneVerificationMvpView>> mPresenterProvider;

    public PhoneVerificationFragment_MembersInjector(Provider<PhoneVerificationMvpPresenter<PhoneVerificationMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PhoneVerificationFragment> create(
            Provider<PhoneVerificationMvpPresenter<PhoneVerificationMvpView>> mPresenterProvider) {
        return new PhoneVerificationFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PhoneVerificationFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PhoneVerificationFragment instance,
                                        PhoneVerificationMvpPresenter<PhoneVerificationMvpView> mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
