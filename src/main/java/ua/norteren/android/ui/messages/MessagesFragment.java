/*
 * Lists push messages for a chosen date range. The date selector is triggered after the enter
 * animation, and each selection calls onDateSelected, which asks the presenter for messages. The
 * presenter shows loading and then calls onMessageLoaded, which either fills the list or shows the
 * nothing-found text. Tapping a row reads the PushMessage from the view tag and either opens its
 * URL or opens MessageDetailedFragment.
 */
package ua.norteren.android.ui.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.adapter.UniversalAdapter;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentMessagesBinding;
import ua.norteren.android.model.list.Item;
import ua.norteren.android.network.fcm.PushMessage;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.view.DateSelector;
import ua.norteren.android.utils.UrlUtil;

public class MessagesFragment extends BaseFragment implements MessagesMvpView, DateSelector.DateSelectCallback,
        View.OnClickListener {

    @Inject
    MessagesMvpPresenter<MessagesMvpView> mPresenter;

    /**
     * The adapter is created on the first non-empty load and reused and refilled afterwards.
     */
    UniversalAdapter mAdapter;

    private FragmentMessagesBinding binding;

    public MessagesFragment() {
        super();
        setCategory(AppConstants.FRAGMENT_CATEGORY_MESSAGES);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessagesBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before onAttach uses mPresenter.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_messages));

        binding.dateSelector.setDateSelectCallback(this);

        binding.recyclerMessages.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onFragmentAnimationEnd() {
        super.onFragmentAnimationEnd();
        // The selector is triggered only once the enter animation has finished.
        binding.dateSelector.onDateSelected(false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        binding.recyclerMessages.setVisibility(View.GONE);
        binding.textNothingFound.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        binding.recyclerMessages.setVisibility(View.VISIBLE);
        binding.textNothingFound.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void setNothingFound() {
        binding.recyclerMessages.setVisibility(View.GONE);
        binding.textNothingFound.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // A null or foreign tag fails the instanceof check, so the tap is ignored.
        if (v.getTag() instanceof PushMessage) {
            PushMessage pushMessage = (PushMessage) v.getTag();
            // A URL takes precedence. A message with no URL, image or text does nothing on tap,
            // even if it has a body.
            if (pushMessage.getUrl() != null) {
                UrlUtil.openURL(pushMessage.getUrl());
            } else if (pushMessage.getImage() != null || pushMessage.getText() != null) {
                getBaseActivity().replaceFragment(MessageDetailedFragment.newInstance(pushMessage), true, true);
            }
        }
    }

    @Override
    public void onDateSelected(DateSelector.TimeRange dateRange) {
        mPresenter.getMessages(dateRange.getFromDate(), dateRange.getToDate());
    }

    @Override
    public void onMessageLoaded(List<Item> items) {
        // A null list and an empty list both lead to the nothing-found state.
        if (items != null && items.size() > 0) {
            if (mAdapter == null) {
                mAdapter = new UniversalAdapter(getContext(), items, this);
            } else {
                mAdapter.clearItems();
                mAdapter.addItems(items);
            }
            // The adapter is set again even when reused, after being cleared and refilled.
            binding.recyclerMessages.setAdapter(mAdapter);
            hideLoading();
        } else {
            setNothingFound();
        }
    }
}
