/*
 * Actions the home screen asks of its presenter, scoped to one instance per activity.
 */
package ua.norteren.android.ui.main.home;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface HomeMvpPresenter <V extends HomeMvpView> extends MvpPresenter<V>
{
	/**
	 * true forces a network reload; false loads only stale data.
	 */
	void loadAmounts(final boolean loadAccountInfoAnyway);

	void loadAccountInfo();

	void getCardList();

	void loadRefuelInfo();
}
