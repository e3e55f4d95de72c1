/*
 * Presenter contract offering two registration requests, one taking a full account object and one
 * taking a list of attributes.
 */
package ua.norteren.android.ui.account.registration;

import java.util.List;

import ua.norteren.android.di.annotations.PerActivity;
import ua.norteren.android.network.Attribute;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.ui.base.MvpPresenter;

@PerActivity
public interface SignUpMvpPresenter<V extends SignUpMvpView> extends MvpPresenter<V> {

    void startRegistration(NgClubAccount account);

    void finishRegistration(List<Attribute> attribute);
}
