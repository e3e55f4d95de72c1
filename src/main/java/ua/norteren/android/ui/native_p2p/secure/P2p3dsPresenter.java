/*
 * Turns the 3-D Secure result into a P2pConfirmRequest and sends it through the inherited
 * confirmTransfer. The success flag, or false after any error, goes to the attached view.
 */
package ua.norteren.android.ui.native_p2p.secure;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ua.norteren.android.network.p2p.P2pConfirmRequest;
import ua.norteren.android.ui.native_p2p.base.P2pConfirmPresenter;

public class P2p3dsPresenter <V extends P2p3dsMvpView> extends P2pConfirmPresenter<V>
    implements P2p3dsMvpPresenter<V> {

    @Inject
    public P2p3dsPresenter(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public void confirm3ds(String orderId, String paRes, String md) {
        P2pConfirmRequest request = new P2pConfirmRequest();
        // The order id is sent as the enrolled operation id.
        request.setEnrolledOperationId(orderId);
        request.setPaRes(paRes);
        request.setMd(md);
        confirmTransfer(request);
    }

    @Override
    public void onTransferResult(boolean isSuccess) {
        // With no view attached, the result is dropped.
        if(getMvpView() != null) {
            getMvpView().onTransferComplete(isSuccess);
        }
    }

    @Override
    public void processError(Throwable throwable) {
        // Runs the base error handling first, then reports failure so the view still gets a result
        // after an error.
        super.processError(throwable);
        onTransferResult(false);
    }
}
