package ua.norteren.android.ui.base;

import androidx.annotation.StringRes;

/**
 * What every screen offers its presenter: a loading state and the display of errors and
 * messages. onError(String) receives a server error key (see ServerErrorManager.handleError).
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(@StringRes int resId);

    void showMessage(String message);
}
