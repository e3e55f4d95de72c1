/*
 * Presenter for the P2P transfer screen. It only passes the injected Retrofit to BasePresenter and
 * adds no behaviour of its own.
 */
package ua.norteren.android.ui.p2p;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.ui.base.BasePresenter;

public class P2PTransferPresenter<V extends P2PTransferMvpView> extends BasePresenter<V>
        implements P2PTransferMvpPresenter<V> {

    @Inject
    public P2PTransferPresenter(Retrofit retrofit) {
        super(retrofit);
    }
}
