/*
 * View contract that receives the final success flag of the 3-D Secure confirmation.
 */
package ua.norteren.android.ui.native_p2p.secure;

import ua.norteren.android.ui.base.MvpView;

public interface P2p3dsMvpView extends MvpView {

    void onTransferComplete(boolean isSuccess);
}
