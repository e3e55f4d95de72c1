/*
 * Sets the presenter field on a BucketFragment. injectMembers pulls one presenter from the held
 * provider and passes it to the static injectMPresenter, which assigns it straight to mPresenter;
 * create wraps a provider in a new injector.
 */
package ua.norteren.android.ui.main.bucket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BucketFragment_MembersInjector implements MembersInjector<BucketFragment> {
  private final Provider<BucketMvpPresenter<BucketMvpView>> mPresenterProvider;

  public BucketFragment_MembersInjector(
      Provider<BucketMvpPresenter<BucketMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BucketFragment> create(
      Provider<BucketMvpPresenter<BucketMvpView>> mPresenterProvider) {
    return new BucketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BucketFragment instance) {
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BucketFragment instance, BucketMvpPresenter<BucketMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
