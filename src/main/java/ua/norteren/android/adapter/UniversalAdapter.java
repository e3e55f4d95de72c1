/*
 * Renders a mixed list in one RecyclerView, choosing the layout from each item's recycler type:
 * push messages, financial and service history operations, and user image selectors.
 * onCreateViewHolder builds a holder for the type, and onBindViewHolder casts the item at that
 * position to the matching model, fills the views, tags the row and attaches the shared click
 * listener. The list passed to the constructor is held and changed in place by addItems,
 * removeItemAt and clearItems, and only addItems notifies the adapter.
 */
package ua.norteren.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.databinding.ItemFinancialOperationBinding;
import ua.norteren.android.databinding.ItemMessageBinding;
import ua.norteren.android.databinding.ItemServiceOperationBinding;
import ua.norteren.android.model.list.Item;
import ua.norteren.android.model.list.UserImageModel;
import ua.norteren.android.network.fcm.PushMessage;
import ua.norteren.android.network.operations.HistoryOperationItem;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.view.UserpicSelector;

public class UniversalAdapter extends RecyclerView.Adapter {

    private List<Item> mList;
    private View.OnClickListener mOnClickListener;
    /**
     * Created once from the constructor's context and reused for every binding inflation.
     */
    private LayoutInflater mInflater;
    private Context mContext;

    public UniversalAdapter(Context context, List<Item> list, View.OnClickListener onClickListener) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // 6: message, 4: financial operation, 5: service operation, 1: user image selector
        switch (viewType) {
            case 6:
                viewHolder = new MessageHolder(ItemMessageBinding.inflate(mInflater, parent, false));
                break;

            case 4:
                viewHolder = new FinancialOperationHolder(ItemFinancialOperationBinding.inflate(mInflater, parent, false));
                break;

            case 5:
                viewHolder = new ServiceOperationHolder(ItemServiceOperationBinding.inflate(mInflater, parent, false));
                break;

            case 1:
                // The user image row is a UserpicSelector built in code, full width and as tall as
                // its content, rather than an inflated layout.
                UserpicSelector userpicSelector = new UserpicSelector(parent.getContext());
                userpicSelector.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new UserImageSelectorHolder(userpicSelector);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both formatters are built again on each bind in the default locale and time zone;
        // dd.MM.yyyy gives a dotted day, month and four-digit year, and HH:mm gives 24-hour time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        switch (holder.getItemViewType()) {
            case 6:
                PushMessage message = (PushMessage) mList.get(position);
                MessageHolder messageHolder = (MessageHolder)holder;
                // The whole PushMessage is the tag, so the click listener gets the message
                // straight from the clicked view.
                messageHolder.binding.getRoot().setTag(message);
                messageHolder.binding.getRoot().setOnClickListener(mOnClickListener);
                // Date reads getTime as milliseconds since the epoch; the same value feeds both
                // the date and the time text.
                Date time = new Date(message.getTime());
                messageHolder.binding.textDate.setText(dateFormat.format(time));
                messageHolder.binding.textTime.setText(timeFormat.format(time));
                messageHolder.binding.textTitle.setText(message.getTitle());
                // With no type, the body is shown. Among typed messages only "REFUEL" sets the
                // description; any other type clears it.
                if (message.getType() != null) {
                    switch (message.getType()) {
                        case "REFUEL":
                            messageHolder.binding.textDescription.setText(message.getBody());
                            break;

                        default:
                            messageHolder.binding.textDescription.setText("");
                            break;
                    }
                } else
                    messageHolder.binding.textDescription.setText(message.getBody());
                break;

            case 4:
                HistoryOperationItem historyOperation = (HistoryOperationItem) mList.get(position);
                FinancialOperationHolder financialOperationHolder = (FinancialOperationHolder) holder;
                financialOperationHolder.binding.getRoot().setOnClickListener(mOnClickListener);
                financialOperationHolder.binding.getRoot().setTag(historyOperation);
                Date date = new Date(historyOperation.getOperationDate());
                financialOperationHolder.binding.textDate.setText(dateFormat.format(date));
                financialOperationHolder.binding.textTime.setText(timeFormat.format(date));
                // The amount arrives in cents and is divided by 100. as a double, so 12345 becomes
                // 123.45 before the currency format is applied; the format string comes from the
                // component's context, not mContext.
                financialOperationHolder.binding.textSum.setText(String.format(NorteRenApplication.getAppComponent().context().getString(R.string.format_amount_currency), historyOperation.getAmountInCents() / 100.));
                // The phone icon is the fallback for every icon type other than LOYALTY_CARD and
                // QR.
                int resImageSource = R.drawable.ic_phone_green;
                switch (historyOperation.getTransactionTypeIcon()) {
                    case "LOYALTY_CARD":
                        resImageSource = R.drawable.ic_card_green;
                        break;

                    case "QR":
                        resImageSource = R.drawable.ic_qr;
                        break;
                }
                financialOperationHolder.binding.textDescription.setText(historyOperation.getDescription());
                // Glide loads the chosen drawable resource id into the operation image.
                Glide.with(mContext).load(resImageSource).into(financialOperationHolder.binding.imageOperation);
                break;

            case 5:
                // Reuses historyOperation and date declared in case 4, since all cases of a switch
                // share one scope.
                historyOperation = (HistoryOperationItem) mList.get(position);
                ServiceOperationHolder serviceOperationHolder = (ServiceOperationHolder) holder;
                serviceOperationHolder.binding.getRoot().setOnClickListener(mOnClickListener);
                serviceOperationHolder.binding.getRoot().setTag(historyOperation);
                date = new Date(historyOperation.getOperationDate());
                serviceOperationHolder.binding.textDate.setText(dateFormat.format(date));
                serviceOperationHolder.binding.textTime.setText(timeFormat.format(date));
                int resIconOperation;
                int resDescription;
                // Only type "cards" gets the add-card icon and text; every other type gets the
                // star icon and the default description.
                switch (historyOperation.getType()) {
                    case "cards":
                        resIconOperation = R.drawable.ic_card_yellow;
                        resDescription = R.string.description_operation_add_card;
                        break;

                    default:
                        resIconOperation = R.drawable.ic_star_filled;
                        resDescription = R.string.service_default_operation;
                        break;
                }
                // The int overload of setText resolves the string resource id.
                serviceOperationHolder.binding.textDescription.setText(resDescription);
                Glide.with(mContext).load(resIconOperation).into(serviceOperationHolder.binding.imageOperation);
                break;

            case 1:
                UserImageModel imageItem = (UserImageModel) mList.get(position);
                UserImageSelectorHolder userImageSelectorHolder = (UserImageSelectorHolder) holder;
                userImageSelectorHolder.userpicSelector.setDrawable(imageItem.getDrawable());
                userImageSelectorHolder.userpicSelector.setTitle(imageItem.getTitle());
                // Cycles three color themes by position: position 0 gives id 2, 1 gives 0, 2 gives
                // 1, then the pattern repeats.
                userImageSelectorHolder.userpicSelector.setColorTheme(ColorTheme.fromId((position + 2) % 3));
                userImageSelectorHolder.userpicSelector.setOnClickListener(mOnClickListener);
                // The view id becomes the item id, which lets the click listener tell which image
                // was picked.
                userImageSelectorHolder.userpicSelector.setId(imageItem.getId());
                // A selected item fires a click right after binding, so the listener runs as if
                // the user had tapped it, and again on each rebind of that row.
                if (imageItem.isSelected()) userImageSelectorHolder.userpicSelector.callOnClick();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getRecyclerItemType();
    }

