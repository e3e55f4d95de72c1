package ua.norteren.android.ui.base;

/**
 * A presenter talks to its view only between onAttach and onDetach.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();

    /**
     * Detaches only while mvpView is the attached view, so a newer screen of the same kind that
     * attached in the meantime keeps the presenter.
     */
    void onDetach(V mvpView);
}
