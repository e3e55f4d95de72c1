package ua.norteren.android.ui.base;

import retrofit2.Retrofit;

/**
 * Keeps the Retrofit the presenter calls the backend with and the attached view. getMvpView()
 * is null before onAttach and after onDetach, so callbacks that may arrive late check it.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final Retrofit mRetrofit;

    private V mMvpView;

    public BasePresenter(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mMvpView = null;
    }

    @Override
    public void onDetach(V mvpView) {
        if (mMvpView == mvpView) {
            onDetach();
        }
    }

    public V getMvpView() {
        return mMvpView;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Base handling of a failed request: it is only logged, with or without a view. Showing it is
     * left to the subclasses, which pass it to ServerErrorManager themselves; the error body of an
     * HTTP error can be read only once, so it is not read here.
     */
    public void processError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
