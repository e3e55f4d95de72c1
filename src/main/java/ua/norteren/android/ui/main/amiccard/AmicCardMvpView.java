/*
 * View side of the card screen; the fragment's implementation accepts null for either argument.
 */
package ua.norteren.android.ui.main.amiccard;

import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.ui.base.MvpView;

public interface AmicCardMvpView extends MvpView {

    void setupAccountInfo(NgClubAccount accountInfo, RefuelInfo refuelInfo);
}
