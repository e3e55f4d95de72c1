/*
 * Shows one page of the operations history, holding either financial or service operations as
 * chosen by a boolean argument. It gets data only through EventBus while started: load events fill
 * the recycler list, and ShowProgressEvent toggles the progress bar. Tapping a row tagged with a
 * HistoryOperationItem builds a details panel of hint/value rows and a goods list. That panel is
 * placed in the activity's navigation drawer.
 */
package ua.norteren.android.ui.operations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.adapter.UniversalAdapter;
import ua.norteren.android.databinding.FragmentOperationsListBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.model.list.Item;
import ua.norteren.android.network.operations.Goods;
import ua.norteren.android.network.operations.HistoryOperationItem;
import ua.norteren.android.ui.base.BaseFragment;

public class OperationsListFragment extends BaseFragment implements View.OnClickListener {

    private static final String KEY_IS_FINANCIAL = "key_is_financial";
    /**
     * False unless the argument says otherwise; it picks which load event the page accepts and the
     * progress bar color.
     */
    private boolean isFinancialOperationList;
    /**
     * Created on the first data and reused afterwards; reset in onDestroyView.
     */
    private UniversalAdapter mOperationsAdapter;
    private FragmentOperationsListBinding binding;

    /**
     * Keeping the list type in arguments lets it survive when the system recreates the fragment.
     */
    public static OperationsListFragment newInstance(boolean isFinancialList) {
        OperationsListFragment fragment = new OperationsListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_FINANCIAL, isFinancialList);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentOperationsListBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        binding.listOperations.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        // Missing arguments leave the flag false, so the page acts as a service list.
        if (getArguments() != null){
            isFinancialOperationList = getArguments().getBoolean(KEY_IS_FINANCIAL, false);
        }
        // Service lists get the yellow progress background; financial lists keep the layout's
        // default.
        if (!isFinancialOperationList){
            binding.progressBar.setBackground(ContextCompat.getDrawable(NorteRenApplication.getAppComponent().context(),
                    R.drawable.background_progress_bar_yellow));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are not sticky, so events posted while the page is stopped are never
        // received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        // Dropping the adapter makes setOperations build a new one for the next RecyclerView
        // instead of reusing one bound to the old view.
        mOperationsAdapter = null;
        super.onDestroyView();
    }

    @Subscribe
    public void onFinancialOperationsLoaded(FragmentEvent.FinancialOperationsLoadedEvent event) {
        // Every page gets both load events and keeps only its own type.
        if (isFinancialOperationList) {
            setOperations(event.getFinancialOperations());
        }
    }

    @Subscribe
    public void onServiceOperationsLoaded(FragmentEvent.ServiceOperationsLoadedEvent event) {
        if (!isFinancialOperationList) {
            setOperations(event.getServiceOperations());
        }
    }

