/*
 * Drives sign-in through LoginWebviewActivity without a real browser. Cookies from
 * StubServer.signIn are pushed into CookieManager, then the WebView client's onPageFinished is
 * called by hand. The first test follows the path from login screen to web page to home screen and
 * checks what SharePrefs holds at each step. The second test shows that adding an account through
 * MultiAccountActivity replaces the first user's session and profile. setUp clears SharePrefs
 * before each test so no earlier session carries over.
 */
package com.alvatix.storysaver.instampremium.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.InstagramActivity;
import com.alvatix.storysaver.instampremium.api.Config;
import com.alvatix.storysaver.util.SharePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginWebviewActivityTest {
    /**
     * The preferences store that the activities write the session cookies, login flag and profile
     * fields into.
     */
    SharePrefs prefs;

    @Before
    public void setUp() {
        StubServer.start();
        prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the store here makes the "nothing stored" assertions independent of the order
        // in which tests run.
        prefs.clearSharePrefs();
    }

    /** Signs in on the page as the WebView would: the site's cookies are set, then the page finishes. */
    static LoginWebviewActivity signIn(Intent intent, String username) throws InterruptedException {
        // The session string is split on "; " because setCookie takes a single name=value pair per
        // call.
        LoginWebviewActivity web = Robolectric.buildActivity(LoginWebviewActivity.class, intent).setup().get();
        for (String cookie : StubServer.signIn(username).split("; ")) {
            CookieManager.getInstance().setCookie(Config.BASE_URL, cookie);
        }
        // The activity reads its cookies when the page finishes, so this call must come after
        // every setCookie, just as a real page load would.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, Config.BASE_URL);
        // Blocks until the activity has stored the profile and finished, so callers can read
        // SharePrefs as soon as this returns.
        waitFor(web::isFinishing);
        return web;
    }

    @Test
    public void signInStoresSessionAndProfileAndOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        login.findViewById(R.id.tvClickHere).performClick();
        assertEquals(InstagramActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.tvLogin).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        LoginWebviewActivity page = Robolectric.buildActivity(LoginWebviewActivity.class, intent).setup().get();
        // The web activity loads the login URL as soon as it is created.
        assertEquals(Config.LOGIN_URL, shadowOf(page.webView).getLastLoadedUrl());
        // the sign-in page itself, without a session cookie: nothing is stored
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, Config.LOGIN_URL);
        assertFalse(prefs.getBoolean(SharePrefs.ISINSTALOGIN));
        assertEquals("", prefs.getString(SharePrefs.COOKIES));

        LoginWebviewActivity web = signIn(intent, "alice");
        assertTrue(prefs.getBoolean(SharePrefs.ISINSTALOGIN));
        assertTrue(prefs.getString(SharePrefs.COOKIES).contains("sessionid="));
        // The user id, full name and username come from the StubServer account for the signed-in
        // username, and the profile image URL is built on Config.BASE_URL.
        assertEquals("101", prefs.getString(SharePrefs.USERID));
        assertEquals("Alice Adams", prefs.getString(SharePrefs.FULLNAME));
        assertEquals("alice", prefs.getString(SharePrefs.USERNAME));
        assertEquals(Config.BASE_URL + "media/alice.jpg", prefs.getString(SharePrefs.PROFILEIMAGEURL));

        Intent home = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home activity fills its header and drawer from the profile just stored, not from
        // intent extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("Alice Adams", ((TextView) main.findViewById(R.id.tvHeadName)).getText().toString());
        assertEquals("alice", ((TextView) main.findViewById(R.id.tvDrawerUserName)).getText().toString());
    }

    @Test
    public void switchAccountReplacesTheStoredSession() throws Exception {
        // A plain Intent is enough here, because the web activity loads its page on its own.
        signIn(new Intent(), "alice");
        String alice = prefs.getString(SharePrefs.COOKIES);
        MultiAccountActivity accounts = Robolectric.buildActivity(MultiAccountActivity.class).setup().get();
        assertEquals("alice", ((TextView) accounts.findViewById(R.id.tvUserName)).getText().toString());
        accounts.findViewById(R.id.tvAddAccount).performClick();

        // The add-account click starts the web activity, and its intent is reused to sign in the
        // second user.
        signIn(shadowOf(accounts).getNextStartedActivity(), "bob");
        assertEquals("102", prefs.getString(SharePrefs.USERID));
        assertEquals("bob", prefs.getString(SharePrefs.USERNAME));
        // alice.split(";")[0] is the first name=value cookie of the first session. It must be gone
        // after the second sign-in, which shows the cookies are replaced rather than appended.
        assertFalse(prefs.getString(SharePrefs.COOKIES).contains(alice.split(";")[0]));
    }
}
