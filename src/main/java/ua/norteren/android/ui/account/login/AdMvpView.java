/*
 * Declares the view callback that receives the advertisement pictures once they have loaded.
 */
package ua.norteren.android.ui.account.login;

import java.util.List;

import ua.norteren.android.network.ad.Picture;
import ua.norteren.android.ui.base.MvpView;

public interface AdMvpView extends MvpView {

    void setAd(List<Picture> pictures);
}