    /**
     * Changes the list without notifying; the caller must call a notify method for the rows to
     * update.
     */
    public void removeItemAt(int position) {
        mList.remove(position);
    }

    /**
     * Appends to the held list, which is the same object passed to the constructor, so the
     * caller's list grows too, then every row is rebound.
     */
    public void addItems(List<Item> testList) {
        mList.addAll(testList);
        notifyDataSetChanged();
    }

    /**
     * Clears the held list, and with it the caller's list, without notifying.
     */
    public void clearItems() {
        mList.clear();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Keeps the generated binding so bind code reaches views through its fields instead of
     * findViewById.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder {

        ItemMessageBinding binding;

        MessageHolder(ItemMessageBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public static class FinancialOperationHolder extends RecyclerView.ViewHolder {

        ItemFinancialOperationBinding binding;

        FinancialOperationHolder(ItemFinancialOperationBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    public static class ServiceOperationHolder extends RecyclerView.ViewHolder {

        ItemServiceOperationBinding binding;

        ServiceOperationHolder(ItemServiceOperationBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    private static class UserImageSelectorHolder extends RecyclerView.ViewHolder {

        UserpicSelector userpicSelector;

        UserImageSelectorHolder(@NonNull View itemView) {
            super(itemView);
            // The item view is the UserpicSelector itself, so it is cast rather than looked up by
            // id.
            userpicSelector = (UserpicSelector) itemView;
        }
    }
}
