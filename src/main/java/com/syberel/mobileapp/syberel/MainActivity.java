/*
 * Builds the app's main screen: a toolbar with a navigation drawer whose choices all go through
 * selectMenuItem, which either swaps a fragment into the content area, opens an outside page in a
 * Custom Tab, or starts another activity. Fragment pages set a toolbar subtitle that is also saved
 * in PrefsStore, and onResume reads it back so the subtitle stays in place after returning from
 * other screens. The token and the user's name and email come from the shared preferences file
 * named by a string resource. When started from an intent tagged AppRate, it fetches referrer
 * details and acknowledges them once the fetch succeeds.
 */
package com.syberel.mobileapp.syberel;

import referrer.InstallReferrerClient;
import referrer.InstallReferrerClientFactory;
import referrer.ReferrerDetails;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.PrefsStore;

import fragments.HomeFragment;
import fragments.WebFragment;

import com.syberel.mobileapp.syberel.pages.Page_BoxStocks;
import com.syberel.mobileapp.syberel.pages.Page_StockAnalyzer;
import com.syberel.mobileapp.syberel.pages.Page_VideoList;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MainActivity
        extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private final String referrerCheckedKey = "checkedInstallReferrer";

    NavigationView navigationView;
    Toolbar toolbar;
    PrefsStore preferenceStore;
    /**
     * Reread from preferences on every selectMenuItem call, so the wealth page always gets the
     * most recently stored value, or an empty string if none is stored.
     */
    String jwtToken;
    /**
     * Read by handleInstallReferrer when a fetch completes, so it has to hold the client that
     * started that fetch.
     */
    private InstallReferrerClient installReferrerClient;
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Completion sink for the acknowledge task; its outcome, success or failure, is ignored.
     */
    private static void onReferrerTaskComplete(Task<Void> task) {}
    /**
     * Looked up in onCreateOptionsMenu, so both stay null until the options menu is first created.
     */
    private TextView emailView, displayNameView;

    /**
     * Copies the stored display name and email into the header views, showing empty text for a
     * missing key. If a view was not found, the resulting exception is caught and only logged, so
     * the header is left partly or wholly unset.
     */
    private void updateUserInfo(){
        try {
            //Get Username and EmailID
            SharedPreferences prefs = getApplicationContext().getSharedPreferences(getString(R.string.strMyPrefs), MODE_PRIVATE);
            String strDisplayName = prefs.getString("DisplayName", "");
            String strEmailID = prefs.getString("UserEmailID", "");
            displayNameView.setText(strDisplayName);
            emailView.setText(strEmailID);
        }
        catch (Exception e){
            Log.d("MyFirebaseIIDService", "Null: " + "SetUserInfo");
        }
    }

    /**
     * Opens the address in a Custom Tab with default styling; this activity stays underneath and
     * neither the content area nor the toolbar subtitle changes.
     */
    private void openCustomTab(String strUrl){
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this, Uri.parse(strUrl));
    }

    /**
     * Only a successful fetch is acknowledged; a failed fetch is dropped with no retry and no log
     * entry.
     */
    private void handleInstallReferrer(Task<ReferrerDetails> task){
        if(task.isSuccessful()) {
            ReferrerDetails details = task.getResult();
            installReferrerClient.acknowledge(this, details)
                    .addOnCompleteListener(acknowledgeTask -> onReferrerTaskComplete(acknowledgeTask));
        }
    }

    /**
     * Back first closes an open drawer; only a press with the drawer already shut goes on to the
     * default handling, which pops the fragment back stack or finishes the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Disallow Screenshot
        String checkPS = getString(R.string.wrSS).trim();
        // The screen is marked secure only when the resource, once trimmed, equals "true" exactly,
        // case included; the secure flag blocks screenshots of this window.
        if (checkPS.equals("true")) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Created before the first selectMenuItem call below, since that method reads the root
        // address from it.
        preferenceStore = new PrefsStore(getApplicationContext());

        DrawerLayout drawerLayout =  findViewById(R.id.drawer_layout);
        // The two string resources act as the accessibility descriptions for opening and closing
        // the drawer; syncState makes the toolbar icon match the drawer's current state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.online, R.string.offline);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // Menu Item Click Listener
        navigationView = findViewById(R.id.nav_view);
        // Drawer taps go to selectMenuItem. Home is picked only on a fresh start, because after
        // recreation the fragment manager restores the earlier fragment and replacing it would
        // lose the page the user was on.
        navigationView.setNavigationItemSelectedListener(this);

        //Set Default Selected
        if(savedInstanceState==null)
            selectMenuItem(R.id.home_page);

        //Modification through Notification
        String notificationID = getIntent().getStringExtra("Notification_ID");
        // The messaging service adds this extra for an "App Rate" notification. contains() rather
        // than equals() means any value holding that text runs the referrer check and shows the
        // toast.
        if (notificationID!= null && notificationID.contains("AppRate")){
            checkInstallReferrer();
            Toast.makeText(this, "App Rate!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The header views are looked up here rather than in onCreate, and updateUserInfo runs
        // each time the menu is built, so the shown name and email are the ones stored at that
        // moment.
        displayNameView = findViewById(R.id.DisplayName);
        emailView = findViewById(R.id.emailAddress);
        updateUserInfo();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The video toolbar action leads to the home fragment, not to a video list.
        if (id == R.id.action_video) {
            selectMenuItem(R.id.home_page);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        selectMenuItem(id);
        // Returning true lets the drawer show the tapped item as selected.
        return true;
    }

    /**
     * Every drawer and toolbar choice ends up here, and the token and root address are read fresh
     * on each call. Web pages replace the content area and are pushed on the back stack so Back
     * returns to the earlier page. Custom Tab and activity entries leave toolBarTitle empty, so
     * the current subtitle stays. Unknown ids only close the drawer.
     */
    public void selectMenuItem(int id){
        FragmentManager fragmentManager = getSupportFragmentManager();

        //Get JwtToken
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(getString(R.string.strMyPrefs), MODE_PRIVATE);
        jwtToken = prefs.getString("JwtToken", "").trim();

        Fragment fr;
        Intent intent;
        navigationView.setCheckedItem(id); //Set Selected Menu Item
        Bundle args;
        String toolBarTitle="";
        // Whole seconds since the Unix epoch, for example 1,234,567 ms divides down to 1234; only
        // the wealth page uses it.
        long epocTime = System.currentTimeMillis()/1000;
        String strRootUrl = preferenceStore.getRootUrl();
            switch (id) {
            case R.id.home_page:
                // Home replaces the content without adding a back stack entry.
                fragmentManager.beginTransaction().replace(R.id.content_fragment, new HomeFragment()).commit();
                toolBarTitle = getString(R.string.title_home);
                break;

            case R.id.letter_box:
                fr = new WebFragment();
                args = new Bundle();
                // The stored root is joined to the page name with no separator, so a root ending
                // in "/" followed by Articles.aspx forms the page path, while a root without the
                // slash would run straight into the name.
                args.putString("WebUrl", strRootUrl + "Articles.aspx");
                fr.setArguments(args);
                // The back stack entry lets Back bring back the fragment that was showing before
                // this one.
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = "Letter Box";
                break;

            case R.id.mc_home:
                openCustomTab("https://www.moneycontrol.com/");
                break;

            case R.id.mc_indice:
                openCustomTab("https://www.moneycontrol.com/markets/global-indices/");
                break;

            case R.id.nse_ipo_alloted:
                openCustomTab("https://www.nseindia.com/market-data/all-upcoming-issues-ipo");
                break;

            case R.id.nse_upcoming_event:
                openCustomTab("https://www.nseindia.com/companies-listing/corporate-filings-event-calendar");
                break;

            case R.id.nse_top_gainers:
                openCustomTab("https://www.nseindia.com/market-data/top-gainers-losers");
                break;

            case R.id.bse_ipo_alloted:
                openCustomTab("https://www.bseindia.com/publicissue.html");
                break;

            case R.id.bse_result_cal:
                openCustomTab("https://www.bseindia.com/corporates/Forth_Results.aspx");
                break;

            case R.id.market_stat:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "MarketMeter.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_market_meter);
                break;

            case R.id.fv_pv:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "FV_PV_Calculator.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_fv_pv_calc);
                break;

            case R.id.cagr:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "CAGR_Calculator.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_cagr_calc);
                break;

            case R.id.daily_sip_cal:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "SipCalculator.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_daily_sip_calc);
                break;

            case R.id.mkt_cap_gdp_ratio:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "MarketCAPGDPRatio.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_mkt_cap_calc);
                break;

            case R.id.dept_gdp_ratio:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "DebtToGDPRatio.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_debt_to_gdp_calc);
                break;

            case R.id.mutu_fun_latest_nav:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "MutualFund_NAV.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_mf_nav);
                break;

            case R.id.privacy_policy:
                fr = new WebFragment();
                args = new Bundle();
                // Unlike the other web pages, this one uses a fixed absolute address and does not
                // depend on the stored root.
                args.putString("WebUrl", "https://www.invest-portal.example/PrivacyPolicy.html");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_privacy_policy);
                break;

            case R.id.wealth_compounding:
                fr = new WebFragment();
                args = new Bundle();
                // The token and the current second go into the query string; a token abc at 1234 s
                // gives my-token=abc&T=1234. With no stored token the parameter is still sent,
                // empty.
                args.putString("WebUrl", strRootUrl + "Wealth_Compounding_Machine.aspx?my-token=" + jwtToken + "&T=" + epocTime);
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_wealth_compound);
                break;

            case R.id.ab_basket:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "AngelBasket.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = getString(R.string.title_ab_basket);
                break;

            case R.id.box_stock:
                // Separate activities set no title here, so the toolbar keeps whatever subtitle it
                // had.
                startActivity(new Intent(this, Page_BoxStocks.class));
                break;

            case R.id.stock_analyzer:
                startActivity(new Intent(this, Page_StockAnalyzer.class));
                break;

            case R.id.web_ab_b:
                fr = new WebFragment();
                args = new Bundle();
                args.putString("WebUrl", strRootUrl + "TestBuyS.aspx");
                fr.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.content_fragment, fr).addToBackStack(null).commit();
                toolBarTitle = "Angel Broking B/S";
                break;

            case R.id.trade_simulator:
                intent = new Intent(this, MultipleTradeActivity.class);
                startActivity(intent);
                break;

            case R.id.trading:
                intent = new Intent(this, Trading.class);
                startActivity(intent);
                break;

            case R.id.percent_video:
                // Category ids 1 and 2 get their display names in openVideoList.
                openVideoList(1);
                break;

            case R.id.stock_video:
                openVideoList(2);
                break;

            default:
                break;
        }

        if (!toolBarTitle.isEmpty()) { //Items that open another screen keep the visible page's subtitle
            toolbar.setSubtitle(toolBarTitle);
            preferenceStore.setPreference("toolbarSubtitle", toolBarTitle); //Set the current toolbar subtitle for OnResume()
        }

        // Closed for every id, unknown ones included, so the drawer is shut after any selection.
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try{
            // Any exception from the stored lookup is swallowed, so resume goes on and the
            // subtitle stays as it was.
            toolbar.setSubtitle(preferenceStore.getPreference("toolbarSubtitle"));
        } catch (Exception e){
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Maps a category id to its display name and starts the video list with both as extras. Ids
     * other than 1, 2, 8, 12 and 13 get an empty name but still open the list.
     */
    public void openVideoList(int videosCategoryID){
        String videosCategoryName ="";
        switch (videosCategoryID){
            case 1:
                videosCategoryName = "Gateway to Wealth (Free Training Programme)";
                break;
            case 2:
                videosCategoryName = "Smart Trader (Premium Training Programme)";
                break;
            case 12:
                videosCategoryName = "Professional Investor (Long Term )";
                break;
            case 13:
                videosCategoryName = "WCM Video";
                break;
            case 8:
                videosCategoryName = "Market Gallery (Free)";
                break;
            default:
                break;
        }

        Intent intent = new Intent(this, Page_VideoList.class);
        intent.putExtra("VideoCatID", videosCategoryID);
        intent.putExtra("VideoCatName", videosCategoryName);
        startActivity(intent);
    }

    public void checkInstallReferrer(){
        // A new client replaces any earlier one in the field. It is assigned before the listener
        // is added, so handleInstallReferrer finds it when the fetch completes.
        installReferrerClient = InstallReferrerClientFactory.create(this);
        installReferrerClient.getInstallReferrer().addOnCompleteListener(task -> handleInstallReferrer(task));
    }
}
