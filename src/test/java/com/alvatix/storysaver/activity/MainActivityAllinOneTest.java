/*
 * Tests MainActivityAllinOne, the app's entry screen. It covers tab and bottom-bar navigation with
 * a two-press exit, links that arrive by share, clipboard and notification, and the update prompt
 * and promotion read from the Firebase settings table. It also covers the extractUrls parser and
 * which site screen callText opens for a link. StubServer is started before each test, and its
 * base URL is used to build links and media addresses. The helpers shown and started read the
 * current fragment and the next started activity.
 */
package com.alvatix.storysaver.activity;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.fragment.GalleryFragment;
import com.alvatix.storysaver.fragment.HomeFragment;
import com.alvatix.storysaver.fragment.MoreFragment;
import com.alvatix.storysaver.fragment.TrendingFragmentNew;
import com.alvatix.storysaver.instampremium.activity.LoginActivity;
import com.alvatix.storysaver.instampremium.activity.MainActivity;
import com.alvatix.storysaver.util.SharePrefs;
import com.alvatix.storysaver.util.Utils;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAllinOneTest {
    /**
     * Base address of StubServer, set anew before each test.
     */
    String base;

    @Before
    public void startServer() {
        base = StubServer.start();
    }

    static Fragment shown(MainActivityAllinOne activity) {
        // Idles first so pending fragment transactions are committed before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    static String started(MainActivityAllinOne activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when no activity has started since the last read, because getNextStartedActivity
        // consumes the intent it returns.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launchShowsHomeEachTabAndBottomItemItsFragmentBackTwiceLeaves() {
        MainActivityAllinOne activity = Robolectric.buildActivity(MainActivityAllinOne.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        Class<?>[] pages = {HomeFragment.class, TrendingFragmentNew.class, GalleryFragment.class, MoreFragment.class};
        // Walks from the last tab down to the first so every select moves the selection; selecting
        // the tab already selected would switch nothing. Both loops end on Home.
        for (int i = 3; i >= 0; i--) {
            activity.binding.homeTabs.getTabAt(i).select();
            assertEquals(pages[i], shown(activity).getClass());
        }
        for (int i = 3; i >= 0; i--) {
            // The bottom bar's children are tapped in the same order and must show the same four
            // fragments.
            activity.binding.expandableBottomBar.getChildAt(i).performClick();
            assertEquals(pages[i], shown(activity).getClass());
        }

        // The first back press only warns and starts nothing; the second starts an intent in the
        // home category.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void sharedCopiedAndNotifiedLinksOpenTheirScreen() {
        String tiktok = base + "www.tiktok.com/@alice/video/1";
        // The shared text has words before the link, so the screen must pick the link out; the
        // site name in the link's path is enough to route it to TikTokActivity, with the link in
        // CopyIntent.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look: " + tiktok);
        ActivityController<MainActivityAllinOne> controller = Robolectric.buildActivity(MainActivityAllinOne.class, share).setup();
        MainActivityAllinOne activity = controller.get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TikTokActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(tiktok, opened.getStringExtra("CopyIntent"));

        // a second share reaches the running screen; not signed in, an Instagram link opens the sign-in entry
        String insta = "https://www.instagram.com/p/alice1/";
        Intent second = new Intent(Intent.ACTION_SEND);
        // This share has no EXTRA_TEXT, so the link comes only through the clip data; with no
        // sign-in flag stored, the Instagram link goes to LoginActivity.
        second.setClipData(ClipData.newPlainText(null, insta));
        controller.newIntent(second);
        assertEquals(LoginActivity.class.getName(), started(activity));

        // a copied link posts the notification; tapping it opens the link's screen, also after an untapped earlier one
        String likee = base + "likee.video/@bob/video/2", vimeo = base + "vimeo.com/3";
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, likee));
        // Two copies in a row: the notification keeps id 1, and its text shows only the later
        // link.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, vimeo));
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(vimeo, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The full-screen intent's saved intent is delivered to the running activity as a new
        // intent, which opens the copied link's screen.
        controller.newIntent(shadowOf(notification.fullScreenIntent).getSavedIntent());
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VimeoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(vimeo, opened.getStringExtra("CopyIntent"));

        // A notification text with no known site starts nothing.
        controller.newIntent(new Intent().putExtra("Notification", "no site in these words"));
        assertNull(started(activity));

        // tapped when the screen is not running, the notification's link still reaches its screen
        ActivityController<MainActivityAllinOne> fresh = Robolectric.buildActivity(MainActivityAllinOne.class, shadowOf(notification.fullScreenIntent).getSavedIntent()).setup();
        // The same intent, used to create a new activity, is handled at creation too, not only
        // when it arrives as a new intent.
        assertEquals(vimeo, shadowOf(fresh.get()).getNextStartedActivity().getStringExtra("CopyIntent"));

        // a closed screen posts no more notifications
        fresh.destroy();
        controller.destroy();
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Leftover notifications are cancelled so the count shows only the ones posted after both
        // screens were destroyed.
        notifications.cancelAll();
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, likee));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void settingsShowTheUpdatePromptAndThePromotion() throws InterruptedException {
        // The values are written to the settings table before the screen starts, under update and
        // promotion children named with the Utils keys.
        DatabaseReference settings = FirebaseDatabase.getInstance().getReference(Utils.KEY_TABLE_SETTING);
        Map<String, Object> update = new HashMap<>();
        update.put(Utils.KEY_VERSION_TEXT, "Version 10 is out");
        // Version code 10 is above this build's code of 9, which is what makes the prompt appear.
        update.put(Utils.KEY_VERSION_CODE, "10");
        update.put(Utils.KEY_VERSION_URL, base + "update");
        Map<String, Object> promotion = new HashMap<>();
        promotion.put(Utils.KEY_IN_APP_ENABLE_DISABLE, "1");
        promotion.put(Utils.KEY_REDIRECTION_URL, base + "promotion");
        promotion.put(Utils.KEY_ICON_URL, base + "media/alice.jpg");
        settings.child("update").setValue(update);
        settings.child("promotion").setValue(promotion);
        try {
            MainActivityAllinOne activity = Robolectric.buildActivity(MainActivityAllinOne.class).setup().get();
            ImageView image = activity.findViewById(R.id.appPromotion);
            // The dialog and the promotion image both arrive only after the settings are read and
            // the icon is fetched, so the test polls for both.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && image.getDrawable() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Version 10 is out", ((TextView) dialog.findViewById(R.id.tvTextData)).getText().toString());
            dialog.findViewById(R.id.tvUpdateApp).performClick();
            // The update button opens the version URL as a view intent.
            assertEquals(base + "update", shadowOf(activity).getNextStartedActivity().getDataString());
            dialog.findViewById(R.id.tv_cancel).performClick();
            assertFalse(dialog.isShowing());

            assertEquals(View.VISIBLE, image.getVisibility());
            assertNotNull(image.getDrawable());
            image.performClick();
            assertEquals(base + "promotion", shadowOf(activity).getNextStartedActivity().getDataString());

            // the version code of this build: no prompt
            settings.child("update").child(Utils.KEY_VERSION_CODE).setValue("9");
            Robolectric.buildActivity(MainActivityAllinOne.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // A new screen with the matching code shows no dialog, so the latest dialog is still
            // the earlier one.
            assertSame(dialog, ShadowDialog.getLatestDialog());
        } finally {
            // The finally block removes both nodes so later tests start without them.
            settings.child("update").setValue(null);
            settings.child("promotion").setValue(null);
        }
    }

    @Test
    public void extractUrlsTakesTheFirstLinkElseTheText() {
        // The first http or https link is returned with its query, and later links are ignored;
        // text with no link comes back whole, and null gives null.
        assertEquals("https://a.example/x?y=1", MainActivityAllinOne.extractUrls("see https://a.example/x?y=1 and http://b.example"));
        assertEquals("no link here", MainActivityAllinOne.extractUrls("no link here"));
        assertNull(MainActivityAllinOne.extractUrls(null));
    }

    @Test
    public void callTextOpensTheFirstSiteInItsOrder() {
        MainActivityAllinOne activity = Robolectric.buildActivity(MainActivityAllinOne.class).setup().get();
        // Each link names more than one site, and the expected screen shows which check wins:
        // likee before instagram, instagram before moj, mxtakatak before moj, myjosh before
        // chingari. The capitalised TikTok host starts nothing.
        String[][] cases = {
                {"https://likee.video/x?from=instagram.com", LikeeActivity.class.getName()},
                {"https://www.instagram.com/moj/", LoginActivity.class.getName()},
                {"https://www.mxtakatak.com/moj", MXActivity.class.getName()},
                {"https://mojapp.in/@a/video/1", MojActivity.class.getName()},
                {"https://share.myjosh.in/chingari", JoshActivity.class.getName()},
                {"https://www.TikTok.com/@a", null}};
        for (String[] c : cases) {
            activity.callText(c[0]);
            assertEquals(c[0], c[1], started(activity));
        }
        // With the sign-in flag set, an Instagram link goes to the Instagram tree's MainActivity
        // instead of the sign-in entry.
        SharePrefs.getInstance(activity).putBoolean(SharePrefs.ISINSTALOGIN, true);
        activity.callText("https://www.instagram.com/p/alice1/");
        assertEquals(MainActivity.class.getName(), started(activity));

        // on API 23 to 29 a link waits for the storage permissions; once they are granted its screen opens
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reports request code 100 as granted; after that the test expects LikeeActivity to be
        // started.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LikeeActivity.class.getName(), started(activity));
    }
}
