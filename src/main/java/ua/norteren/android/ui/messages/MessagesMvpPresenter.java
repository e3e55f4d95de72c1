package ua.norteren.android.ui.messages;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.ui.base.MvpPresenter;

/**
 * A per-activity presenter contract for loading messages whose time falls between the two given
 * timestamps.
 */
@PerActivity
public interface MessagesMvpPresenter<V extends MessagesMvpView> extends MvpPresenter<V> {

    void getMessages(long startTime, long endTime);
}
