/*
 * Presenter contract for the 3-D Secure step: the view passes the order id plus the PaRes and MD
 * returned by the challenge.
 */
package ua.norteren.android.ui.native_p2p.secure;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface P2p3dsMvpPresenter<V extends P2p3dsMvpView> extends MvpPresenter<V> {

    void confirm3ds(String orderId, String paRes, String md);
}
