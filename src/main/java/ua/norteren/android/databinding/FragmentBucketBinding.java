/*
 * Holds typed references to the views of the fragment_bucket layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand the resulting root
 * to bind. bind finds twelve descendant views by id and takes the root itself as a thirteenth. It
 * fails on the first view that is absent, otherwise it passes them all, with the root, into the
 * private constructor. Once built, the object only stores these references and never reassigns
 * them.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.CustomSpinner;
import ua.norteren.android.ui.view.ProgressButton;
import ua.norteren.android.ui.view.QrScannerView;
import ua.norteren.android.ui.view.SumDecorator;

public final class FragmentBucketBinding implements ViewBinding {
    /**
     * The root of the inflated layout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bucketRoot;

    @NonNull
    public final ProgressButton buttonConfirm;

    @NonNull
    public final LinearLayout containerGoods;

    @NonNull
    public final FrameLayout containerQrScanner;

    @NonNull
    public final ImageView imgLoading;

    @NonNull
    public final SumDecorator orderNumberDecorator;

    @NonNull
    public final QrScannerView qrScanner;

    /**
     * Same object as rootView, because bind assigns the root itself here rather than looking up a
     * child.
     */
    @NonNull
    public final FrameLayout refuelQrRoot;

    @NonNull
    public final ConstraintLayout rootQrView;

    @NonNull
    public final CustomSpinner spinnerCard;

    @NonNull
    public final TextView textHintAddCard;

    @NonNull
    public final TextView textHintPaymentMethod;

    @NonNull
    public final TextView textTotalAmount;

    /**
     * Private so that instances come only from bind, which has already checked that no view
     * argument is null.
     */
    private FragmentBucketBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bucketRoot,
            @NonNull ProgressButton buttonConfirm, @NonNull LinearLayout containerGoods,
            @NonNull FrameLayout containerQrScanner, @NonNull ImageView imgLoading,
            @NonNull SumDecorator orderNumberDecorator, @NonNull QrScannerView qrScanner,
            @NonNull FrameLayout refuelQrRoot, @NonNull ConstraintLayout rootQrView,
            @NonNull CustomSpinner spinnerCard, @NonNull TextView textHintAddCard,
            @NonNull TextView textHintPaymentMethod, @NonNull TextView textTotalAmount) {
        this.rootView = rootView;
        this.bucketRoot = bucketRoot;
        this.buttonConfirm = buttonConfirm;
        this.containerGoods = containerGoods;
        this.containerQrScanner = containerQrScanner;
        this.imgLoading = imgLoading;
        this.orderNumberDecorator = orderNumberDecorator;
        this.qrScanner = qrScanner;
        this.refuelQrRoot = refuelQrRoot;
        this.rootQrView = rootQrView;
        this.spinnerCard = spinnerCard;
        this.textHintAddCard = textHintAddCard;
        this.textHintPaymentMethod = textHintPaymentMethod;
        this.textTotalAmount = textTotalAmount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBucketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBucketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, even when a parent is given. The
        // parent still supplies layout parameters for the root, and attaching is done below by
        // addView, so bind receives the new root and not the parent that inflate would otherwise
        // return.
        View root = inflater.inflate(R.layout.fragment_bucket, parent, false);
        // A true flag with a null parent fails here with a NullPointerException, so callers that
        // attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBucketBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below. id is
        // set before every lookup, so after a break it still names the view that was missing.
        missingId: {
            id = R.id.bucket_root;
            // The found view is cast to the declared type on assignment, so a view under this id
            // of another class throws ClassCastException instead of taking the missing-id path.
            LinearLayout bucketRoot = ViewBindings.findChildViewById(rootView, id);
            if (bucketRoot == null) {
                break missingId;
            }

            id = R.id.button_confirm;
            ProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.container_goods;
            LinearLayout containerGoods = ViewBindings.findChildViewById(rootView, id);
            if (containerGoods == null) {
                break missingId;
            }

            id = R.id.container_qr_scanner;
            FrameLayout containerQrScanner = ViewBindings.findChildViewById(rootView, id);
            if (containerQrScanner == null) {
                break missingId;
            }

            id = R.id.img_loading;
            ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
            if (imgLoading == null) {
                break missingId;
            }

            id = R.id.order_number_decorator;
            SumDecorator orderNumberDecorator = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberDecorator == null) {
                break missingId;
            }

            id = R.id.qr_scanner;
            QrScannerView qrScanner = ViewBindings.findChildViewById(rootView, id);
            if (qrScanner == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView and would not find the root itself,
            // so the root is cast directly, with no null check. A root that is not a FrameLayout
            // throws ClassCastException here.
            FrameLayout refuelQrRoot = (FrameLayout) rootView;

            id = R.id.root_qr_view;
            ConstraintLayout rootQrView = ViewBindings.findChildViewById(rootView, id);
            if (rootQrView == null) {
                break missingId;
            }

            id = R.id.spinner_card;
            CustomSpinner spinnerCard = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCard == null) {
                break missingId;
            }

            id = R.id.text_hint_add_card;
            TextView textHintAddCard = ViewBindings.findChildViewById(rootView, id);
            if (textHintAddCard == null) {
                break missingId;
            }

            id = R.id.text_hint_payment_method;
            TextView textHintPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (textHintPaymentMethod == null) {
                break missingId;
            }

            id = R.id.text_total_amount;
            TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (textTotalAmount == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. rootView is cast again for the
            // private root field, so getRoot() and refuelQrRoot return the same FrameLayout.
            return new FragmentBucketBinding((FrameLayout) rootView, bucketRoot, buttonConfirm,
                    containerGoods, containerQrScanner, imgLoading, orderNumberDecorator, qrScanner,
                    refuelQrRoot, rootQrView, spinnerCard, textHintAddCard, textHintPaymentMethod,
                    textTotalAmount);
        }
        // getResourceName turns the numeric id into its full resource name for the message. If
        // both button_confirm and spinner_card are absent, only button_confirm is reported,
        // because lookups run in order and stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this exception rather than as a null field, so every public
        // field is non-null once bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
