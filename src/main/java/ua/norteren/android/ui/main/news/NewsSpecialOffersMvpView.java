/*
 * View contract for this screen, adding nothing to MvpView.
 */
package ua.norteren.android.ui.main.news;

import ua.norteren.android.ui.base.MvpView;

public interface NewsSpecialOffersMvpView extends MvpView {
}
