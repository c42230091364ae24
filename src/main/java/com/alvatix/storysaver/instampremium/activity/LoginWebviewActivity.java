/*
 * Signs the user in to Instagram in a WebView and turns the resulting cookies into the stored
 * session. After every page load the cookies for that URL are checked for a sessionid. Once one is
 * found, the cookie string, the ds_user_id value and a logged-in flag are written to SharePrefs
 * and a profile request starts. profileObserver stores the name, username and picture from the
 * reply, and both its completion and its error restart MainActivity in a cleared task. The
 * observer is disposed in onDestroy, so no reply reaches it after the screen is gone.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatix.storysaver.instampremium.api.CommonClassForAPI;
import com.alvatix.storysaver.instampremium.api.Config;
import com.alvatix.storysaver.instampremium.model.detail.FullDetailModel;
import com.alvatix.storysaver.util.SharePrefs;

import io.reactivex.observers.DisposableObserver;

/**
 * The Instagram sign-in page in a WebView. When a page finishes and the site's cookies hold a
 * session, the cookie string, the user id and the profile replace what is stored, and MainActivity
 * opens as the only screen.
 */
public class LoginWebviewActivity extends AppCompatActivity {
    LoginWebviewActivity activity;
    SharePrefs sharePrefs;
    WebView webView;

    /**
     * Held in a field rather than created per request so that onDestroy can dispose it.
     */
    private final DisposableObserver<FullDetailModel> profileObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel response) {
            // A null anywhere along the user_detail chain is caught, so a partial profile still
            // ends in onComplete and MainActivity. Keys written before the failing one stay
            // stored, while later ones keep their earlier values.
            try {
                // Read as MainActivity's storyObserver reads the user detail.
                sharePrefs.putString(SharePrefs.FULLNAME, response.getUser_detail().getUser().getFull_name());
                sharePrefs.putString(SharePrefs.USERNAME, response.getUser_detail().getUser().getUsername());
                sharePrefs.putString(SharePrefs.PROFILEIMAGEURL, response.getUser_detail().getUser().getHdProfileModel().getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // An error still opens MainActivity because the cookies and user id are already
            // stored. Only the profile fields may be missing or left over from a previous account.
            openMain();
        }

        @Override
        public void onComplete() {
            openMain();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = LoginWebviewActivity.this;
        sharePrefs = SharePrefs.getInstance(activity);
        webView = new WebView(activity);
        setContentView(webView);
        // Starts without the previous account's cookies, so the page asks for a sign-in also when
        // switching account.
        CookieManager.getInstance().removeAllCookies(null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // getCookie returns all cookies for this URL as one "name=value; name=value"
                // string, or null when there are none.
                String cookies = CookieManager.getInstance().getCookie(url);
                // Pages loaded before sign-in carry no sessionid, so they return here and the
                // WebView stays on the login flow.
                if (cookies == null || !cookies.contains("sessionid=")) {
                    return;
                }
                String userId = "";
                // Example: "csrftoken=a; ds_user_id=123; sessionid=x" splits on ";" into parts
                // with leading spaces. trim makes " ds_user_id=123" match and yields "123". If no
                // such cookie exists, userId stays empty.
                for (String cookie : cookies.split(";")) {
                    if (cookie.trim().startsWith("ds_user_id=")) {
                        userId = cookie.trim().substring("ds_user_id=".length());
                    }
                }
                // The whole cookie string is kept, not only the sessionid part.
                sharePrefs.putString(SharePrefs.COOKIES, cookies);
                sharePrefs.putString(SharePrefs.USERID, userId);
                sharePrefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
                // Nothing here navigates; the screen stays until profileObserver completes or
                // fails.
                CommonClassForAPI.getInstance(activity).getFullDetailFeed(profileObserver, userId, "");
            }
        });
        webView.loadUrl(Config.LOGIN_URL);
    }

    private void openMain() {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity below, including
        // MultiAccountActivity and any earlier MainActivity, so back never returns to the login
        // page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        profileObserver.dispose();
    }
}
