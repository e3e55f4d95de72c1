/*
 * Base for dialogs hosted by a BaseActivity. It keeps the host activity only between onAttach and
 * onDetach and hands the created view to the subclass's setupView. It turns presenter errors and
 * messages into snackbars anchored on the dialog's own view. String resources are resolved only
 * while the fragment is added, and any snackbar is dropped when no view exists yet or any more.
 */
package ua.norteren.android.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import ua.norteren.android.R;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.utils.SnackbarManager;

/**
 * A dialog of BaseActivity. setupView runs once the view exists. As an MvpView it shows errors and
 * messages over its own content.
 */
public abstract class BaseDialogFragment extends DialogFragment implements MvpView {

    /**
     * Set only when the host context is a BaseActivity, so getBaseActivity returns null for any
     * other host and after detach.
     */
    private BaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so getBaseActivity no longer hands out the activity once the dialog has left it.
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }

    protected abstract void setupView(View view);

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void hideKeyboard() {
        // The focused view of the dialog's own window is tried first, then the fragment's root
        // view; if both are null the keyboard is left as is.
        View view = getDialog() != null ? getDialog().getCurrentFocus() : null;
        if (view == null) {
            view = getView();
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Empty here, so a dialog shows no loading state unless a subclass overrides these two.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(@StringRes int resId) {
        // getString needs an attached context, so an error raised while not added is dropped.
        if (isAdded()) {
            onError(getString(resId));
        }
    }

    @Override
    public void onError(String message) {
        if (isAdded()) {
            // A null message falls back to the general error text; any other value goes through
            // ServerErrorManager.parseErrorKey first.
            showSnackBar(message != null ? ServerErrorManager.parseErrorKey(requireContext(), message)
                    : getString(R.string.error_general_error), true);
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        if (isAdded()) {
            showMessage(getString(resId));
        }
    }

    @Override
    public void showMessage(String message) {
        // No isAdded check is needed, since no resource is resolved and showSnackBar still drops
        // the message when there is no view.
        showSnackBar(message, false);
    }

    private void showSnackBar(String message, boolean isError) {
        if (getView() != null) {
            SnackbarManager.showSnackBar(getView(), message, isError);
        }
    }
}
