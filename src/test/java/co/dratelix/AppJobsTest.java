/*
 * AppJobsTest drives the app's screens under Robolectric without a device. The tap helper clicks a
 * view, checks which screen was started, and builds that screen from the recorded intent, so a
 * test can walk whole flows: browsing, checkout, the drawer, orders, the floating menu and the
 * back dialog. The disconnect helper turns off the active network so the connection checks fail.
 * Each test starts from a fresh home screen or from the screen where its flow begins.
 */
package co.dratelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import co.dratelix.Util.Validation;

import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** Taps the area and starts the screen that the tap asked for, as Android would. */
    static Activity tap(Activity activity, int id, Class<? extends Activity> expected) {
        // performClick runs the listener at once, so the intent it starts is already recorded by
        // the shadow. getNextStartedActivity also removes that intent from the queue.
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // If the tap starts nothing, next is null and this line fails with a NullPointerException
        // rather than an assertion message.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built from the recorded intent itself, so its extras reach onCreate. setup
        // takes it through create, start, resume and visible.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Every call builds a new home screen, so tests do not share one.
     */
    static Activity home() {
        return Robolectric.setupActivity(SearchProductActivity.class);
    }

    static void disconnect(Context context) {
        // With no active network, Validation.isConnectingToInternet gives false for the rest of
        // this test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void startOpensHomeWithFloatingMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry from the app's manifest, so this fails if another activity
        // becomes the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("co.dratelix");
        assertEquals(SearchProductActivity.class.getName(), launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(SearchProductActivity.class, launch).setup().get();
        // isShown is true only if the menu and all of its parents are visible and attached.
        assertTrue(home.findViewById(R.id.material_design_android_floating_action_menu).isShown());
    }

    @Test
    public void browseFromHomeToSpecification() {
        // Each step starts from the screen the previous tap built: home, fashion, watch list,
        // watch page, specification.
        Activity fashion = tap(home(), R.id.fashion, FashionActivity.class);
        Activity watches = tap(fashion, R.id.list, WatchActivity.class);
        Activity timex = tap(watches, R.id.list, WatchTimexActivity.class);
        tap(timex, R.id.specification, SpecificationActivity.class);
    }

    @Test
    public void checkoutFromSpecificationToThankYou() {
        Activity specification = Robolectric.setupActivity(SpecificationActivity.class);
        Activity buyNow = tap(specification, R.id.buyNow, BuyNowActivity.class);
        Activity loginNow = tap(buyNow, R.id.loginNow, LoginNowActivity.class);
        Activity saveContinue = tap(loginNow, R.id.saveContinue, SaveContinueActivity.class);
        Activity card = tap(saveContinue, R.id.card, CardDetailActivity.class);
        Activity otp = tap(card, R.id.confirmPayment, OtpActivity.class);
        // Closing the OTP screen must start a new card screen rather than return to the first one,
        // which is why the first card screen is expected to be finishing too.
        Activity cardAgain = tap(otp, R.id.close, CardDetailActivity.class);
        Activity otpAgain = tap(cardAgain, R.id.confirmPayment, OtpActivity.class);
        tap(otpAgain, R.id.otp, ThankuActivity.class);
        // The screen where checkout began stays alive, while every listed step must have finished
        // itself when it moved on.
        assertFalse(specification.isFinishing());
        for (Activity step : new Activity[] {buyNow, loginNow, saveContinue, card, otp, otpAgain}) {
            assertTrue(step.getLocalClassName(), step.isFinishing());
        }
    }

    @Test
    public void drawerOpensItsScreensAndCloses() {
        Activity home = home();
        // items and screens are parallel: the drawer entry at index i must start the screen at
        // index i.
        int[] items = {R.id.login, R.id.wishlist, R.id.contactUs, R.id.myOrder};
        Class<?>[] screens = {LoginActivity.class, WishListActivity.class, EstoreContactUs.class,
                MyOrderActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each round opens a new drawer from the same home screen, and the drawer must finish
            // once it has started its screen.
            Activity drawer = tap(home, R.id.drawer, DrawerActivity.class);
            tap(drawer, items[i], screens[i].asSubclass(Activity.class));
            assertTrue(drawer.isFinishing());
        }
        Activity drawer = tap(home, R.id.drawer, DrawerActivity.class);
        // A tap on R.id.tuch must finish the drawer. The test does not check whether that tap
        // starts anything.
        drawer.findViewById(R.id.tuch).performClick();
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void myOrdersLeadToShoppingMore() {
        Activity orders = Robolectric.setupActivity(MyOrderActivity.class);
        Activity order = tap(orders, R.id.list_item, MyOrderNextActivity.class);
        tap(order, R.id.shopMore, SpecificationActivity.class);
    }

    /** Taps a menu item of the home screen and returns what the web screen it opens loads. */
    private static String siteOfMenuItem(int item) {
        // Uses a new home screen each time, so the intent queue holds only this tap's screen.
        Activity web = tap(home(), item, WebViewActivity.class);
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void floatingMenuOpensSitesAndContactFormAndCloses() {
        assertEquals(Constant.APIService.VISIT_WEBSITE,
                siteOfMenuItem(R.id.material_design_floating_action_menu_item1));
        assertEquals(Constant.APIService.PORTFOLIO_WEBISITE,
                siteOfMenuItem(R.id.material_design_floating_action_menu_item3));
        // The second menu item must open the contact form rather than a web page.
        tap(home(), R.id.material_design_floating_action_menu_item2, ContactUsActivity.class);

        Activity home = home();
        FloatingActionMenu menu = home.findViewById(R.id.material_design_android_floating_action_menu);
        View dimmer = home.findViewById(R.id.background_dimmer);
        // open(true) animates. Running the posted and delayed UI tasks lets the animation finish
        // before the state is checked.
        menu.open(true);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(View.VISIBLE, dimmer.getVisibility());
        // A tap on the dimmer must close the menu and hide the dimmer again.
        dimmer.performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertFalse(menu.isOpened());
        assertEquals(View.GONE, dimmer.getVisibility());
        menu.open(true);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Calls onKeyDown directly, so this checks the activity's override rather than key
        // dispatch. The menu key stands for any key, since the override ignores the key code.
        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertFalse(menu.isOpened());
        assertEquals(View.GONE, dimmer.getVisibility());
    }

    @Test
    public void floatingMenuSitesNeedAConnection() {
        Activity home = home();
        disconnect(home);
        // With no connection the click must start no screen and show the toast instead.
        home.findViewById(R.id.material_design_floating_action_menu_item1).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksForPreviousOrHomeScreen() {
        Activity specification = Robolectric.setupActivity(SpecificationActivity.class);
        // A fresh SpecificationActivity, with no screen below it in this test, is enough to check
        // the dialog.
        specification.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("E-Store App", ((TextView) dialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button click reaches its listener through a message on the main looper,
        // so the looper is idled before the effect is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(SearchProductActivity.class.getName(),
                shadowOf(specification).getNextStartedActivity().getComponent().getClassName());
        // HOME SCREEN starts home but must leave this screen alive; only PREVIOUS SCREEN finishes
        // it.
        assertFalse(specification.isFinishing());

        specification.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(specification.isFinishing());
    }

    @Test
    public void appPreferanceKeepsEmailAndLoginEmail() {
        Context context = RuntimeEnvironment.getApplication();
        // getEmail takes no key, so it must read the same key that setEmail writes under here, and
        // writing the login email must not overwrite it.
        AppPreferance.setEmail(context, "asha@example.com", AppPreferance.EMAIL);
        AppPreferance.setLoginEmail(context, "login@example.com", AppPreferance.EMAIL_LOGIN);
        assertEquals("asha@example.com", AppPreferance.getEmail(context));
        assertEquals("login@example.com",
                AppPreferance.getLoginEmail(context, AppPreferance.EMAIL_LOGIN));
    }

    /** The kinds of bad value that the contact form's tests don't send. */
    @Test
    public void validationRules() {
        // Only spaces fail the name rule for lack of a letter. Nine digits, or ten characters with
        // a letter among them, fail the phone rule.
        assertFalse(Validation.isValidName("   "));
        assertFalse(Validation.isValidPhoneNumber("987654321"));
        assertFalse(Validation.isValidPhoneNumber("98765x3210"));
    }
}
