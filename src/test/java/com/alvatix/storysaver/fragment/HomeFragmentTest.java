/*
 * Clicks every entry on the home screen of MainActivityAllinOne and checks where each one leads.
 * Each row pairs a view id with its expected target: a Class for a screen inside the app, a URI
 * string for an outside link, or an action for the e-mail button. The loop compares that target
 * with the Intent the activity's shadow recorded for the click.
 */
package com.alvatix.storysaver.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.AllGamesActivity;
import com.alvatix.storysaver.activity.ChingariActivity;
import com.alvatix.storysaver.activity.FacebookActivity;
import com.alvatix.storysaver.activity.JoshActivity;
import com.alvatix.storysaver.activity.LikeeActivity;
import com.alvatix.storysaver.activity.MXActivity;
import com.alvatix.storysaver.activity.MainActivityAllinOne;
import com.alvatix.storysaver.activity.MitronActivity;
import com.alvatix.storysaver.activity.MojActivity;
import com.alvatix.storysaver.activity.RoposoActivity;
import com.alvatix.storysaver.activity.ShareChatActivity;
import com.alvatix.storysaver.activity.TikTokActivity;
import com.alvatix.storysaver.activity.TwitterActivity;
import com.alvatix.storysaver.activity.VimeoActivity;
import com.alvatix.storysaver.activity.WhatsappActivity;
import com.alvatix.storysaver.activity.WhatsappBActivity;
import com.alvatix.storysaver.instampremium.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void everyRowAndButtonOpensItsScreenOrLink() {
        MainActivityAllinOne activity = Robolectric.buildActivity(MainActivityAllinOne.class).setup().get();
        // LLSnackVideo is expected to open WhatsappBActivity. The e-mail button starts a chooser
        // rather than a fixed screen, so its Intent is matched by its action.
        Object[][] rows = {
                {R.id.LLLikee, LikeeActivity.class}, {R.id.btInsta, LoginActivity.class}, {R.id.LLWhatsApp, WhatsappActivity.class},
                {R.id.btTiktok, TikTokActivity.class}, {R.id.LLFB, FacebookActivity.class}, {R.id.LLShareChat, ShareChatActivity.class},
                {R.id.LLTwitter, TwitterActivity.class}, {R.id.LLRoposo, RoposoActivity.class}, {R.id.LLSnackVideo, WhatsappBActivity.class},
                {R.id.LLJosh, JoshActivity.class}, {R.id.LLChingari, ChingariActivity.class}, {R.id.LLMitron, MitronActivity.class},
                {R.id.LLVimeo, VimeoActivity.class}, {R.id.LLMoj, MojActivity.class}, {R.id.btMX, MXActivity.class},
                {R.id.btGames, AllGamesActivity.class},
                {R.id.btWhatsappChat, "https://wa.me/message/EXAMPLE0000000"},
                {R.id.LLFBContact, "https://www.facebook.com/examplepage/"},
                {R.id.btApp2, "market://details?id=com.indiandeveloper.mhindijokesmemes"},
                {R.id.btEmailPage, Intent.ACTION_CHOOSER}};
        for (Object[] row : rows) {
            // getNextStartedActivity pops the recorded Intent, so each row sees only the one its
            // own click started. A click that starts nothing gives null, and the next line then
            // throws.
            activity.findViewById((Integer) row[0]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // A Class is compared by its name, because the Intent's component holds the class name
            // as a string.
            Object expected = row[1] instanceof Class ? ((Class<?>) row[1]).getName() : row[1];
            // The actual target is picked in order: the explicit component first, then the data
            // URI, then the action. For example, the chooser Intent has neither a component nor
            // data, so its ACTION_CHOOSER action is compared.
            Object actual = opened.getComponent() != null ? opened.getComponent().getClassName()
                    : opened.getData() != null ? opened.getDataString() : opened.getAction();
            assertEquals(expected, actual);
        }
    }
}
