/*
 * Hosts the app's main screen: a navigation drawer plus a fragment container, filled according to
 * the launch intent, a server version check and the session state. A normal launch plays a
 * frame-animation preloader, then asks the server for version rules, may show an update dialog,
 * and then places HomeFragment or LoginFragment. An intent with a "type" extra skips the preloader
 * and is routed by process to the requested screen. While resumed, it reacts to connectivity
 * broadcasts and EventBus events with a sliding no-connection banner, a status bar colour change
 * and a refreshed drawer user picture.
 */
package ua.norteren.android.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.wallet.PaymentData;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.NorteRenApplication;
import ua.norteren.android.R;
import ua.norteren.android.api.AmicAPI;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.ActivityMainBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.event.NetworkStateEvent;
import ua.norteren.android.event.UpdateUserPicEvent;
import ua.norteren.android.network.state.ConnectionReceiver;
import ua.norteren.android.network.version.AppVersion;
import ua.norteren.android.network.version.VersionControlLocal;
import ua.norteren.android.ui.account.login.LoginFragment;
import ua.norteren.android.ui.account.settings.info.UserInfoFragment;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseActivity;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.contacts.ContactsFragment;
import ua.norteren.android.ui.dialog.InfoDialogFragment;
import ua.norteren.android.ui.geolocation.GeolocationFragment;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.main.refuel.friend.FriendRefuelFragment;
import ua.norteren.android.ui.messages.MessagesFragment;
import ua.norteren.android.ui.native_p2p.NativeP2PTransferFragment;
import ua.norteren.android.ui.operations.OperationsFragment;
import ua.norteren.android.ui.payment.phone.PhoneRefillFragment;
import ua.norteren.android.ui.rate.FeedbackFragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.BlurDrawerListener;
import ua.norteren.android.utils.BroadcastReceiverUtilKt;
import ua.norteren.android.utils.GraphicManager;
import ua.norteren.android.utils.PermissionUtilKt;
import ua.norteren.android.utils.ReplaceDrawerListener;
import ua.norteren.android.utils.VersionUtil;

