/*
 * Fills the fragment's package-private mPresenter field from a Provider. injectMembers gets a
 * value on each call and passes it to injectMPresenter. injectMPresenter assigns the field
 * directly, which depends on this class sharing the fragment's package.
 */
package ua.norteren.android.ui.operations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationsFragment_MembersInjector implements MembersInjector<OperationsFragment> {
  /**
   * Whether the presenter is shared across calls depends on the component's binding, not on this
   * class.
   */
  private final Provider<OperationsMvpPresenter<OperationsMvpView>> mPresenterProvider;

  public OperationsFragment_MembersInjector(
      Provider<OperationsMvpPresenter<OperationsMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OperationsFragment> create(
      Provider<OperationsMvpPresenter<OperationsMvpView>> mPresenterProvider) {
    return new OperationsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OperationsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OperationsFragment instance,
      OperationsMvpPresenter<OperationsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
