/*
 * View contract that receives whether the sent feedback succeeded.
 */
package ua.norteren.android.ui.rate;

import ua.norteren.android.ui.base.MvpView;

public interface FeedbackMvpView extends MvpView {
    void onFeedbackResult(boolean success);
}
