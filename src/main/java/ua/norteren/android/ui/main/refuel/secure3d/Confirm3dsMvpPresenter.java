/*
 * A per-activity presenter contract for 3-D Secure confirmation. It has one call for card
 * confirmation with MD and PaRes, and one for Google Pay 3DS data.
 */
package ua.norteren.android.ui.main.refuel.secure3d;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface Confirm3dsMvpPresenter<V extends Confirm3dsMvpView> extends MvpPresenter<V> {
    void confirm3ds(String orderId, String md, String pares);

    void confirmGooglePay3ds(String orderId, String threeDsData);
}
