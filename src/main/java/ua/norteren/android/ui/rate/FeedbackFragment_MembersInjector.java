/*
 * Supplies FeedbackFragment's presenter field. injectMembers takes a presenter from the provider
 * on each call and assigns it through injectMPresenter, which writes the package-private
 * mPresenter field directly; create is a static shortcut for the constructor.
 */
package ua.norteren.android.ui.rate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackMvpPresenter<FeedbackMvpView>> mPresenterProvider;

  public FeedbackFragment_MembersInjector(
      Provider<FeedbackMvpPresenter<FeedbackMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackMvpPresenter<FeedbackMvpView>> mPresenterProvider) {
    return new FeedbackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Calls get() once per injection; whether that returns a shared instance depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FeedbackFragment instance,
      FeedbackMvpPresenter<FeedbackMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
