/*
 * Per-activity presenter contract for this screen, adding nothing to MvpPresenter.
 */
package ua.norteren.android.ui.main.news;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface NewsSpecialOffersMvpPresenter<V extends NewsSpecialOffersMvpView> extends MvpPresenter<V> {

}