    /**
     * The first call creates the adapter with this fragment as click listener; later calls replace
     * its items. The list must not be null; with zero items the list is visible but the
     * empty-state container shows on top.
     */
    private void setOperations(List<Item> items) {
        binding.listOperations.setVisibility(View.VISIBLE);
        if (mOperationsAdapter == null) {
            binding.containerEmptyList.setVisibility(View.GONE);
            mOperationsAdapter = new UniversalAdapter(getContext(), items, this);
            binding.listOperations.setAdapter(mOperationsAdapter);
        } else {
            mOperationsAdapter.clearItems();
            mOperationsAdapter.addItems(items);
        }
        // For example, three items hide the empty container, and an empty list shows it.
        binding.containerEmptyList.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Ignores taps on rows without a HistoryOperationItem tag and taps when the activity or
        // drawer root is missing.
        if (v.getTag() != null && v.getTag() instanceof HistoryOperationItem
                && getBaseActivity() != null && getBaseActivity().getNavDrawerRoot() != null) {
            HistoryOperationItem item = (HistoryOperationItem) v.getTag();
            // Inflated with the drawer root only for layout params and not attached;
            // replaceNavDrawer inserts it below.
            @SuppressLint("InflateParams")
            View containerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_operation_details, getBaseActivity().getNavDrawerRoot(), false);
            View backButton = containerView.findViewById(R.id.imb_agreement_back);
            ViewGroup refuelInfoContainer = containerView.findViewById(R.id.container_refuel_info);
            View goodsTitle = containerView.findViewById(R.id.text_goods_title);
            ViewGroup goodsContainer = containerView.findViewById(R.id.container_goods);
            // Empties both containers so only the fields added below appear.
            refuelInfoContainer.removeAllViews();
            goodsContainer.removeAllViews();
            // Checks the activity again because the tap may come after the fragment is detached.
            backButton.setOnClickListener(view -> {
                if (getBaseActivity() != null) {
                    getBaseActivity().closeNavDrawer();
                }
            });


            // Both formats use the device locale and read the same millisecond timestamp, which
            // must not be null.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // The time fills the hint slot and the date fills the value slot of one row.
            addRefuelInfoField(timeFormat.format(new Date(item.getOperationDate().longValue())),
                    dateFormat.format(new Date(item.getOperationDate().longValue())),
                    refuelInfoContainer);

            // Each field below is skipped by addRefuelInfoField when its value is null or empty,
            // so the panel lists only present data.
            addRefuelInfoField(getString(R.string.hint_gas_station_address),
                    item.getGasStationAddress(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.title_loyalty_card),
                    item.getLoyaltyCardNumber(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.hint_order_id),
                    item.getNumCheck(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.hint_fuel_type),
                    item.getFuelType(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.hint_amount_liters),
                    item.getFuelAmount(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.hint_fuel_price),
                    item.getFuelPrice(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.hint_discount),
                    item.getFuelDiscountPerL(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.hint_discount_amount),
                    item.getFuelDiscountAmount(), refuelInfoContainer);
            // The amount is in cents and divided by 100.0, so 12345 is shown as 123.45 through the
            // format_amount_currency pattern.
            if (item.getAmountInCents() != null) {
                String amount = String.format(NorteRenApplication.getAppComponent().context()
                        .getString(R.string.format_amount_currency), item.getAmountInCents().intValue() / 100.0);
                addRefuelInfoField(getString(R.string.hint_payment_amount),
                        amount, refuelInfoContainer);
            }
            addRefuelInfoField(getString(R.string.hint_operation_description),
                    item.getDescription(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.title_card_alias),
                    item.getCardAlias(), refuelInfoContainer);
            addRefuelInfoField(getString(R.string.hint_payment_type),
                    item.getTransactionType(), refuelInfoContainer);

            // Null or empty goods hide both the goods title and its container.
            if (item.getGoods() != null && !item.getGoods().isEmpty()) {
                for (Goods goods : item.getGoods()) {
                    addRefuelGoodsField(goods, goodsContainer);
                }
            } else {
                goodsTitle.setVisibility(View.GONE);
                goodsContainer.setVisibility(View.GONE);
            }
            getBaseActivity().replaceNavDrawer(containerView);
        }
    }

    /**
     * Adds one hint/value row, or nothing when the value is null or empty or the container has no
     * context.
     */
    private void addRefuelInfoField(String hint, String value, ViewGroup container) {
        if (value == null || value.isEmpty()) {
            return;
        }
        Context context = container.getContext();
        if (context == null) {
            return;
        }
        @SuppressLint("InflateParams")
        View fieldView = LayoutInflater.from(context)
                .inflate(R.layout.item_refuel_info, container, false);
        TextView textHint = fieldView.findViewById(R.id.text_hint);
        TextView textValue = fieldView.findViewById(R.id.text_value);
        textHint.setText(hint);
        textValue.setText(value);
        container.addView(fieldView);
    }

    /**
     * Adds one row with goods name, quantity and sum, or nothing for null goods or a container
     * without context.
     */
    private void addRefuelGoodsField(Goods goods, ViewGroup container) {
        if (goods == null){
            return;
        }
        Context context = container.getContext();
        if (context == null) {
            return;
        }
        @SuppressLint("InflateParams")
        View fieldView = LayoutInflater.from(context)
                .inflate(R.layout.item_refuel_goods, container, false);
        TextView titleText = fieldView.findViewById(R.id.text_title);
        TextView quantityText = fieldView.findViewById(R.id.text_quantity);
        TextView priceText = fieldView.findViewById(R.id.text_price);
        titleText.setText(goods.getGoodsName());
        quantityText.setText(goods.getGoodsAmount());
        priceText.setText(goods.getGoodsSum());
        container.addView(fieldView);
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the list's layout space while the bar shows, and the empty message is
        // hidden too.
        binding.listOperations.setVisibility(View.INVISIBLE);
        binding.containerEmptyList.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Only hides the bar; the list becomes visible again only through setOperations.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Subscribe
    public void onShowProgressEvent(FragmentEvent.ShowProgressEvent event) {
        // OperationsFragment posts true when a new date range loads and false from its
        // hideLoading.
        if (event.isShow()) {
            showLoading();
        } else {
            hideLoading();
        }
    }
}
