/*
 * Operations history screen with a date selector and tabs whose pages come from
 * OperationsPagerAdapter. Choosing a range or pulling to refresh asks the presenter to load
 * operations for that range. Progress is broadcast over EventBus as ShowProgressEvent, which the
 * list pages listen for. hideLoading turns pull-to-refresh back on and posts the end of progress.
 */
package ua.norteren.android.ui.operations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentOperationsBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.view.DateSelector;

public class OperationsFragment extends BaseFragment implements OperationsMvpView,
        DateSelector.DateSelectCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentOperationsBinding binding;
    @Inject
    OperationsMvpPresenter<OperationsMvpView> mPresenter;

    public OperationsFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MY_OPERATIONS);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentOperationsBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before onAttach, or mPresenter is still null.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.GREEN, getString(R.string.title_menu_operations));
        binding.dateSelector.setDateSelectCallback(this);
        // Tab titles come from the operation_tabs array, and the tab at index 0 starts selected.
        binding.customTabs.initTabs(getResources().getStringArray(R.array.operation_tabs), 0);
        binding.customTabs.setAdapter(new OperationsPagerAdapter(getChildFragmentManager()));
        binding.customTabs.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        // Cleared after detaching so the destroyed view hierarchy is not kept alive.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onFragmentAnimationEnd() {
        super.onFragmentAnimationEnd();
        // Asks the date selector to apply its selection only after the enter animation ends.
        binding.dateSelector.onDateSelected(false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Turns pull-to-refresh back on after onDateSelected turned it off, and stops the refresh
        // indicator.
        binding.customTabs.setEnableRefresh(true);
        binding.customTabs.setRefreshing(false);
        // Tells the list pages to hide their progress bars.
        EventBus.getDefault().post(new FragmentEvent.ShowProgressEvent(false));
    }

    @Override
    public void onDateSelected(DateSelector.TimeRange timeRange) {
        // A new range shows progress in the list pages and disables pull-to-refresh, so a refresh
        // cannot start during this load.
        mPresenter.loadFinancialOperations(timeRange.getFromDate(), timeRange.getToDate());
        EventBus.getDefault().post(new FragmentEvent.ShowProgressEvent(true));
        binding.customTabs.setEnableRefresh(false);
    }

    @Override
    public void onRefresh() {
        // Reloads the selector's current range; unlike onDateSelected it posts no progress event,
        // and the layout's own refreshing indicator stays until hideLoading.
        mPresenter.loadFinancialOperations(binding.dateSelector.getCurrentTimeRange().getFromDate(),
                binding.dateSelector.getCurrentTimeRange().getToDate());
    }
}
