/*
 * View contract for the refuel screen, adding nothing to MvpView.
 */
package ua.norteren.android.ui.main.refuel;

import ua.norteren.android.ui.base.MvpView;

public interface RefuelMvpView extends MvpView {

}
