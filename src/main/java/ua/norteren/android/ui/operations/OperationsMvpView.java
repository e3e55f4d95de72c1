/*
 * View contract for the operations screen; it adds nothing to MvpView.
 */
package ua.norteren.android.ui.operations;

import ua.norteren.android.ui.base.MvpView;

public interface OperationsMvpView extends MvpView {

}
