/*
 * Robolectric tests of the login and home screens: the ad carousel's auto-scroll and its
 * language-dependent links, the home buttons, when cards and the fuel price reload, the loyalty
 * card with its QR code, and the news tabs. Several tests first change the test server's state
 * through AppRun.http with "_test/price" or "_test/card", then check what the screens display.
 * home() signs up a user and waits for the account and price, and open() taps a home button and
 * returns to Home. carousel() waits for three ad pages with a drawn first picture, shown() picks
 * the current page, and tapAd() checks the link that page starts.
 */
package ua.norteren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.account.login.LoginFragment;
import ua.norteren.android.ui.geolocation.GeolocationFragment;
import ua.norteren.android.ui.main.amiccard.AmicCardFragment;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.main.news.NewsSpecialOffersFragment;
import ua.norteren.android.ui.main.refuel.RefuelFragment;
import ua.norteren.android.ui.operations.OperationsFragment;

/** Home, loyalty card with QR, news and special offers, ad carousel (Login, Refuel). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The default locale is captured once, when the class loads, and restored after each test, so
     * the Russian locale set in one test cannot leak into the others.
     */
    private static final Locale DEVICE = Locale.getDefault();

    @After
    public void deviceLanguage() {
        Locale.setDefault(DEVICE);
    }

    @Test
    public void loginShowsAdsThatScrollAndOpenTheirLink() {
        MainActivity activity = AppRun.start().get();
        // A guest start lands on the login screen, which also carries the ad carousel.
        assertTrue(AppRun.top(activity) instanceof LoginFragment);
        ViewPager pager = carousel(activity);

        // The next page wraps around among three, so from page 2 the wait expects page 0; the
        // carousel must move on by itself within 8 s.
        int next = (pager.getCurrentItem() + 1) % 3;
        assertTrue(AppRun.waitFor(() -> pager.getCurrentItem() == next, 8000));
        tapAd(pager, "uk");
    }

    @Test
    public void adLinkFollowsDeviceLanguage() {
        // The locale is set before the app starts so that the ad link carries "ru".
        Locale.setDefault(new Locale("ru"));
        tapAd(carousel(AppRun.start().get()), "ru");
    }

    @Test
    public void homeShowsPriceAndItsButtonsOpenTheirScreens() {
        MainActivity activity = home().get();
        assertEquals(Flows.NAME, SessionManager.getInstance().getAccountInfo().getFirstName());

        open(activity, R.id.button_myamic, AmicCardFragment.class);
        open(activity, R.id.button_news_special_offers, NewsSpecialOffersFragment.class);
        open(activity, R.id.button_find_gas_station, GeolocationFragment.class);
        // Refuel comes last because open stays on it, and the ad carousel checked next is the one
        // on the refuel screen.
        open(activity, R.id.button_refuel_car, RefuelFragment.class);
        tapAd(carousel(activity), "uk");
    }

    @Test
    public void homeReloadsCardsEachTimeButPriceOnlyWhenPulledOrStartedAgain() throws Exception {
        ActivityController<MainActivity> app = home();
        MainActivity activity = app.get();
        // The server's A-95 price and a second card for the user's phone change now, after Home
        // has already loaded.
        AppRun.http("POST", "_test/price?fuelId=1&price=5499", null);
        AppRun.http("POST", "_test/card?phone=" + Flows.lastPhone + "&pan=4111111111111111", null);

        open(activity, R.id.button_myamic, AmicCardFragment.class);
        // Returning from the card screen reloads the cards, so the session's list comes to hold
        // exactly one card.
        assertTrue(AppRun.waitFor(() -> SessionManager.getInstance().getCardList().size() == 1, 10000));
        assertTrue(AppRun.texts(activity).contains("51.49"));
        // The old price stays after coming back, and the new one must not appear within 1.5 s,
        // showing that returning alone does not reload the price.
        assertFalse(AppRun.waitFor(() -> AppRun.texts(activity).contains("53.49"), 1500));

        ((HomeFragment) AppRun.top(activity)).onRefresh();
        // Each posted price appears 1.50 lower on Home, so 5499 shows as 53.49 once refresh
        // reloads it.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity).contains("53.49"), 10000));

        AppRun.http("POST", "_test/price?fuelId=1&price=5599", null);
        // A restart loads the price again, so 5599 shows as 54.49 without any refresh.
        MainActivity again = AppRun.restart(app).get();
        Flows.await(again, HomeFragment.class);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(again).contains("54.49"), 10000));
    }

    /** Home picked in the drawer while Home shows: the new Home, not the old one, gets the answers. */
    @Test
    public void homeFromTheDrawerOnHomeStillRefreshes() throws Exception {
        MainActivity activity = home().get();
        // The current Home is kept so the wait below can require a different Home instance.
        Fragment first = AppRun.top(activity);
        Flows.drawer(activity, R.id.nav_home);
        assertTrue(AppRun.waitFor(() -> AppRun.top(activity) != first && AppRun.top(activity) instanceof HomeFragment, 5000));
        AppRun.http("POST", "_test/price?fuelId=1&price=5499", null);
        ((HomeFragment) AppRun.top(activity)).onRefresh();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity).contains("53.49"), 10000));
    }

    @Test
    public void myCardShowsNumberBonusesDiscountAndQrOfTheCard() throws Exception {
        MainActivity activity = home().get();
        Flows.tap(activity, R.id.button_myamic);
        Flows.await(activity, AmicCardFragment.class);
        // The first card in the account is the one whose mask, and later whose id in the QR code,
        // the screen must show.
        Card card = SessionManager.getInstance().getAccountInfo().getCardsList().get(0);
        List<String> texts = AppRun.texts(activity);
        assertTrue(texts.toString(), texts.contains(card.getCardNumberMask()));
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.text_product_amount)).getText().toString());
        assertTrue(texts.contains("51.49"));

        Flows.tap(activity, R.id.button_pay_with_myamic);
        ImageView qr = activity.findViewById(R.id.img_qr);
        // The QR image is awaited until it is shown and has a drawable.
        assertTrue(AppRun.waitFor(() -> qr.isShown() && qr.getDrawable() != null, 5000));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels feed ZXing's luminance source and binarizer, and the decoded
        // text must equal the card's id.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(card.getId(), new QRCodeReader().decode(image).getText());

        Flows.tap(activity, R.id.text_watch_operations_history);
        Flows.await(activity, OperationsFragment.class);
    }

    @Test
    public void newsScreenLoadsOffersThenNews() throws Exception {
        MainActivity activity = home().get();
        Flows.tap(activity, R.id.button_news_special_offers);
        WebView web = Flows.await(activity, NewsSpecialOffersFragment.class).getView().findViewById(R.id.web_view);
        // The screen loads the special offers page first; the second tab then switches the same
        // WebView to the news page.
        assertTrue(AppRun.waitFor(() -> activity.getString(R.string.url_special_offers).equals(shadowOf(web).getLastLoadedUrl()), 5000));

        ViewGroup tabs = activity.findViewById(R.id.tabs_container);
        tabs.getChildAt(1).findViewById(R.id.tab_background).performClick();
        assertTrue(AppRun.waitFor(() -> activity.getString(R.string.url_news).equals(shadowOf(web).getLastLoadedUrl()), 5000));
        // Both pages themselves are also expected to answer HTTP 200.
        assertEquals(200, Flows.pageStatus(activity.getString(R.string.url_special_offers)));
        assertEquals(200, Flows.pageStatus(activity.getString(R.string.url_news)));
    }

    /** A new user signed up; Home has loaded the account and shows the A-95 price with the club discount. */
    private static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> app = Flows.registeredUser();
        // Home is ready only when the discounted price text is shown and the session holds the
        // account, waited up to 10 s.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(app.get()).contains("51.49")
                && SessionManager.getInstance().getAccountInfo() != null, 10000));
        return app;
    }

    /** Taps a Home button, waits for its screen, and goes back to Home. */
    private static void open(MainActivity activity, int button, Class<? extends Fragment> screen) {
        Flows.tap(activity, button);
        Flows.await(activity, screen);
        // Refuel is left open, while every other screen is closed with back until Home shows
        // again.
        if (screen != RefuelFragment.class) {
            activity.onBackPressed();
            Flows.await(activity, HomeFragment.class);
        }
    }

    /** The carousel the screen shows once getAd has answered and Glide has drawn the first picture. */
    private static ViewPager carousel(MainActivity activity) {
        // The pager comes from the top fragment, so this works on login, Home and refuel alike.
        View root = AppRun.top(activity).getView();
        ViewPager pager = root.findViewById(R.id.pager_ad);
        // Ready means three pages in the adapter and a drawable in the current page's image.
        assertTrue(AppRun.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && shown(pager) != null && shown(pager).getDrawable() != null, 10000));
        return pager;
    }

    /** The page of the current item (ViewPager lays page n out at n widths). */
    private static ImageView shown(ViewPager pager) {
        // The current page is the child whose left edge equals currentItem times the pager width,
        // so item 2 sits at 2 widths; null if that page is not laid out.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page.findViewById(R.id.image_view);
            }
        }
        return null;
    }

    /** Taps the shown ad; the browser gets the link of that ad (data.json: fuel, coffee, wash) in the language. */
    private static void tapAd(ViewPager pager, String lang) {
        // The link follows the current index in the order fuel, coffee, wash: item 1 with "ru"
        // expects SERVER + "promo/coffee?lang=ru".
        String expected = AppRun.SERVER + "promo/" + new String[]{"fuel", "coffee", "wash"}[pager.getCurrentItem()] + "?lang=" + lang;
        shown(pager).performClick();
        // The browser intent is recorded on the application's shadow and must be a VIEW intent
        // with exactly that link.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(expected, opened.getDataString());
    }
}
