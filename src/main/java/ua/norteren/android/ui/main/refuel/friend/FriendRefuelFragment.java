/*
 * Shows a friend's refuel request: the requester's name, phone and station address, plus an
 * embedded refuel info panel in friend mode. The request arrives as a JSON string in the fragment
 * arguments. setupView parses it with Gson into RefuelInfoFriend for the text fields and passes
 * the same raw string on to RefuelInfoFragment. The view binding lives from onCreateView to
 * onDestroyView. After the enter animation ends, the decorator image runs two shake animations in
 * sequence.
 */
package ua.norteren.android.ui.main.refuel.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentRefuelFriendBinding;
import ua.norteren.android.model.RefuelMode;
import ua.norteren.android.network.refuel.RefuelInfoFriend;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.main.refuel.info.RefuelInfoFragment;
import ua.norteren.android.utils.AnimationManager;

public class FriendRefuelFragment extends BaseFragment {

    private static final String KEY_REFUEL_INFO = "key_refuel_info";

    private FragmentRefuelFriendBinding binding;

    /**
     * Raw JSON kept so the child fragment receives exactly the string that came in, not a
     * re-serialized object.
     */
    private String mRefuelInfoString;

    public static FriendRefuelFragment newInstance(String refuelInfo) {
        Bundle args = new Bundle();
        // The string is kept in the arguments bundle so it survives when the system recreates the
        // fragment, which a constructor parameter would not.
        args.putString(KEY_REFUEL_INFO, refuelInfo);
        FriendRefuelFragment fragment = new FriendRefuelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FriendRefuelFragment() {
        // Setting the category in the constructor means it also applies when the system recreates
        // the fragment through this no-argument constructor.
        setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRefuelFriendBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {

        getBaseActivity().changeToolbar(ColorTheme.GREEN, getString(R.string.title_help_of_friend));

        Glide.with(NorteRenApplication.getAppComponent().context())
                .load(R.drawable.img_friend_lines_green)
                .into(binding.imageDecorator);

        // Without arguments the text fields stay as laid out and the child panel receives a null
        // string.
        if (getArguments() != null) {
            mRefuelInfoString = getArguments().getString(KEY_REFUEL_INFO);
            RefuelInfoFriend refuelInfo = new Gson().fromJson(mRefuelInfoString, RefuelInfoFriend.class);
            // Gson returns null for null input, so this guards that case; the panel below is still
            // added either way.
            if (refuelInfo != null) {
                binding.textName.setText(refuelInfo.getRequesterName());
                binding.textPhoneNumber.setText(refuelInfo.getRequesterPhone());
                binding.textAddress.setText(refuelInfo.getAzsAddress());
            }
        }
        prepareRefuelInfoFragment();
    }

    @Override
    public void onDestroyView() {
        // The binding is released with the view. Animation callbacks that read it check for null
        // first.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onFragmentAnimationEnd() {
        super.onFragmentAnimationEnd();

        // Chains two animations: the shake runs first, and its end listener starts the top shake.
        AnimationManager.startCustomAnimation(binding.imageDecorator, R.anim.animation_decorator_shake, new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // The first animation can end after onDestroyView has cleared the binding, so the
                // second starts only while the view still exists.
                if (binding != null) {
                    AnimationManager.startCustomAnimation(binding.imageDecorator, R.anim.animation_decorator_shake_top);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    private void prepareRefuelInfoFragment(){
        // The child fragment manager ties the info panel to this fragment, and replace leaves a
        // single panel in the container if setupView runs again.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_refuel_info,
                RefuelInfoFragment.newInstance(ColorTheme.GREEN, RefuelMode.FRIEND, mRefuelInfoString));
        // commit is asynchronous, so the child is not attached yet when this method returns.
        transaction.commit();
    }
}
