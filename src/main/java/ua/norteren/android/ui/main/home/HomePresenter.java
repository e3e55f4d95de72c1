/*
 * Loads the home screen's account data, refuel price and saved cards, caching each result in the
 * SessionManager singleton. Data is read back from that cache before it goes to the view or is
 * posted on EventBus. loadAmounts uses its force flag and the session's "updated" flags to choose
 * which network calls to make. A successful call writes the cache and then calls loadAccountInfo
 * or loadRefuelInfo to push the cached data out. Retrofit calls subscribe on the io scheduler and
 * deliver on the main thread, and their failures go to processError, which also stops the loading
 * indicator.
 */
package ua.norteren.android.ui.main.home;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.Retrofit;

import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.network.account.ContractProviderRegResp;
import ua.norteren.android.network.account.Role;
import ua.norteren.android.network.cards.MasterpassCardsResponse;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.ui.base.payment.BaseCardLoadPresenter;

public class HomePresenter <V extends HomeMvpView> extends BaseCardLoadPresenter<V> implements HomeMvpPresenter<V>
{
	@Inject
	public HomePresenter(Retrofit retrofit)
	{
		super(retrofit);
	}

	@Override
	protected void onMasterpassRegistrationResponse(Response<ContractProviderRegResp> response)
	{
		if(response.body() != null)
		{
			// The response's Authorization header becomes the stored session token before any
			// follow-up request uses it.
			final String authTokenHeader = response.headers().get("Authorization");
			SessionManager.getInstance().setAndSaveToken(authTokenHeader);

			for(Role role : response.body().getRoles())
			{
				// getCardList(false) runs once for each role with this code, so a duplicate role
				// would request the cards twice.
				if(role.getCode().equals("registered_in_masterpass"))
					getCardList(false);
			}
		}
	}

	@Override
	protected void onCardsLoadResponse(Response<MasterpassCardsResponse> response)
	{
		// Cards are deleted before the status is checked, so a failed or empty response leaves no
		// cached cards.
		SessionManager.getInstance().deleteCards();
		if(response.isSuccessful() && response.body() != null)
		{
			if (response.body().getCardList().size() > 0)
				SessionManager.getInstance().saveCards(response.body().getCardList());
		}
	}

	@Override
	public void loadAmounts(final boolean loadAccountInfoAnyway)
	{
		// The account request runs when forced or when the session has not yet marked account info
		// as updated.
		if (loadAccountInfoAnyway || !SessionManager.getInstance().isAccountInfoUpdated())
		{
			getMvpView().showLoading();

			getRetrofit()
				.create(AmicAPI.class).getNgClubDetailed(SessionManager.getInstance().getToken(),
				                                         SessionManager.getInstance().getPhoneNumber())
				.subscribeOn (Schedulers.io())
				.observeOn (AndroidSchedulers.mainThread())
				.subscribe(account ->
				{
					if(account != null)
					{
						SessionManager.getInstance().setAccountInfoUpdated(true);
						SessionManager.getInstance().saveAccountInfo(account);
					}

					// This runs even when the account is null, so cached data is still shown and
					// the spinner is hidden.
					loadAccountInfo();
				}, this::processError);
		}

		RefuelInfo info = SessionManager.getInstance().getRefuelInfo();
		// A refresh happens when it is forced, when the info is not marked updated, or when no
		// cached price exists. For example, with no forced reload, the updated flag set and a
		// cached price present, only the cached info is shown.
		if(loadAccountInfoAnyway || !SessionManager.getInstance().isRefuelInfoUpdated() || info.getProductPrice() == null)
		{
			// A cached price is shown at once while the fresh price loads.
			if(info.getProductPrice() != null)
				loadRefuelInfo();

			if (info.getProductId() == null)
			{
				// Load default values
				getRetrofit().create(AmicAPI.class).getDefaultRefuelInfo()
				             .subscribeOn(Schedulers.io())
				             .observeOn(AndroidSchedulers.mainThread())
				             .subscribe(this::loadFuelPrice, this::processError);
			}
			else
				loadFuelPrice(info); // Reload prices from previous selection
		}
		else
			loadRefuelInfo();
	}

	/**
	 * Sends the refuel selection to the price endpoint as a non-check-order request carrying this
	 * device's description. The response is posted on EventBus, saved, flagged as updated, and
	 * then re-read from the session by loadRefuelInfo for the view.
	 */
	private void loadFuelPrice(RefuelInfo info)
	{
		info.setIsCheckOrder(String.valueOf(false));
		info.setDeviceDescription(SessionManager.getInstance().getDeviceInfoString());
		getRetrofit()
			.create(AmicAPI.class).getFuelPrice(SessionManager.getInstance().getToken(),
			                                    info)
			.subscribeOn (Schedulers.io())
			.observeOn (AndroidSchedulers.mainThread())
			.subscribe(newInfo ->
			{
				// The product name is taken from the request object, so the saved and posted info
				// keep the user's chosen name.
				newInfo.setProductName(info.getProductName());
				EventBus.getDefault().post(new FragmentEvent.RefuelInfoLoadedEvent(newInfo));

				SessionManager.getInstance().saveRefuelInfo(newInfo);
				SessionManager.getInstance().setRefuelInfoUpdated(true);
				loadRefuelInfo();
			}, this::processError);
	}

	@Override
	public void loadAccountInfo()
	{
		// The cached account is read off the main thread. Posting UserInfoLoadedEvent is how
		// listeners receive it, and hiding the spinner here ends a load begun in loadAmounts.
		Observable.fromCallable (() -> SessionManager.getInstance().getAccountInfo())
		          .subscribeOn (Schedulers.io())
		          .observeOn (AndroidSchedulers.mainThread())
		          .subscribe(account ->
		          {
			          EventBus.getDefault().post(new FragmentEvent.UserInfoLoadedEvent(account));
			          if(getMvpView() != null)
				        getMvpView().hideLoading();
		          }, this::processError);

		// The card list is requested straight away, without waiting for the account read above.
		getCardList();
	}

	@Override
	public void loadRefuelInfo()
	{
		Observable.fromCallable (() -> SessionManager.getInstance().getRefuelInfo())
		          .subscribeOn (Schedulers.io())
		          .observeOn (AndroidSchedulers.mainThread())
		          .subscribe(info ->
		          {
			          // The view may have detached by the time the read finishes, so the result is
			          // dropped then.
			          if (getMvpView() != null)
				          getMvpView().setupRefuelInfo(info);
		          }, this::processError);
	}

	@Override
	public void processError(Throwable throwable)
	{
		// Hiding the loading indicator comes first, so the spinner stops even if handling the
		// error throws. Any exception thrown while handling the error is logged instead of
		// propagated.
		super.processError(throwable);
		try
		{
			if(getMvpView() != null)
			{
				getMvpView().hideLoading();
				ServerErrorManager.handleError(getMvpView(), getRetrofit(), throwable);
			}
		}
		catch(Exception e)
		{
			Log.e("HomePresenter", e.getMessage());
		}
	}
}
