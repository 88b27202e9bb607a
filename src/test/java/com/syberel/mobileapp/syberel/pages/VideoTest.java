/*
 * Robolectric tests of the video pages: the category list, the player, the category and
 * main-category details, and the payment page. Each test starts activities through Robolectric and
 * waits on asynchronous loads with waitFor. It then checks the bound views, the intents queued as
 * started, dialogs and toasts, and each category's SharedPreferences cache. setUp signs in and
 * empties the started-activity queue, so next() sees only what the test launched. One test adds a
 * purchase to the shared server and lapses it again in finally.
 */
package com.syberel.mobileapp.syberel.pages;

import static com.syberel.mobileapp.syberel.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.syberel.mobileapp.syberel.*;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Every payment URL the payment page loads starts with this prefix, so it builds both the
     * expected start pages and the success pages.
     */
    private static final String PAY = "https://www.payments.example/Payment/";

    @Before
    public void setUp() throws Exception {
        signIn();
        // Without this, activities launched during sign-in would still be queued, and the first
        // next() in a test would pop one of them.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the caller's intent and returns it, so a reused intent (as in the
        // details test) keeps pointing at this class; setup() drives the activity through create,
        // start and resume.
        return Robolectric.buildActivity(type, intent.setClass(context(), type)).setup().get();
    }

    private static Page_VideoList open(int cat) {
        // Returns without waiting, so rows may be bound later by the server answer or, on a cached
        // open, already in onCreate.
        return start(Page_VideoList.class, new Intent().putExtra("VideoCatID", cat).putExtra("VideoCatName", "Videos"));
    }

    private static Page_VideoList listed(int cat) throws Exception {
        Page_VideoList a = open(cat);
        waitFor(() -> row(a, 0) != null);
        return a;
    }

    private static View row(Activity a, int i) {
        // The RecyclerView here is a LinearLayout holding one view per item, so child i is item i;
        // ViewGroup.getChildAt gives null past the last child, which the redirect test relies on.
        return ((ViewGroup) a.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String title(Activity a) {
        return text(row(a, 0).findViewById(R.id.titleView));
    }

    private static SharedPreferences cache(int cat) {
        // The file name is the key_Video string followed by the category id, so each category has
        // its own file; mode 0 is MODE_PRIVATE.
        return context().getSharedPreferences(context().getString(R.string.key_Video) + cat, 0);
    }

    private static void assertExpertOffered(Activity a, boolean offered) {
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        // The menu item, the ask-expert button and the rating button must all agree, either all
        // offered or all hidden.
        assertEquals(offered, menu.findItem(R.id.action_ask_to_expert) != null);
        assertEquals(offered, a.findViewById(R.id.askExpertButton).getVisibility() == View.VISIBLE);
        assertEquals(offered, a.findViewById(R.id.btnRating).getVisibility() == View.VISIBLE);
    }

    private static Intent next(Activity a, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the
        // following launch.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void videoListShowsVideosImagesAndScore() throws Exception {
        Page_VideoList a = listed(1);
        assertEquals("What is a share", title(a));
        assertEquals("Stock Market Basics: What is a share (3 quiz questions)", text(row(a, 0).findViewById(R.id.pageTextView)));
        waitFor(() -> text(a.findViewById(R.id.progressBarValue)).equals("Score 78 %"));
        // Category 1 is not bought in this test, so none of the expert controls appear.
        assertExpertOffered(a, false);
        a.onBackPressed();
        next(a, MainActivity.class);
        // A cached open binds its rows in onCreate, before the looper runs the image's answer.
        Intent again = new Intent(context(), Page_VideoList.class).putExtra("VideoCatID", 1);
        // Only create() runs here, so the row is read before the image request is answered.
        ImageView image = row(Robolectric.buildActivity(Page_VideoList.class, again).create().get(), 0).findViewById(R.id.thumbnailImage);
        Drawable placeholder = image.getDrawable();
        assertEquals(R.drawable.no_image_1280x720, shadowOf(placeholder).getCreatedFromResId());
        // The view is waited on until its drawable object changes. Identity is compared because
        // the new drawable is still made from the same no_image resource, as the next assertion
        // shows.
        waitFor(() -> image.getDrawable() != placeholder);
        assertEquals(R.drawable.no_image_1280x720, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingVideoPlaysItInPlayer() throws Exception {
        Page_VideoList a = listed(8);
        row(a, 1).findViewById(R.id.cardLayout).performClick();
        // Robolectric only queues the launch, so the queued intent is started by hand to check the
        // player's WebView and labels.
        Activity player = start(Page_Video_Player.class, next(a, Page_Video_Player.class));
        assertEquals(server().rootUrl() + "/MobileApi/Video.aspx?id=802", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("SIP explained", text(player.findViewById(R.id.titleView)));
        assertEquals("Mutual Funds: SIP explained (2 quiz questions)", text(player.findViewById(R.id.pageTextView)));
    }

    @Test
    public void invalidTokenShowsSessionTimeoutAndIsNotReusedAfterLogin() throws Exception {
        String token = session().getString("JwtToken", "");
        // The real token is saved first and put back before the second open, which shows that the
        // wrong one is not kept.
        session().edit().putString("JwtToken", "wrong").commit();
        open(1);
        // A ProgressDialog is an AlertDialog, so the loading spinner is skipped until the session
        // message is the latest dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session Timeout", shadowOf(dialog).getTitle().toString());
        assertEquals("Session timeout Please login", shadowOf(dialog).getMessage().toString());
        session().edit().putString("JwtToken", token).commit();
        assertEquals("What is a share", title(listed(1)));
    }

    @Test
    public void serverErrorWithoutBodyClosesSpinnerAndSaysServerIsUnreachable() throws Exception {
        serverWithoutBody();
        open(1);
        waitFor(() -> context().getString(R.string.msg_server_unreachable).equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the spinner, which must be dismissed as well as the toast being
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cacheOfEachCategoryIsNamedByItsId() throws Exception {
        open(20);
        waitFor(() -> !cache(20).getString("jsonString", "").isEmpty());
        start(Page_Video_Cat_Details.class, new Intent().putExtra("VideoCatID", 20).putExtra("VideoCatName", "New"));
        // A null default tells a removed key from an emptied one, and opening details must leave
        // the key set to "".
        assertEquals("", cache(20).getString("jsonString", null));
    }

    @Test
    public void boughtCategory2OffersExpertRatingAndExpiry() throws Exception {
        // Buying category 2 for the demo user changes shared server state, hence the lapse in
        // finally.
        server().addPurchase("demo", 2);
        try {
            Page_VideoList a = listed(2);
            assertExpertOffered(a, true);
            a.findViewById(R.id.askExpertButton).performClick();
            next(a, Page_AskToExpert.class);
            a.findViewById(R.id.btnRating).performClick();
            next(a, Page_Rating.class);
            // The expiry is expected 365 days from today, written as a two-digit day, short
            // English month and four-digit year.
            String expected = "Expires On (" + LocalDate.now().plusDays(365).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)) + ")";
            // A second open reads the subtitle; trim drops any padding around the bracketed date.
            assertEquals(expected, open(2).getActionBar().getSubtitle().toString().trim());
        } finally {
            // Lets the purchase lapse again for the other tests in this JVM.
            server().addPurchase("demo", 2, "01/01/2000", 0);
        }
    }

    @Test
    public void cacheIsUsedOnlyWhenFreshAndOfSameCategory() throws Exception {
        listed(1);
        // The cached title is rewritten so that a cache hit shows as "Cached".
        String changed = cache(1).getString("jsonString", "").replace("What is a share", "Cached");
        cache(1).edit().putString("jsonString", changed).commit();
        assertEquals("Cached", title(open(1)));

        Date sixMinutesAgo = new Date(System.currentTimeMillis() - 360000);
        // 360000 ms is six minutes; a DWData stamp that old makes the page reload from the server,
        // restoring the real title.
        cache(1).edit().putString("DWData", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(sixMinutesAgo)).commit();
        assertEquals("What is a share", title(listed(1)));

        // The stamp written by the reload at 179 is fresh, but a cache saved for category 8 must
        // still not serve category 1.
        cache(1).edit().putString("jsonString", changed).putInt("VideoCatID", 8).commit();
        assertEquals("What is a share", title(listed(1)));
    }

    @Test
    public void notAllowedEntryOpensDetailsOfTheFirstSuch() throws Exception {
        Page_VideoList a = open(2);
        // Category 2 is not bought, so the list redirects on its own and the test waits for that
        // launch.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = next(a, Page_Video_Cat_Details.class);
        assertEquals("Technical Analysis", intent.getStringExtra("VideoCatName"));
        assertEquals(999.0, intent.getDoubleExtra("Price", 0), 0);

        listed(1);
        // The cache keeps the server reply, whose "d" field is itself a JSON string of the array.
        JSONArray list = new JSONArray(new JSONObject(cache(1).getString("jsonString", "")).getString("d"));
        for (int i = 1; i < 3; i++) {
            // Entries 1 and 2 become not allowed, with category ids 12 and 13 (11 + i), so only
            // the first of them may be opened.
            list.getJSONObject(i).put("IsAllowToVeiw", false).getJSONObject("videoCatData").put("VideoCatID", 11 + i);
        }
        cache(1).edit().putString("jsonString", new JSONObject().put("d", list.toString()).toString()).commit();
        Page_VideoList mixed = open(1);
        assertEquals(12, next(mixed, Page_Video_Cat_Details.class).getIntExtra("VideoCatID", 0));
        // Redirecting binds no rows at all, so the list has no first child.
        assertNull(row(mixed, 0));
    }

    @Test
    public void scoreIsRoundedPercentAndZeroQuestionsChangeNothing() throws Exception {
        Page_VideoList a = open(1);
        TextView label = a.findViewById(R.id.progressBarValue);
        waitFor(() -> text(label).equals("Score 78 %"));
        // Each case is {questions, correct, expected %}: 1/8 is 12.5, rounded to 13; 1/3 gives 33;
        // 2/3 gives 67. With zero questions the label and bar keep the previous 67.
        int[][] cases = {{8, 1, 13}, {3, 1, 33}, {3, 2, 67}, {0, 0, 67}};
        for (int[] c : cases) {
            // onPostExecute is called on a new ScoreTask directly, with the payload wrapped as the
            // "d" string, so no server call is needed.
            a.new ScoreTask().onPostExecute(new JSONObject().put("d", new JSONObject()
                    .put("TotalQuestions", c[0]).put("TotalUserCorrectAnswer", c[1]).toString()).toString());
            assertEquals("Score " + c[2] + " %", text(label));
            assertEquals(c[2], ((ProgressBar) a.findViewById(R.id.progressBar)).getProgress());
        }
    }

    @Test
    public void categoryDetailsShowsPreviewResetsCacheAndOffersGateways() throws Exception {
        // A stale value is seeded so that the reset to "" can be seen.
        cache(2).edit().putString("jsonString", "old").commit();
        Intent in = new Intent().putExtra("VideoCatID", 2).putExtra("VideoCatName", "Technical Analysis")
                .putExtra("Price", 999.0).putExtra("DatysDuration", 365);
        Activity a = start(Page_Video_Cat_Details.class, in);
        assertEquals("Technical Analysis", text(a.findViewById(R.id.titleText)));
        assertEquals("Price \n Rs. 999.0", text(a.findViewById(R.id.priceText)));
        assertEquals("Days Duration \n 365.0", text(a.findViewById(R.id.durationText)));
        assertEquals(server().rootUrl() + "/MobileApi/CatVideo.aspx?id=2",
                shadowOf((WebView) a.findViewById(R.id.videoWebView)).getLastLoadedUrl());
        assertEquals("", cache(2).getString("jsonString", null));
        assertEquals(View.VISIBLE, a.findViewById(R.id.restrictedLayout).getVisibility());
        int[] buttons = {R.id.ccAvenueButton, R.id.billDeskButton, R.id.razorpayButton};
        String[] gateways = {"CCAvenue", "BillDesk", "Razorpay"};
        // The buttons and gateway names are paired by index; each click queues one PaymentPage
        // launch carrying its gateway.
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent pay = next(a, PaymentPage.class);
            assertEquals(gateways[i], pay.getStringExtra("PaymentGateway"));
        }
        // Changing the shared intent to category 13 opens the WCM-only case: no purchase options,
        // and a subtitle instead.
        Activity wcm = start(Page_Video_Cat_Details.class, in.putExtra("VideoCatID", 13));
        assertEquals(View.GONE, wcm.findViewById(R.id.restrictedLayout).getVisibility());
        assertEquals("Only for WCM Client", wcm.getActionBar().getSubtitle().toString());
    }

    @Test
    public void categoryDetailsRebuiltAfterRotationRestoresPreviewAndItsErrorPage() throws Exception {
        ActivityController<Page_Video_Cat_Details> controller = Robolectric.buildActivity(Page_Video_Cat_Details.class,
                new Intent(context(), Page_Video_Cat_Details.class).putExtra("VideoCatID", 2)).setup();
        String preview = server().rootUrl() + "/MobileApi/CatVideo.aspx?id=2";
        // A history entry stands for the loaded preview, so the recreated activity has saved
        // WebView state to restore.
        shadowOf((WebView) controller.get().findViewById(R.id.videoWebView)).pushEntryToHistory(preview);
        controller.recreate();
        WebView web = controller.get().findViewById(R.id.videoWebView);
        assertEquals(preview, shadowOf(web).getLastLoadedUrl());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the client must answer it by loading its offline
        // HTML.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", preview);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("No internet connection was found!"));
    }

    @Test
    public void mainCategoryDetailsOpensCcAvenuePayment() throws Exception {
        Activity a = start(Page_Video_MainCat_Details.class, new Intent().putExtra("VideoCatID", 12)
                .putExtra("Price", 1499.0).putExtra("DatysDuration", 180.0).putExtra("VideoMainCatName", "Options\\nTrading"));
        assertEquals("Options\nTrading", text(a.findViewById(R.id.titleText)));
        assertEquals("Price \n Rs. 1499.0", text(a.findViewById(R.id.priceText)));
        assertEquals("Days Duration \n 180.0", text(a.findViewById(R.id.durationText)));
        a.findViewById(R.id.ccAvenueButton).performClick();
        Intent pay = next(a, PaymentPage.class);
        assertEquals("CCAvenue", pay.getStringExtra("PaymentGateway"));
        assertEquals(12, pay.getIntExtra("VideoCatID", 0));
    }

    private static WebView pay(String gateway) {
        return start(PaymentPage.class, new Intent().putExtra("VideoCatID", 2).putExtra("PaymentGateway", gateway)).findViewById(R.id.wb);
    }

    private static boolean finishes(WebView wb, String url) {
        shadowOf(wb).getWebViewClient().onPageFinished(wb, url);
        // The page reacts to a finished load by running a javascript: URL, so a true result means
        // it read that page.
        return shadowOf(wb).getLastLoadedUrl().startsWith("javascript:");
    }

    @Test
    public void paymentPageReportsGatewayResult() throws Exception {
        WebView wb = pay("CCAvenue");
        Activity a = (Activity) wb.getContext();
        Object out = shadowOf(wb).getJavascriptInterface("HTMLOUT");
        Method process = out.getClass().getMethod("processHTML", String.class);
        // getMethod finds only public methods; setAccessible lets the call go through even when
        // the interface's class is not public.
        process.setAccessible(true);
        // Each pair is the page text and the toast it must give.
        String[][] cases = {{"Transaction Failed", "Declined!"}, {"Aborted", "Cancelled!"}, {"Pending", "NotKnown!"},
                {"Thank You for payment", "Successful!"}};
        for (String[] c : cases) {
            process.invoke(out, "<head><p>" + c[0] + "</p></head>");
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Over the four results, exactly one launch goes back to the list of category 2.
        assertEquals(2, next(a, Page_VideoList.class).getIntExtra("VideoCatID", 0));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void eachGatewayLoadsItsPageAndReadsOnlyItsSuccessPage() throws Exception {
        // Gateway, start page, prefix of its success page, prefix of the other success page.
        String[][] cases = {{"CCAvenue", "MobileMakePayment.aspx?a=1", "", "BillDesk"},
                {"Razorpay", "RazorpayMobileMakePayment.aspx?D=1", "", "BillDesk"}, {"BillDesk", "BillDeskMobileMakePayment.aspx?D=1", "BillDesk", ""}};
        for (String[] c : cases) {
            WebView wb = pay(c[0]);
            // The start URL is the prefix, the gateway page, the category and the session token,
            // in that order.
            assertEquals(PAY + c[1] + "&VideoCatID=2&my-token=" + session().getString("JwtToken", ""), shadowOf(wb).getLastLoadedUrl());
            // For CCAvenue and Razorpay the success page is the bare prefix page, and the BillDesk
            // one must be ignored; for BillDesk it is the other way round.
            assertFalse(finishes(wb, PAY + c[3] + "MobilePaymentSuccess.aspx"));
            assertTrue(finishes(wb, PAY + c[2] + "MobilePaymentSuccess.aspx"));
        }
    }
}
