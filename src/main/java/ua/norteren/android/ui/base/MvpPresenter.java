package ua.norteren.android.ui.base;

/**
 * A presenter talks to its view only between onAttach and onDetach.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();
}
