/*
 * Robolectric tests that sign the demo user in against the stub API server, build the main screen
 * and drive it the way a person would. They open the navigation drawer, click menu rows, and then
 * check what ended up in the content fragment: the toolbar subtitle, the URL the WebView loaded,
 * or the intent that was started. They also open each stand-alone web page activity in PAGES to
 * check where the token goes, the loading dialog, the offline page and back handling. All state is
 * shared through the static stub server and the session preferences, so every test signs in before
 * it builds a screen.
 */
package com.syberel.mobileapp.syberel;

import static com.syberel.mobileapp.syberel.TestSupport.context;
import static com.syberel.mobileapp.syberel.TestSupport.server;
import static com.syberel.mobileapp.syberel.TestSupport.session;
import static com.syberel.mobileapp.syberel.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.syberel.mobileapp.syberel.pages.Page_BoxStocks;
import com.syberel.mobileapp.syberel.pages.Page_Rating;
import com.syberel.mobileapp.syberel.pages.Page_StockAnalyzer;
import com.syberel.mobileapp.syberel.pages.Page_VideoList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fragments.HomeFragment;
import fragments.WebFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The URL array in webPagesLoadWithTokenAndShowLoadingWhileAPageLoads is indexed in parallel
     * with this one, so the two must keep the same order.
     */
    private static final Class<?>[] PAGES = {Page_AskToExpert.class, MultipleTradeActivity.class, Trading.class,
            Page_BoxStocks.class, Page_StockAnalyzer.class, Page_Rating.class};

    /**
     * signIn has to run first so the session already holds a JWT when MainActivity is created;
     * setup() takes the activity through create, start and resume.
     */
    private ActivityController<MainActivity> main() throws Exception {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String root() throws Exception {
        return server().rootUrl() + "/MobileApi/";
    }

    private static String token() {
        return session().getString("JwtToken", "");
    }

    private static CharSequence subtitle(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle();
    }

    /** Opens the drawer and clicks the item's row, as a person would. */
    private static void pick(MainActivity activity, int id) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Goes two levels down, taking the first child each time, to reach the view whose children
        // are the item rows; a row is matched when its tag is the very same MenuItem object
        // (reference equality, not id).
        ViewGroup rows = (ViewGroup) ((ViewGroup) nav.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).getTag() == nav.getMenu().findItem(id)) {
                rows.getChildAt(i).performClick();
            }
        }
        // The click only posts work such as navigation and closing the drawer, so the looper is
        // idled before the state is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        // Every pick also checks that the item became checked and that the drawer closed, so a
        // menu handler that skips either step fails whichever test uses it.
        assertTrue(nav.getMenu().findItem(id).isChecked());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The raw cast lets one helper build any class in PAGES; the idle lets the load that was
     * posted during setup run before the caller reads the WebView.
     */
    private static Activity open(Class<?> page) {
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeShowsSubscriptionExpiryAndOptionsMenuReturnsHome() throws Exception {
        // The expiry label is read back from these two values: the 30-day duration added to the
        // stored order date gives the date the assertion expects.
        context().getSharedPreferences(context().getString(R.string.key_Subsription), Context.MODE_PRIVATE).edit()
                .putString("OrderDate", "01/01/2026").putInt("OrderDuration", 30).commit();
        MainActivity activity = main().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment home = activity.getFragmentManager().findFragmentById(R.id.content_fragment);
        assertTrue(home instanceof HomeFragment);
        assertEquals("Expires On (31 Jan 2026)", ((TextView) home.getView().findViewById(R.id.expiryText)).getText().toString());
        assertEquals(activity.getString(R.string.title_home), subtitle(activity));

        pick(activity, R.id.market_stat);
        // Any screen picked from the drawer is expected to return to HomeFragment through this
        // options item, with the home subtitle restored.
        shadowOf(activity).clickMenuItem(R.id.action_video);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_fragment) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.title_home), subtitle(activity));
    }

    @Test
    public void drawerItemsOpenServerPagesSitesActivitiesAndVideoLists() throws Exception {
        ActivityController<MainActivity> controller = main();
        MainActivity activity = controller.get();
        pick(activity, R.id.market_stat);
        android.app.Fragment page = activity.getFragmentManager().findFragmentById(R.id.content_fragment);
        assertTrue(page instanceof WebFragment);
        assertEquals(root() + "MarketMeter.aspx", shadowOf(webView(page.getView())).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.title_market_meter), subtitle(activity));
        // The subtitle comes back on resume and after the activity is rebuilt.
        ((Toolbar) activity.findViewById(R.id.toolbar)).setSubtitle(null);
        // The subtitle was cleared just above, so it can only match again if resume sets it;
        // recreate then checks that the rebuilt activity restores it too.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.title_market_meter), subtitle(activity));
        activity = controller.recreate().get();
        assertEquals(activity.getString(R.string.title_market_meter), subtitle(activity));

        pick(activity, R.id.wealth_compounding);
        page = activity.getFragmentManager().findFragmentById(R.id.content_fragment);
        // Only the prefix is compared, because the value after &T= is not fixed by this test.
        assertTrue(shadowOf(webView(page.getView())).getLastLoadedUrl()
                .startsWith(root() + "Wealth_Compounding_Machine.aspx?my-token=" + token() + "&T="));

        pick(activity, R.id.mc_home);
        // An outside site opens as a VIEW intent rather than inside the WebFragment.
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.moneycontrol.com/", site.getDataString());

        pick(activity, R.id.box_stock);
        // getNextStartedActivity removes the intent it returns, so each pick is checked against
        // exactly the intent that pick started.
        assertEquals(Page_BoxStocks.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pick(activity, R.id.trading);
        assertEquals(Trading.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        pick(activity, R.id.stock_video);
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(Page_VideoList.class.getName(), videos.getComponent().getClassName());
        // The video list learns which category to show only from these two extras.
        assertEquals(2, videos.getIntExtra("VideoCatID", 0));
        assertEquals("Smart Trader (Premium Training Programme)", videos.getStringExtra("VideoCatName"));
    }

    @Test
    public void backClosesOpenDrawerBeforeLeaving() throws Exception {
        MainActivity activity = main().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // The first back only closes the open drawer and the activity keeps running; the second
        // back finishes it.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appRateNotificationShowsToastAndChecksReferrer() throws Exception {
        signIn();
        // Installed from the store, so the referrer is found and acknowledged.
        shadowOf(context().getPackageManager()).setInstallSourceInfo(context().getPackageName(), "com.android.vending", "com.android.vending");
        // The AppRate notification id in the launch intent is what makes the activity show the
        // toast.
        Intent intent = new Intent(context(), MainActivity.class).putExtra("Notification_ID", "AppRate");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("App Rate!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void webPagesLoadWithTokenAndShowLoadingWhileAPageLoads() throws Exception {
        signIn();
        // Every entry except the second ends in my-token=, so the assertion below appends the
        // stored token to it; the trade simulator's entry is compared as it stands.
        String[] urls = {root() + "AskToExpertPage.aspx?id=1&my-token=",
                "https://MultipleTrade.invest-portal.example/LoginJWT/", root() + "Trading.aspx?my-token=",
                root() + "BoxStocks.aspx?my-token=", root() + "StockAnalyzer.aspx?my-token=", root() + "Rating.aspx?my-token="};
        for (int i = 0; i < PAGES.length; i++) {
            Activity activity = open(PAGES[i]);
            WebView web = webView(activity.getWindow().getDecorView());
            if (PAGES[i] == MultipleTradeActivity.class) {
                // The trade simulator's token goes in a header, not in the address.
                assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
                assertEquals(token(), shadowOf(web).getLastAdditionalHttpHeaders().get("my-token"));
            } else {
                assertEquals(urls[i] + token(), shadowOf(web).getLastLoadedUrl());
            }
            // Calling the page's WebViewClient callbacks directly stands in for a real load: the
            // latest dialog must be showing between start and finish and hidden after it.
            shadowOf(web).getWebViewClient().onPageStarted(web, urls[i], null);
            assertTrue(PAGES[i].getName(), ShadowDialog.getLatestDialog().isShowing());
            shadowOf(web).getWebViewClient().onPageFinished(web, urls[i]);
            assertFalse(PAGES[i].getName(), ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void webPagesWithoutConnectionShowNoInternetPage() throws Exception {
        signIn();
        // With no active network the pages load an inline no-internet message instead of their
        // URL.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<?> page : PAGES) {
            WebView web = webView(open(page).getWindow().getDecorView());
            assertTrue(page.getName(), shadowOf(web).getLastLoadData().data.contains("No internet connection was found!"));
        }
        // No second signIn is needed here; the session stored at the start of the test is still in
        // place.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(activity, R.id.market_stat);
        WebView web = webView(activity.getFragmentManager().findFragmentById(R.id.content_fragment).getView());
        assertTrue(shadowOf(web).getLastLoadData().data.contains("No internet connection was found!"));
    }

    @Test
    public void tradeSimulatorLeavesOnSecondBackWithinTwoSeconds() throws Exception {
        signIn();
        Activity activity = open(MultipleTradeActivity.class);
        activity.onBackPressed();
        // A single back only warns with a toast; a second back soon afterwards finishes the
        // simulator.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The blank page that the exit loads shows no loading dialog on the closing screen.
        WebView web = webView(activity.getWindow().getDecorView());
        // Clears the recorded dialogs, so a null latest dialog proves that the blank page started
        // none.
        ShadowDialog.reset();
        shadowOf(web).getWebViewClient().onPageStarted(web, "about:blank", null);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tradeSimulatorRebuiltAfterRotationStillShowsOfflinePageOnError() throws Exception {
        signIn();
        ActivityController<MultipleTradeActivity> controller = Robolectric.buildActivity(MultipleTradeActivity.class).setup();
        // recreate stands in for a rotation; the error callback is then sent to the client of the
        // rebuilt activity's WebView, which must still switch to the offline page.
        controller.recreate();
        WebView web = webView(controller.get().getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "https://MultipleTrade.invest-portal.example/");
        assertTrue(shadowOf(web).getLastLoadData().data.contains("No internet connection was found!"));
    }
}
