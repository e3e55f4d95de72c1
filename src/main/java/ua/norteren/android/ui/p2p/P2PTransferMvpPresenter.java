/*
 * Presenter type for the P2P transfer screen; it adds no methods to MvpPresenter.
 */
package ua.norteren.android.ui.p2p;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface P2PTransferMvpPresenter<V extends P2PTransferMvpView> extends MvpPresenter<V> {
}
