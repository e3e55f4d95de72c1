/*
 * Per-activity presenter contract for the refuel screen, adding nothing to MvpPresenter.
 */
package ua.norteren.android.ui.main.refuel;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface RefuelMvpPresenter<V extends RefuelMvpView> extends MvpPresenter<V> {
}
