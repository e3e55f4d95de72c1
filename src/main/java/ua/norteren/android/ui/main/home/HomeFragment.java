/*
 * Home screen fragment that shows an amount field, four navigation buttons and pull-to-refresh,
 * and leaves data loading to an injected HomeMvpPresenter. setupView injects and attaches the
 * presenter, then asks it for the account data the session already holds. Once the enter animation
 * ends, the content is revealed and loadAmounts(false) fetches only what the session marks as
 * stale, while a swipe calls loadAmounts(true) to force both fetches. The presenter answers
 * through setupRefuelInfo and the showLoading/hideLoading pair, which drive the swipe spinner. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package ua.norteren.android.ui.main.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentHomeBinding;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.geolocation.GeolocationFragment;
import ua.norteren.android.ui.main.amiccard.AmicCardFragment;
import ua.norteren.android.ui.main.bucket.BucketFragment;
import ua.norteren.android.ui.main.news.NewsSpecialOffersFragment;
import ua.norteren.android.ui.main.refuel.RefuelFragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.TextFormatManager;

public class HomeFragment extends BaseFragment implements HomeMvpView, SwipeRefreshLayout.OnRefreshListener
{
	private FragmentHomeBinding binding;

	@Inject
	HomeMvpPresenter<HomeMvpView> mPresenter;

	public HomeFragment()
	{
		setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The binding is kept in a field so later callbacks can reach the views. attachToParent is
		// false because the fragment manager adds the root view itself.
		binding = FragmentHomeBinding.inflate(getLayoutInflater(), container, false);
		return binding.getRoot();
	}

	@Override
	protected void setupView(View rootView)
	{
		// Injection must come before onAttach, because mPresenter stays null until the activity
		// component fills it.
		getBaseActivity().getActivityComponent().inject(this);
		mPresenter.onAttach(this);

		getBaseActivity().changeToolbar(null, null);
		// This only shows data already cached in the session; network requests wait for
		// onFragmentAnimationEnd.
		mPresenter.loadAccountInfo();

		binding.swipeRefreshLayout.setOnRefreshListener(this);
		binding.swipeRefreshLayout.setColorSchemeResources(R.color.yellow_center);

		binding.buttonMyamic.setOnClickListener (v -> getBaseActivity().replaceFragment(new AmicCardFragment(), true, true));
		binding.buttonRefuelCar.setOnClickListener (v -> getBaseActivity().replaceFragment(new RefuelFragment(), true, true));
		binding.buttonFindGasStation.setOnClickListener (v -> getBaseActivity().replaceFragment(new GeolocationFragment(), true, true));
		binding.buttonNewsSpecialOffers.setOnClickListener (v -> getBaseActivity().replaceFragment(new NewsSpecialOffersFragment(), true, true));
	}

	@Override
	public void onDestroyView()
	{
		// mPresenter is still null if the view goes away before setupView injected it. Detaching
		// happens before the binding is cleared.
		if(mPresenter != null)
			mPresenter.onDetach(this);
		binding = null;
		super.onDestroyView();
	}

	@Override
	public void onFragmentAnimationEnd()
	{
		binding.progressBar.setVisibility(View.GONE);
		binding.scrollRoot.setVisibility(View.VISIBLE);

		AnimationManager.startFromLeftSlideAnimation(binding.containerDecoratorFirst);
		AnimationManager.startFromLeftSlideAnimation(binding.containerDecoratorFourth);
		AnimationManager.startFromRightSlideAnimation(binding.containerDecoratorThird);

		// The reveal runs only when a value was already set, so an empty field is not animated in.
		if (!binding.sumDecoratorBalance.isEmpty())
			binding.sumDecoratorBalance.revealAnimationStart();

		// false lets the presenter skip any request whose data the session already marks as
		// updated.
		if(mPresenter != null)
			mPresenter.loadAmounts(false);

		new Handler().postDelayed(() ->
		{
		}, 250);
	}

	@Override
	public void setupAccountInfo(final NgClubAccount account)
	{
		// getString needs an attached context, so a callback that arrives after detach is dropped.
		if(getContext() != null)
			binding.sumDecoratorBalance.setText(String.format(getString(R.string.format_amount), account.getBalanceAmount()));
	}

	@Override
	public void setupRefuelInfo(final RefuelInfo info)
	{
		// Without a selected product there is no price to show, so the field is hidden.
		if (info.getProductId() == null)
		{
			binding.sumDecoratorBalance.hideView();
		}
		else if(getContext() != null)
		{
			// The discounted price arrives as a whole number of hundredths. For example, "4599"
			// parses to 4599, dividing by 100f gives 45.99, and format_amount then formats that
			// value.
			binding.sumDecoratorBalance.setText(String.format(getString(R.string.format_amount), (float) (TextFormatManager.parseInt(info.getProductPriceDiscount())/100f)));
			// The field animates in only when it is not already visible, so a repeated update just
			// changes the text.
			if (binding.sumDecoratorBalance.getVisibility() != View.VISIBLE)
				binding.sumDecoratorBalance.revealAnimationStart();
		}
	}

	public void onBucketClick()
	{
		getBaseActivity().replaceFragment(new BucketFragment(), true, true);
	}

	@Override
	public void showLoading()
	{
		super.showLoading();

		// The guard avoids setting the spinner again when the user's own swipe has already started
		// it.
		if(!binding.swipeRefreshLayout.isRefreshing())
			binding.swipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void hideLoading()
	{
		super.hideLoading();

		if(binding.swipeRefreshLayout.isRefreshing())
			binding.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onRefresh()
	{
		// true forces the account and the refuel price to reload whatever the session flags say.
		if(mPresenter != null)
			mPresenter.loadAmounts(true);
	}
}
