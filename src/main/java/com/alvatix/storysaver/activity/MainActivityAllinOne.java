/*
 * Hosts a four-tab screen and turns shared, tapped or copied links into launches of per-site
 * screens. A link arrives in one of three ways: as extras of the launching intent, read in
 * initViews; as clip data or a "Notification" extra on a new intent, read in onNewIntent; or as a
 * clipboard change, which posts a notification whose tap sends the text back as a "Notification"
 * extra. Each route sets the static CopyValue to the extracted link and then calls callText.
 * callText picks a target by substring, and on API 23 through 29 it goes through checkPermissions,
 * whose request code names the waiting target and is replayed by onRequestPermissionsResult. A
 * realtime-database listener on the settings node compares a stored version code and may show an
 * update dialog.
 */
package com.alvatix.storysaver.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.ActivityMainBinding;
import com.alvatix.storysaver.fragment.GalleryFragment;
import com.alvatix.storysaver.fragment.HomeFragment;
import com.alvatix.storysaver.fragment.MoreFragment;
import com.alvatix.storysaver.fragment.TrendingFragmentNew;
import com.alvatix.storysaver.util.ClipboardListener;
import com.alvatix.storysaver.util.Utils;

import github.com.st235.lib_expandablebottombar.ExpandableBottomBarMenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivityAllinOne extends AppCompatActivity {

    /**
     * Inflated in onCreate before initViews, which needs homeTabs and expandableBottomBar from it.
     */
    ActivityMainBinding binding;
    /**
     * Set by the first back press and cleared by a posted callback 2000 ms later; a second press
     * inside that window leaves for the home screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Fetched in initViews to register the clipboard listener and fetched again in each onResume;
     * onDestroy removes the listener through it.
     */
    private ClipboardManager clipBoard;
    /**
     * Assigned before initViews runs, because initViews reads the intent and system services
     * through this field.
     */
    MainActivityAllinOne activity;
    /**
     * Static, so it is shared by every instance; each call*Activity method copies its current
     * value into the target intent at launch time.
     */
    public static String CopyValue = "";
    String copyKey = "";
    /**
     * Extra key under which the link is handed to each target screen.
     */
    String copyIntent = "CopyIntent";
    /**
     * Kept with updateListener so onDestroy can detach exactly the listener that onCreate
     * attached.
     */
    DatabaseReference myRef;
    ChildEventListener updateListener;
    /**
     * Stays null until initViews registers it, which is why onDestroy checks it.
     */
    ClipboardListener clipboardListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, whose tab and bottom-bar setup goes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        myRef = FirebaseDatabase.getInstance().getReference(Utils.KEY_TABLE_SETTING);
        // Set before initViews, whose first uses of activity would otherwise hit a null field.
        activity =this;
        initViews();

        // onChildAdded runs for every child already under the settings node and then for each one
        // added later, so each child record is checked on its own.
        updateListener = myRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                Log.d("TAG_APP", "onChildAdded: "+snapshot.getValue());
                try {
                    // The "" + value concatenation turns a missing child into the text "null";
                    // parsing that throws NumberFormatException, the catch below logs it, and no
                    // dialog appears.
                    String title = ""+snapshot.child(Utils.KEY_VERSION_TEXT).getValue();
                    String code = ""+snapshot.child(Utils.KEY_VERSION_CODE).getValue();
                    String url = ""+snapshot.child(Utils.KEY_VERSION_URL).getValue();
                    isUpdateAvailable(code,title, url);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * Any code other than the build's, higher or lower, shows the dialog; for example "10" or "8"
     * shows it and "9" does nothing. A value that is not a number throws to the caller, whose
     * catch logs it. The dialog shows title, its update button opens url through Utils.launchUrl,
     * and its cancel button dismisses it; a short toast also appears.
     */
    private void isUpdateAvailable(String code,String title, String url) {
        // 9 is the version code of this build
        if (9 != Integer.parseInt(code)) {
            final Dialog dialog = new Dialog(MainActivityAllinOne.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_update_app);
            TextView btnUpdate = dialog.findViewById(R.id.tvUpdateApp);
            TextView tvText = dialog.findViewById(R.id.tvTextData);
            tvText.setText(title);
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.launchUrl(activity, url);
                }
            });

            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            dialog.show();
            tvCancel.setOnClickListener(view -> dialog.dismiss());
            Toast.makeText(activity,"PLEASE UPDATE VERSION",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity =this;
        clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The settings and the clipboard outlive this screen, so their listeners go with it. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myRef.removeEventListener(updateListener);
        if (clipboardListener != null) {
            clipBoard.removePrimaryClipChangedListener(clipboardListener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles an intent delivered to the instance that is already running. The same link can
        // be handled twice if both clip data and a "Notification" extra are present, because each
        // branch runs callText and the second one leaves its value in CopyValue.
        super.onNewIntent(intent);
        try {
            // The first item's text holds the shared link;
            // extractUrls pulls the first link out of it.
            if (intent.getClipData() != null) {
                CopyValue = intent.getClipData().getItemAt(0).coerceToText(this).toString();
                CopyValue = extractUrls(CopyValue);
                callText(CopyValue);
            }
            if (intent != null) {
                // The "Notification" extra is the text that showNotification put in the
                // notification's intent.
                String notificationText = intent.getStringExtra("Notification");
                if (notificationText != null) {
                    Log.e("Notification", "onNewIntent: " + notificationText);
                    CopyValue = "";
                    CopyValue = notificationText;
                    CopyValue = extractUrls(CopyValue);
                    callText(CopyValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        // The tabs are built before the tab listener is attached at the end of this method, so the
        // initial selection of tab 0 fires nothing; HomeFragment is therefore added explicitly.
        Utils.createFileFolder();
        setTabIcons();
        addFragmentHome(new HomeFragment());
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Every extra of the launching intent is passed to callText, in key-set order. Only
        // EXTRA_TEXT and a tapped notification's "Notification" text set CopyValue; any other key
        // clears it. Bundle.getString returns null for a non-String extra, so value.contains then
        // throws inside callText and is caught there.
        if (activity.getIntent().getExtras() != null) {
            Set<String> set = activity.getIntent().getExtras().keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                copyKey = iterator.next();
                // Read for every key; callText gets this raw text while the target screen gets the
                // extracted link through CopyValue.
                String value = activity.getIntent().getExtras().getString(copyKey);
                if (copyKey.equals(Intent.EXTRA_TEXT) || copyKey.equals("Notification")) {
                    CopyValue = activity.getIntent().getExtras().getString(copyKey);
                    CopyValue = extractUrls(CopyValue);
                    callText(value);
                } else {
                    // An unrelated key still goes to callText, so a site name inside its text
                    // starts the target with an empty link.
                    CopyValue = "";
                    callText(value);
                }
            }
        }
        if (clipBoard != null) {
            // Fires on every clipboard change until onDestroy removes it. An empty clip or a non-text
            // item throws here (requireNonNull covers null text) and is caught, so nothing is shown.
            clipboardListener = new ClipboardListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        CharSequence cs = clipBoard.getPrimaryClip().getItemAt(0).getText();
                        showNotification(Objects.requireNonNull(cs).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            clipBoard.addPrimaryClipChangedListener(clipboardListener);
        }

        // Positions 0 to 3 follow the order of setTabIcons. Each selection builds a new fragment
        // instance, and reselecting a tab does nothing.
        binding.homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    addFragmentHome(new HomeFragment());
                } else if (tab.getPosition() == 1) {
                    addFragmentHome(new TrendingFragmentNew());
                } else if (tab.getPosition() == 2) {
                    addFragmentHome(new GalleryFragment());
                } else if (tab.getPosition() == 3) {
                    addFragmentHome(new MoreFragment());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Item ids run from 1 to 4, one higher than the matching tab positions, and map to the
        // same four fragments.
        binding.expandableBottomBar.addItems(new ExpandableBottomBarMenuItem.Builder(this)
                .addItem(1, R.drawable.ic_home, R.string.bottom_home, activity.getResources().getColor(R.color.icon_color))
                .addItem(2, R.drawable.ic_collage, R.string.bottom_trending, activity.getResources().getColor(R.color.icon_color))
                .addItem(3, R.drawable.ic_gallery, R.string.bottom_gallery, activity.getResources().getColor(R.color.icon_color))
                .addItem(4, R.drawable.ic_more, R.string.bottom_more, activity.getResources().getColor(R.color.icon_color))
                .build());
        binding.expandableBottomBar.select(1);
        binding.expandableBottomBar.setOnItemSelectedListener((view, item) -> {
            if (item.getItemId() == 1) {
                addFragmentHome(new HomeFragment());
            } else if (item.getItemId() == 2) {
                addFragmentHome(new TrendingFragmentNew());
            } else if (item.getItemId() == 3) {
                // On API 23 through 29 the gallery opens only through checkPermissions, and only
                // once both storage permissions are granted. Other versions open it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Request code 1000 tells checkPermissions, and later
                    // onRequestPermissionsResult, that the gallery was waiting.
                    checkPermissions(1000);
                } else {
                    addFragmentHome(new GalleryFragment());
                }
            } else if (item.getItemId() == 4) {
                addFragmentHome(new MoreFragment());
            }
            return null;
        });
    }

    



    /**
     * Replaces whatever fragment is in container_fragment without adding to the back stack, so
     * each switch discards the previous fragment. commit schedules the change rather than applying
     * it at once.
     */
    private void addFragmentHome(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container_fragment, fragment);
        ft.commit();
    }


    /**
     * Icon order matches the tab order 0 to 3 used in setTabIcons and in the tab listener.
     */
    private int tabLayoutIcons[] =
            {R.drawable.ic_home,
                    R.drawable.ic_collage,
                    R.drawable.ic_gallery,
                    R.drawable.ic_more};

    /**
     * Adds the four tabs with the first one selected, then sets icons by index; getTabAt only
     * finds tabs after they have been added.
     */
    private void setTabIcons() {
        binding.homeTabs.addTab(binding.homeTabs.newTab().setText("HOME"), 0, true);
        binding.homeTabs.addTab(binding.homeTabs.newTab().setText("Trending"), 1);
        binding.homeTabs.addTab(binding.homeTabs.newTab().setText("GALLERY"), 2);
        binding.homeTabs.addTab(binding.homeTabs.newTab().setText("MORE"), 3);

        binding.homeTabs.getTabAt(0).setIcon(tabLayoutIcons[0]);
        binding.homeTabs.getTabAt(1).setIcon(tabLayoutIcons[1]);
        binding.homeTabs.getTabAt(2).setIcon(tabLayoutIcons[2]);
        binding.homeTabs.getTabAt(3).setIcon(tabLayoutIcons[3]);
    }

    /**
     * Posts a notification only when the copied text contains one of these substrings. The matches
     * are plain substrings, so "josh" or "moj" also match inside longer words. "snackvideo" and
     * "sck.io" appear here but have no branch in callText, so tapping such a notification reopens
     * this screen and callText starts nothing for that text.
     */
    public void showNotification(String notificationText) {
        if (notificationText.contains("instagram.com") ||
                notificationText.contains("facebook.com") ||
                notificationText.contains("tiktok.com") ||
                notificationText.contains("twitter.com") ||
                notificationText.contains("likee") ||
                notificationText.contains("sharechat") ||
                notificationText.contains("roposo") ||
                notificationText.contains("snackvideo") ||
                notificationText.contains("sck.io") ||
                notificationText.contains("josh") ||
                notificationText.contains("chingari") ||
                notificationText.contains("mitron") ||
                notificationText.contains("vimeo") ||
                notificationText.contains("mxtakatak") ||
                notificationText.contains("moj")) {
            // Points back at this activity and carries the full copied text, which onNewIntent or
            // initViews later extracts the link from.
            Intent intent = new Intent(activity, MainActivityAllinOne.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Notification", notificationText);
            // The request code is always 0, so each notification's intent replaces the earlier
            // one's link; it is one-shot, so it can fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);

            // Notification channels exist from API 26 on; the channel id and name are both the
            // app_name string, and the builder below posts to that same id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, activity.getResources().getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.notification)
                    .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.notification))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentTitle("Copied text")
                    .setContentText(notificationText)
                    .setChannelId(activity.getResources().getString(R.string.app_name))
                    .setFullScreenIntent(pendingIntent, true);
            Notification notification = builder.build();
            // The fixed id 1 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(1, notification);
        }
    }


    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes this activity. The second press within
        // 2000 ms starts the launcher home screen instead, which leaves this activity in its task.
        if (doubleBackToExitPressedOnce) {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        }
        this.doubleBackToExitPressedOnce = true;
        Utils.setToast(activity, getResources().getString(R.string.pls_bck_again));
        // Handler() binds to the calling thread's looper, the main thread here, so the reset runs
        // on the UI thread.
        new Handler().postDelayed(() -> {
            doubleBackToExitPressedOnce = false;
        }, 2000);
    }

    // Returns the first URL found in the input, or the input itself if there is none
    public static String extractUrls(String input) {
        try {
            List<String> result = new ArrayList<String>();
            String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";

            Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(input);
            while (m.find()) {
                result.add(input.substring(m.start(0), m.end(0)));
            }
            // Without a match, get(0) throws IndexOutOfBoundsException and the catch returns the
            // input unchanged. A null input makes matcher throw and comes back as null.
            return result.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * Only the first matching substring counts, in the order below; for example, text containing
     * both "likee" and "instagram.com" goes to Likee. On API 23 through 29 each branch goes
     * through checkPermissions with a site code from 100 to 114 (102 and 108 are not used here);
     * on other versions the target starts directly. Text that matches nothing does nothing, and a
     * null value throws inside the try and is only logged.
     */
    public void callText(String value) {
        try {
            if (value.contains("likee")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(100);
                } else {
                    callLikeeActivity();
                }
            } else if (value.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(101);
                } else {
                    callInstaActivity();
                }
            } else if (value.contains("tiktok.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(103);
                } else {
                    callTikTokActivity();
                }
            } else if (value.contains("facebook.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(104);
                } else {
                    callFacebookActivity();
                }
            } else if (value.contains("twitter.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(105);
                } else {
                    callTwitterActivity();
                }
            } else if (value.contains("sharechat")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(106);
                } else {
                    callShareChatActivity();
                }
            } else if (value.contains("roposo")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(107);
                } else {
                    callRoposoActivity();
                }
            } else if (value.contains("josh")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(109);
                } else {
                    callJoshActivity();
                }
            } else if (value.contains("chingari")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(110);
                } else {
                    callChingariActivity();
                }
            } else if (value.contains("mitron")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(111);
                } else {
                    callMitronActivity();
                }
            } else if (value.contains("vimeo")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(112);
                } else {
                    callVimeoActivity();
                }
            } else if (value.contains("mxtakatak")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(113);
                } else {
                    callMxActivity();
                }
            } else if (value.contains("moj")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(114);
                } else {
                    callMojActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callInstaActivity() {
        // Routes as HomeFragment.callInstaActivity() does.
        if (com.alvatix.storysaver.util.SharePrefs.getInstance(activity).getBoolean("IsInstaLogin")) {
            // The flag "IsInstaLogin" picks the signed-in screen or the login screen. No link is
            // passed, so CopyValue is not used on this route.
            startActivity(new Intent(activity, com.alvatix.storysaver.instampremium.activity.MainActivity.class));
        } else {
            startActivity(new Intent(activity, com.alvatix.storysaver.instampremium.activity.LoginActivity.class));
        }
    }


    /**
     * Like the other link-carrying launchers below, this one sends whatever CopyValue holds when
     * it runs, which after a permission round trip is the value set before the request unless
     * something changed it since.
     */
    public void callMxActivity() {
        Intent mxIntent = new Intent(activity, MXActivity.class);
        mxIntent.putExtra(copyIntent, CopyValue);
        startActivity(mxIntent);
    }

    public void callMojActivity() {
        Intent mojIntent = new Intent(activity, MojActivity.class);
        mojIntent.putExtra(copyIntent, CopyValue);
        startActivity(mojIntent);
    }

    public void callJoshActivity() {
        Intent joshIntent = new Intent(activity, JoshActivity.class);
        joshIntent.putExtra(copyIntent, CopyValue);
        startActivity(joshIntent);
    }
    public void callVimeoActivity() {
        Intent vimeoIntent = new Intent(activity, VimeoActivity.class);
        vimeoIntent.putExtra(copyIntent, CopyValue);
        startActivity(vimeoIntent);
    }
    public void callChingariActivity() {
        Intent chingariIntent = new Intent(activity, ChingariActivity.class);
        chingariIntent.putExtra(copyIntent, CopyValue);
        startActivity(chingariIntent);
    }
    public void callMitronActivity() {
        Intent mitronIntent = new Intent(activity, MitronActivity.class);
        mitronIntent.putExtra(copyIntent, CopyValue);
        startActivity(mitronIntent);
    }
    public void callLikeeActivity() {
        Intent likeeIntent = new Intent(activity, LikeeActivity.class);
        likeeIntent.putExtra(copyIntent, CopyValue);
        startActivity(likeeIntent);
    }

    /**
     * Passes no link. It is reached only through checkPermissions code 102, which callText never
     * sends.
     */
    public void callWhatsappActivity() {
        startActivity(new Intent(activity, WhatsappActivity.class));
    }

    public void callTikTokActivity() {
        Intent tiktokIntent = new Intent(activity, TikTokActivity.class);
        tiktokIntent.putExtra(copyIntent, CopyValue);
        startActivity(tiktokIntent);
    }


    public void callFacebookActivity() {
        Intent facebookIntent = new Intent(activity, FacebookActivity.class);
        facebookIntent.putExtra(copyIntent, CopyValue);
        startActivity(facebookIntent);
    }

    public void callTwitterActivity() {
        Intent twitterIntent = new Intent(activity, TwitterActivity.class);
        twitterIntent.putExtra(copyIntent, CopyValue);
        startActivity(twitterIntent);
    }

    public void callRoposoActivity() {
        Intent roposoIntent = new Intent(activity, RoposoActivity.class);
        roposoIntent.putExtra(copyIntent, CopyValue);
        startActivity(roposoIntent);
    }

    public void callShareChatActivity() {
        Intent shareChatIntent = new Intent(activity, ShareChatActivity.class);
        shareChatIntent.putExtra(copyIntent, CopyValue);
        startActivity(shareChatIntent);
    }

    /**
     * Both storage permissions are needed before any gated action runs; checkPermissions requests
     * only the ones not yet granted.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Returns false after asking for the missing permissions and true after running the action
     * named by code. An unknown code with all permissions granted runs nothing but still returns
     * true.
     */
    private boolean checkPermissions(int code) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The code is passed through so onRequestPermissionsResult can tell which action was
            // waiting.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), code);
            return false;
        } else {
            // Codes map to actions as in callText, plus 1000 for the gallery and 102 for the
            // WhatsApp screen.
            if (code == 1000) {
                addFragmentHome(new GalleryFragment());
            } else if (code == 100) {
                callLikeeActivity();
            } else if (code == 101) {
                callInstaActivity();
            } else if (code == 102) {
                callWhatsappActivity();
            } else if (code == 103) {
                callTikTokActivity();
            } else if (code == 104) {
                callFacebookActivity();
            } else if (code == 105) {
                callTwitterActivity();
            } else if (code == 106) {
                callShareChatActivity();
            } else if (code == 107) {
                callRoposoActivity();
            } else if (code == 109) {
                callJoshActivity();
            } else if (code == 110) {
                callChingariActivity();
            } else if (code == 111) {
                callMitronActivity();
            } else if (code == 112) {
                callVimeoActivity();
            } else if (code == 113) {
                callMxActivity();
            } else if (code == 114) {
                callMojActivity();
            }
            return true;
        }
    }

    /** Once the storage permissions are granted, the action that asked for them runs. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; checkPermissions then rechecks every permission and
        // runs the waiting action only when all are granted, otherwise it asks for the missing
        // ones again with the same code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissions(requestCode);
        }
    }

}
