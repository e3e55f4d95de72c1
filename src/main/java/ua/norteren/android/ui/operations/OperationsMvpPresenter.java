/*
 * Presenter contract for the operations screen, scoped per activity; loadFinancialOperations takes
 * the two long bounds of a DateSelector.TimeRange.
 */
package ua.norteren.android.ui.operations;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface OperationsMvpPresenter<V extends OperationsMvpView> extends MvpPresenter<V> {

    void loadFinancialOperations(long startDate, long endDate);

}
