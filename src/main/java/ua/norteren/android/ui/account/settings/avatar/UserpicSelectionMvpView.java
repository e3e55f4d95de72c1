/*
 * Avatar screen view; it adds nothing to MvpView.
 */
package ua.norteren.android.ui.account.settings.avatar;

import ua.norteren.android.ui.base.MvpView;

public interface UserpicSelectionMvpView extends MvpView {

}