/**
 * Acts as the drawer's item-selection listener and as the callback that receives the preloader
 * frames from GraphicManager.MyAnimationDrawable.loadRaw.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        GraphicManager.MyAnimationDrawable.OnDrawableLoadedListener {
    /**
     * Assigned in onPostParentCreate; every view access below goes through it, so no other method
     * may run before that assignment.
     */
    private ActivityMainBinding binding;

    /**
     * Created in onPostParentCreate, registered in onResume and unregistered in onPause, so
     * registration stays balanced across the lifecycle.
     */
    ConnectionReceiver mConnectionReceiver;
    /**
     * Looked up once in setupViews and reused by onUserPicChangeEvent, so the header does not have
     * to be searched again on each picture update.
     */
    ImageView mImgUserpicNavHeader;

    @Override
    public void onPostParentCreate() {
        // The theme is set before the layout is inflated, because attributes already resolved
        // during inflation would not pick up a later theme.
        setTheme(R.style.AppTheme);
        setContentView((binding = ActivityMainBinding.inflate(getLayoutInflater())).getRoot());

        setupViews();

        // The drawer stays locked while the preloader runs; it is unlocked only by onSignIn or by
        // the guest branch of continueDefaultFlow.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The preloader runs when there is no "type" extra, or when the task is reopened from
        // recents, which replays the original intent with its extras. Example: the app is opened
        // from a push notification and later reopened from recents; it then takes the preloader
        // path instead of routing to the push screen again.
        if (getIntent() == null
                || getIntent().getExtras() == null
                || !getIntent().getExtras().containsKey("type")
                || ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) {
            showPreloader();
        } else {
            // On this path setStartFragment never runs, so no version check is made and no start
            // fragment is chosen here; the screen comes only from process.
            binding.appBarMain.containerPreloader.setVisibility(View.GONE);
            parseIntent(getIntent());
            // The extra is removed from the activity's own intent, so later reads of getIntent no
            // longer find a pending push route.
            getIntent().removeExtra("type");
        }

        mConnectionReceiver = new ConnectionReceiver();
    }

    private void showPreloader() {
        // The loaded frames come back through onDrawableLoaded, which plays them and at the end
        // starts the version check.
        GraphicManager.MyAnimationDrawable.loadRaw(R.drawable.animation_list_preload, this,this);
    }

    private void setupViews() {
        binding.drawerLayout.addDrawerListener(
                new BlurDrawerListener(binding.drawerLayout, binding.appBarMain.mainActivityRoot, binding.containerBlur));
        // The toolbar's menu button opens the drawer, and its back button uses the same category
        // rules as the system back key in onBackPressed.
        binding.appBarMain.toolbar.setOnNavBarClick(this::openNavDrawer);
        binding.appBarMain.toolbar.setOnBackClick(this::onBackPressed);
        binding.navView.setNavigationItemSelectedListener(this);

        // Header view 0 is the single header of the navigation view; the user picture is drawn
        // into its image view.
        mImgUserpicNavHeader = binding.navView.getHeaderView(0).findViewById(R.id.img_userpic_nav_header);
        SessionManager.getInstance().setUserPicture(this, mImgUserpicNavHeader);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connectivity receiver and the EventBus subscription are active only between onResume
        // and onPause, so network and picture events that arrive while paused are not handled
        // here.
        BroadcastReceiverUtilKt.registerReceiver(this, mConnectionReceiver, ConnectivityManager.CONNECTIVITY_ACTION, false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mConnectionReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    /**
     * Does nothing for a null intent or one without "type"; otherwise it hides the preloader
     * container before routing, so the routed screen is not covered by it.
     */
    private void parseIntent(Intent intent) {
        if (intent != null) {
            if (intent.getExtras() != null && intent.getExtras().containsKey("type")) {
                binding.appBarMain.containerPreloader.setVisibility(View.GONE);
                process(intent);
            }
        }
    }

    /**
     * Closes the drawer first, then swaps the fragment for the chosen item. Ids that match no
     * branch leave the screen unchanged, and nav_exit finishes the activity. Returning true tells
     * NavigationView to show the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        closeNavDrawer();
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            replaceFragmentCategory(new HomeFragment());
        } else if (id == R.id.nav_user_data) {
            replaceFragmentCategory(new UserInfoFragment());
        } else if (id == R.id.nav_transfers) {
            replaceFragmentCategory(new NativeP2PTransferFragment());
        } else if (id == R.id.nav_geolocation) {
            replaceFragmentCategory(new GeolocationFragment());
        } else if (id == R.id.nav_cards) {
            replaceFragmentCategory(new CardsFragment());
        } else if (id == R.id.nav_messages) {
            replaceFragmentCategory(new MessagesFragment());
        } else if (id == R.id.nav_contacts) {
            replaceFragmentCategory(new ContactsFragment());
        } else if (id == R.id.nav_payments) {
            replaceFragmentCategory(new PhoneRefillFragment());
        } else if (id == R.id.nav_operation) {
            replaceFragmentCategory(new OperationsFragment());
        } else if (id == R.id.nav_exit) {
            finish();
        }

        return true;
    }

    /**
     * Fetches version rules on an io thread and handles them on the main thread. Every branch
     * except REQUIRED_UPDATE ends in continueDefaultFlow. An exception thrown while building the
     * call is only printed, and no start fragment follows.
     */
    private void setStartFragment() {
        try {
            getRetrofit().create(AmicAPI.class).checkApplicationVersion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Any exception thrown inside this consumer, for example from
                        // requireNonNull on a null lang or from getPackageInfo, is passed by
                        // RxJava to the error consumer below, which still runs the default flow.
                        AppVersion androidVersions = response.getResource().getVersionControl().getAndroidVersions();
                        if (androidVersions == null) {
                            continueDefaultFlow();
                            return;
                        }
                        List<VersionControlLocal> localizations = androidVersions.getLocalizations();
                        if (localizations == null) {
                            continueDefaultFlow();
                            return;
                        }
                        // Later matches overwrite earlier ones, so the last matching entry wins.
                        // Matching uses contains, so a lang value holding several codes can match.
                        // Example: entries [uk, en] on a "de" device give defIndex -1 and ukIndex
                        // 0, so entry 0 supplies the dialog text.
                        int defIndex = -1;
                        int ukIndex = -1;
                        for (int i = 0; i < localizations.size(); i++) {
                            if (Objects.requireNonNull(localizations.get(i).getLang()).contains(Locale.getDefault().getLanguage())) {
                                defIndex = i;
                            }
                            if (Objects.requireNonNull(localizations.get(i).getLang()).contains("uk")) {
                                ukIndex = i;
                            }
                        }
                        // fall back to the Ukrainian localization
                        defIndex = defIndex != -1 ? defIndex : ukIndex;

                        String minProdStable = androidVersions.getMinProdStable();
                        String lastProdStable = androidVersions.getLastProdStable();

                        // The installed versionName is compared with the minimum and latest stable
                        // versions from the server to pick one of three outcomes.
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String appVersion = pInfo.versionName;

                        // The required-update dialog opens the minimum-stable URL; the optional
                        // dialog opens the latest-stable URL.
                        String updateLink = androidVersions.getMinProdStableUrl();
                        String availableUpdate = androidVersions.getLastProdStableUrl();

                        switch (new VersionUtil().compareAppVersion(appVersion, minProdStable, lastProdStable)) {
                            // continueDefaultFlow is not called here, so no start fragment is
                            // placed and the update dialog is the only way forward.
                            case REQUIRED_UPDATE:
                                String description = localizations.get(defIndex).getMinProdStableText();
                                new InfoDialogFragment.Builder()
                                        .title(getString(R.string.title_new_version_available))
                                        .description(description)
                                        .positiveButtonText(R.string.btn_text_update)
                                        .positiveOnClickListener(view -> openLink(updateLink))
                                        .setCenter(true)
                                        .setBoldDescription(true)
                                        .build()
                                        .show(getSupportFragmentManager(), "InfoCheck");
                                break;
                            // The dialog cannot be cancelled and offers "later", while the default
                            // flow continues underneath, so the start fragment is already in place
                            // when it is dismissed.
                            case AVAILABLE_UPDATE:
                                String availableDescription = localizations.get(defIndex).getLastProdStableText();
                                new InfoDialogFragment.Builder()
                                        .title(getString(R.string.title_new_version_available))
                                        .description(availableDescription)
                                        .positiveOnClickListener(view -> openLink(availableUpdate))
                                        .setCenter(true)
                                        .setBoldDescription(true)
                                        .setCancelable(false)
                                        .positiveButtonText(R.string.btn_text_update)
                                        .negativeButtonText(R.string.btn_text_later)
                                        .build()
                                        .show(getSupportFragmentManager(), "InfoCheck");
                                continueDefaultFlow();
                                break;
                            case UP_TO_DATE:
                                continueDefaultFlow();
                                break;
                        }
                    }, throwable -> {
                        processError(throwable);
                        continueDefaultFlow();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A registered user gets the full drawer menu through onSignIn and goes to HomeFragment.
     * Anyone else gets the guest menu, LoginFragment, an unlocked drawer and the one-time
     * notification permission prompt.
     */
    private void continueDefaultFlow() {
        BaseFragment fragment;
        if (SessionManager.isUserRegistered()) {
            onSignIn();
            fragment = new HomeFragment();
        } else {
            inflateDrawerMenu(R.menu.activity_main_drawer_guest);
            fragment = new LoginFragment();
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            checkNotificationPermissionFirstStep();
        }
        replaceFragment(fragment, true, true);
    }

    /**
     * Opens the server-supplied link in whichever app handles ACTION_VIEW for that URI.
     */
    private void openLink(String link) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
    }

    /**
     * Picks one of three exits: finish, replace everything with HomeFragment, or an ordinary pop.
     * With zero back stack entries the inclusive pop has nothing to remove, so this branch neither
     * pops nor finishes.
     */
    @Override
    public void onBackPressed() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount < 1) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            boolean needFinishActivity = false;
            boolean needReplaceToMain = false;
            BaseFragment previousFragment = getPreviousFragment();
            Fragment topFragment = getTopFragment();
            // Only authorized sessions use the category rules below; otherwise back finishes only
            // when there is no previous fragment.
            if (SessionManager.getInstance().isUserAuthorized()) {
                String topFragmentCategory = getTopFragmentCategory();
                // The top counts as the last screen when there is no previous fragment, when
                // SecureSetupFragment lies beneath it with at least two entries, or when the top
                // is HomeFragment. These checks compare simple class names, so renaming either
                // class changes this rule.
                boolean isLastScreen = previousFragment == null
                        || (backStackEntryCount >= 2
                        && previousFragment.getClass().getSimpleName().equals("SecureSetupFragment"))
                        || topFragment.getClass().getSimpleName().equals("HomeFragment");
                if (isLastScreen) {
                    // if user comes from push message, then we should return user to Home Page
                    if (topFragmentCategory.equals(AppConstants.FRAGMENT_CATEGORY_PUSH)) {
                        needReplaceToMain = true;
                    } else {
                        needFinishActivity = true;
                    }
                } else if (backStackEntryCount >= 3) {
                    String previousFragmentCategory = previousFragment.getCategory();
                    needFinishActivity = topFragmentCategory.equals(AppConstants.FRAGMENT_CATEGORY_MAIN)
                            && !topFragmentCategory.equals(previousFragmentCategory);
                    needReplaceToMain = !needFinishActivity
                            && !previousFragmentCategory.equals(topFragmentCategory)
                            && !getPreviousFragmentCategory().equals(AppConstants.FRAGMENT_CATEGORY_MAIN);
                }
            } else {
                needFinishActivity = previousFragment == null;
            }

            if (needFinishActivity) {
                finish();
            } else if (needReplaceToMain) {
                replaceFragment(new HomeFragment(), true, true);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public ViewGroup getNavDrawerRoot() {
        // Container that replaceNavDrawer and its listener use when swapping in custom drawer
        // content.
        return binding.containerNavDrawer;
    }

    @Override
    public void changeToolbar(ColorTheme type, String title) {
        // A null or empty title clears the title and skips setTheme, so the toolbar keeps whatever
        // theme it already has.
        if (title == null || title.isEmpty()) {
            binding.appBarMain.toolbar.setNoTitle();
        } else {
            binding.appBarMain.toolbar.setTheme(type);
            binding.appBarMain.toolbar.setToolbarTitle(title);
        }
    }

    private void inflateDrawerMenu(int layoutRes) {
        // The menu is cleared first so that switching between the guest and full menus does not
        // stack items. A null tint list makes the icons keep their own colours.
        binding.navView.getMenu().clear();
        binding.navView.inflateMenu(layoutRes);
        binding.navView.setItemIconTintList(null);
    }

    @Override
    public void replaceNavDrawer(View navView) {
        // Each call adds a fresh listener to the drawer layout, and nothing in this class removes
        // it.
        ReplaceDrawerListener replaceDrawerListener =
                new ReplaceDrawerListener(binding.drawerLayout, binding.navView, binding.containerNavDrawer);
        replaceDrawerListener.replaceNavDrawer(navView);
        binding.drawerLayout.addDrawerListener(replaceDrawerListener);
    }

    public void openNavDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void closeNavDrawer() {
        // The base class behaviour runs before the drawer is closed.
        super.closeNavDrawer();
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded. They are posted as sticky events, so a fragment
        // that subscribes after this callback still receives the latest one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 991: // Google Pay card selection
                    if (data != null && data.getExtras() != null) {
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        EventBus.getDefault().postSticky(new FragmentEvent.GooglePayCardSelectedEvent(paymentData));
                    }
                    break;
                case 112: // contact pick
                    if (data != null && data.getData() != null) {
                        EventBus.getDefault().postSticky(new FragmentEvent.ContactPickEvent(data.getData()));
                    }
                    break;
            }
        }
    }

    @Override
    public void onSignIn() {
        SessionManager.getInstance().setSessionData();
        inflateDrawerMenu(R.menu.activity_main_drawer);

        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void goToMain() {
        // Uses the four-argument replaceFragment overload, unlike the three-argument calls
        // elsewhere in this class.
        replaceFragment(new HomeFragment(), true, true, false);
    }

    @Subscribe
    public void onUserPicChangeEvent(final UpdateUserPicEvent updateUserPicEvent) {
        SessionManager.getInstance().setUserPicture(this, mImgUserpicNavHeader);
    }

    @Subscribe
    public void onNetworkStateChange(final NetworkStateEvent networkStateEvent) {
        if (networkStateEvent.isNetworkAvailable()) {
            if (binding.appBarMain.viewNoConnection.getVisibility() == View.VISIBLE) {
                enableNoNetworkView(false);
            }
        } else {
            if (binding.appBarMain.viewNoConnection.getVisibility() != View.VISIBLE) {
                AnimationManager.startColorAnimation(175,
                        getWindow().getStatusBarColor(), ContextCompat.getColor(NorteRenApplication.getAppComponent().context(), R.color.red_end),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                enableNoNetworkView(true);
                            }
                        }, animation -> {
                            getWindow().setStatusBarColor((Integer) animation.getAnimatedValue());
                        });
            }
        }
    }

    /**
     * Showing the banner only starts the enter animation. Hiding it slides the banner out, sets it
     * GONE, and only then fades the status bar back to colorPrimaryDark, the reverse order of the
     * loss sequence.
     */
    public void enableNoNetworkView(final boolean enable) {
        if (enable) {
            AnimationManager.startCustomAnimation(binding.appBarMain.viewNoConnection, R.anim.enter_from_top);
        } else {
            AnimationManager.startCustomAnimation(binding.appBarMain.viewNoConnection, R.anim.exit_to_top, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.appBarMain.viewNoConnection.setVisibility(View.GONE);
                    AnimationManager.startColorAnimation(175,
                            getWindow().getStatusBarColor(), ContextCompat.getColor(NorteRenApplication.getAppComponent().context(), R.color.colorPrimaryDark),
                            null, animation1 -> {
                                getWindow().setStatusBarColor((Integer) animation1.getAnimatedValue());
                            });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Chains the preloader steps: the frames play on imagePreloader, then a rotation runs, then
     * the container fades out and is hidden, and finally setStartFragment starts the version
     * check. Each step begins only in the end callback of the step before it.
     */
    @Override
    public void onDrawableLoaded(List<GraphicManager.MyAnimationDrawable.MyFrame> frames) {
        GraphicManager.MyAnimationDrawable.animateRawManually(frames,
                binding.appBarMain.imagePreloader,
                () ->
                AnimationManager.startRotateAnimation(binding.appBarMain.imagePreloader,
                        0, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                AnimationManager.startFadeOutAnimation(
                                        binding.appBarMain.containerPreloader,
                                        new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                binding.appBarMain.containerPreloader.setVisibility(View.GONE);
                                                setStartFragment();
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        }
                )
        );
    }

    /**
     * Signs the session in if it is not yet authorized, so a push route always has the full menu
     * and an unlocked drawer. A null "type" value makes requireNonNull throw. Unknown types change
     * nothing beyond the sign-in. FRIEND_REQUEST uses replaceFragment, while REFUEL and MESSAGE
     * use replaceFragmentCategory.
     */
    public void process(final Intent intent) {
        if (!SessionManager.getInstance().isUserAuthorized()) {
            onSignIn();
        }
        if (intent.getExtras() != null && intent.hasExtra("type")) {
            switch (Objects.requireNonNull(intent.getStringExtra("type"))) {
                case "FRIEND_REQUEST":
                    final String pushId = intent.getStringExtra("push");
                    replaceFragment(FriendRefuelFragment.newInstance(pushId), true, true);
                    break;
                case "REFUEL":
                    replaceFragmentCategory(FeedbackFragment.newInstance(intent.getStringExtra("push")));
                    break;
                case "MESSAGE":
                    replaceFragmentCategory(new MessagesFragment());
                    break;
            }
        }
    }

    /**
     * This permission exists only from API 33. The only direct request from outside the launcher's
     * own flow is guarded by an SDK check in checkNotificationPermissionFirstStep.
     */
    private final String notificationPermission = Manifest.permission.POST_NOTIFICATIONS;

    /**
     * Registered in a field initializer, so it is in place before the activity starts, as the
     * Activity Result API requires. The callback ignores isGranted and re-checks the state in the
     * second step.
     */
    ActivityResultLauncher<String> notificationPermissionRequest =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> checkNotificationPermissionSecondStep());

    private void checkNotificationPermissionFirstStep() {
        // asked only once, on the first launch
        if (SessionManager.getInstance().isFirstLaunch()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtilKt.isPermissionGranted(this, notificationPermission)) {
                notificationPermissionRequest.launch(notificationPermission);
            }
            // The flag is cleared even when no request was launched, on older SDKs or when the
            // permission is already granted, so this path never prompts again.
            SessionManager.getInstance().setFirstLaunch(false);
        }
    }

    private void checkNotificationPermissionSecondStep() {
        // The first callback does nothing, the second shows the dialog asking the user to grant
        // the permission, and the third shows the rationale dialog.
        PermissionUtilKt.checkPermission(this, notificationPermission, () -> Unit.INSTANCE, () -> {
            PermissionUtilKt.showNeedPermissionDialog(this, R.string.notification_permission_denied_title,
                    R.string.notification_permission_denied_description);
            return Unit.INSTANCE;
        }, () -> {
            showRationaleDialog();
            return Unit.INSTANCE;
        });
    }

    private void showRationaleDialog() {
        // Confirming the rationale launches the request again. Its result returns to
        // checkNotificationPermissionSecondStep, so this cycle can repeat as long as the rationale
        // branch is chosen.
        PermissionUtilKt.showRationaleDialog(this, R.string.notification_permission_denied_title,
                R.string.notification_rationale_description, () -> {
                    notificationPermissionRequest.launch(notificationPermission);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Only prints the stack trace; setStartFragment's error consumer then runs the default flow
     * itself.
     */
    public void processError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
