/*
 * Callbacks through which the home presenter hands account and refuel data to the screen.
 */
package ua.norteren.android.ui.main.home;

import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.ui.base.MvpView;

public interface HomeMvpView extends MvpView
{
	void setupAccountInfo(NgClubAccount account);
	
	void setupRefuelInfo(RefuelInfo info);
}
