package ua.norteren.android.ui.messages;

import java.util.List;

import ua.norteren.android.model.list.Item;
import ua.norteren.android.ui.base.MvpView;

/**
 * The view callback that receives the loaded message items, which may be null or empty.
 */
public interface MessagesMvpView extends MvpView {
    void onMessageLoaded(List<Item> items);
}
