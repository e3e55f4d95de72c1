/*
 * View type for the P2P transfer screen; it declares nothing beyond MvpView.
 */
package ua.norteren.android.ui.p2p;

import ua.norteren.android.ui.base.MvpView;

public interface P2PTransferMvpView extends MvpView {
}
