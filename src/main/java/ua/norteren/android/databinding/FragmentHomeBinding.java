/*
 * Gives typed access to the views of fragment_home, whose root is a FrameLayout. These are four
 * buttons, three decorator containers, a progress bar, a scroll view, a SumDecorator and a
 * SwipeRefreshLayout. inflate creates the tree and hands its root to bind. bind looks up the
 * eleven views by id in a fixed order and returns a binding only if all are found; otherwise it
 * throws, naming the first missing id. The object itself only stores these references.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.SumDecorator;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. It is distinct from scrollRoot, which is a
     * descendant found by id.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button buttonFindGasStation;

    @NonNull
    public final Button buttonMyamic;

    @NonNull
    public final Button buttonNewsSpecialOffers;

    @NonNull
    public final Button buttonRefuelCar;

    @NonNull
    public final LinearLayout containerDecoratorFirst;

    @NonNull
    public final LinearLayout containerDecoratorFourth;

    @NonNull
    public final LinearLayout containerDecoratorThird;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollRoot;

    @NonNull
    public final SumDecorator sumDecoratorBalance;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private so that every instance comes from bind with eleven non-null views.
     */
    private FragmentHomeBinding(@NonNull FrameLayout rootView,
            @NonNull Button buttonFindGasStation, @NonNull Button buttonMyamic,
            @NonNull Button buttonNewsSpecialOffers, @NonNull Button buttonRefuelCar,
            @NonNull LinearLayout containerDecoratorFirst,
            @NonNull LinearLayout containerDecoratorFourth,
            @NonNull LinearLayout containerDecoratorThird, @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollRoot, @NonNull SumDecorator sumDecoratorBalance,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.buttonFindGasStation = buttonFindGasStation;
        this.buttonMyamic = buttonMyamic;
        this.buttonNewsSpecialOffers = buttonNewsSpecialOffers;
        this.buttonRefuelCar = buttonRefuelCar;
        this.containerDecoratorFirst = containerDecoratorFirst;
        this.containerDecoratorFourth = containerDecoratorFourth;
        this.containerDecoratorThird = containerDecoratorThird;
        this.progressBar = progressBar;
        this.scrollRoot = scrollRoot;
        this.sumDecoratorBalance = sumDecoratorBalance;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the FrameLayout root
        // even when a parent is given; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks to the code after this block. Because id is assigned before
        // each lookup, it identifies the missing view there.
        missingId: {
            id = R.id.button_find_gas_station;
            Button buttonFindGasStation = ViewBindings.findChildViewById(rootView, id);
            if (buttonFindGasStation == null) {
                break missingId;
            }

            id = R.id.button_myamic;
            // The declared types must match the layout: a view under this id that is not a Button
            // throws ClassCastException at this assignment instead of taking the missing-id path.
            Button buttonMyamic = ViewBindings.findChildViewById(rootView, id);
            if (buttonMyamic == null) {
                break missingId;
            }

            id = R.id.button_news_special_offers;
            Button buttonNewsSpecialOffers = ViewBindings.findChildViewById(rootView, id);
            if (buttonNewsSpecialOffers == null) {
                break missingId;
            }

            id = R.id.button_refuel_car;
            Button buttonRefuelCar = ViewBindings.findChildViewById(rootView, id);
            if (buttonRefuelCar == null) {
                break missingId;
            }

            id = R.id.container_decorator_first;
            LinearLayout containerDecoratorFirst = ViewBindings.findChildViewById(rootView, id);
            if (containerDecoratorFirst == null) {
                break missingId;
            }

            id = R.id.container_decorator_fourth;
            LinearLayout containerDecoratorFourth = ViewBindings.findChildViewById(rootView, id);
            if (containerDecoratorFourth == null) {
                break missingId;
            }

            id = R.id.container_decorator_third;
            LinearLayout containerDecoratorThird = ViewBindings.findChildViewById(rootView, id);
            if (containerDecoratorThird == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scroll_root;
            // Looked up among descendants, so this is never the root FrameLayout itself.
            ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
            if (scrollRoot == null) {
                break missingId;
            }

            id = R.id.sum_decorator_balance;
            SumDecorator sumDecoratorBalance = ViewBindings.findChildViewById(rootView, id);
            if (sumDecoratorBalance == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // This is the last lookup; only when it also succeeds does control reach the
            // constructor.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast.
            return new FragmentHomeBinding((FrameLayout) rootView, buttonFindGasStation,
                    buttonMyamic, buttonNewsSpecialOffers, buttonRefuelCar, containerDecoratorFirst,
                    containerDecoratorFourth, containerDecoratorThird, progressBar, scrollRoot,
                    sumDecoratorBalance, swipeRefreshLayout);
        }
        // If progress_bar is absent, scroll_root, sum_decorator_balance and swipe_refresh_layout
        // are never checked, and the message names only progress_bar's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with a null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
