/*
 * Base class for tests that need a signed-in user. Its @Before step starts StubServer and stores
 * that server's sign-in cookies and the user id in SharePrefs, so activities built in a test see a
 * session without going through the web login. Subclasses also inherit the screen qualifiers and
 * two list helpers.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.storysaver.util.SharePrefs;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/** Signs in as alice (pk 101) the way sign-in does: the stand-in's cookies and the user id in SharePrefs; on an upright phone. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class SignedInTest {

    @Before
    public void signIn() {
        StubServer.start();
        SharePrefs prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString(SharePrefs.COOKIES, StubServer.signIn("alice"));
        prefs.putString(SharePrefs.USERID, "101");
    }

    /**
     * A missing adapter counts as zero rows, so waitFor conditions can be checked before the first
     * reply has set one.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at a position, laid out so it can be clicked. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout binds the visible rows. If the position is
        // still not bound, itemView is read from null and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
