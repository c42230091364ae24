/*
 * Builds the app's home screen: a set of source cards that open per-source download screens, a
 * button paired with each card, a promotion icon driven by remote settings, a banner ad and
 * contact shortcuts. onCreateView inflates the data-binding layout, wires every click in
 * initViews, shows the ad and attaches a Firebase child listener that lives until onDestroyView.
 * On API 23 to 29 a source card click first goes through checkPermissions with a request code from
 * 100 to 114. onRequestPermissionsResult matches the same code, so the screen still opens once
 * storage access is granted. Most launchers pass MainActivityAllinOne.CopyValue as an extra under
 * the key held in copyIntent.
 */
package com.alvatix.storysaver.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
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
import com.alvatix.storysaver.databinding.FragmentHomeBinding;
import com.alvatix.storysaver.instampremium.activity.MainActivity;
import com.alvatix.storysaver.instampremium.activity.LoginActivity;
import com.alvatix.storysaver.util.AdsUtils;
import com.alvatix.storysaver.util.AppLangSessionManager;
import com.alvatix.storysaver.util.SharePrefs;
import com.alvatix.storysaver.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is the click listener for every card, so each card id bound in initViews needs a
 * branch in onClick's switch. The paired buttons never reach onClick directly; they forward to
 * their card with performClick.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Extra key the launchers use for MainActivityAllinOne.CopyValue. The value is read when each
     * launcher runs, so every launch carries whatever CopyValue holds at that moment.
     */
    String copyIntent = "CopyIntent";
    /**
     * Host activity captured in onCreateView. It serves as the context for intents, preferences,
     * Glide, permission checks and the ad call, and setLocale finishes it.
     */
    Activity activity;
    FragmentHomeBinding binding;
    AppLangSessionManager appLangSessionManager;
    //Ads Code
    DatabaseReference myRef;
    /**
     * Handle returned by addChildEventListener, kept so onDestroyView can detach exactly this
     * listener from myRef.
     */
    ChildEventListener promotionListener;
    public HomeFragment() {
    }

    /**
     * Storage permissions that checkPermissions tests one by one and requests when missing. Every
     * caller limits this to API 23 to 29.
     */
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Set by the promotion listener and read by the promotion icon's click handler. When several
     * enabled settings children arrive, the last one delivered wins.
     */
    String strRedirectionURL="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        //Ads Code
        myRef = FirebaseDatabase.getInstance().getReference(Utils.KEY_TABLE_SETTING);

        // Must be set before initViews runs, because initViews may call checkPermissions, which
        // needs this context.
        activity = getActivity();
        appLangSessionManager = new AppLangSessionManager(activity);

        initViews();

        // Show Banner Ad
        AdsUtils.showGoogleBannerAd(activity, binding.adView);


        // Show in-app promotion from the remote settings, until onDestroyView
        promotionListener = myRef.addChildEventListener(new ChildEventListener() {
            // Runs once for each existing child of the settings node when the listener attaches,
            // then once for each child added later. Appending an empty string turns a missing
            // value into the text null, so an absent flag never equals 1 and the icon is left as
            // the layout set it. Example: a child with flag 1, a redirection URL and an icon URL
            // makes the icon visible, loads the icon through Glide and stores the URL for the
            // click handler.
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                try {
                    String inAppEnableDisable = snapshot.child(Utils.KEY_IN_APP_ENABLE_DISABLE).getValue() + "";
                    if (inAppEnableDisable.equals("1")) {
                        strRedirectionURL = snapshot.child(Utils.KEY_REDIRECTION_URL).getValue() + "";
                        String iconUrl = snapshot.child(Utils.KEY_ICON_URL).getValue() + "";
                        binding.appPromotion.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(iconUrl)
                                .into(binding.appPromotion);
                    }
                } catch (Exception e) {
                    // Each child arrives in its own call, so a failure here only skips that child
                    // and does not stop later ones.
                    e.printStackTrace();
                }
            }

            // Edits are ignored, so a promotion already shown stays visible in this view even if
            // its flag is later turned off remotely.
            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            // Removal is ignored too, so the icon and the stored URL stay until the view is
            // rebuilt.
            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            // A cancelled listen leaves the icon in whatever state earlier callbacks left it.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        binding.appPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches whatever strRedirectionURL holds at click time.
                Utils.launchUrl(activity,strRedirectionURL);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener added in onCreateView. Without this, callbacks would keep writing
        // to a binding whose views are gone, and each recreated view would add one more listener
        // to the same node.
        myRef.removeEventListener(promotionListener);
    }


    /**
     * Routes each card's click to onClick and makes each paired button forward to its card. On API
     * 23 to 29 it also asks for storage access as soon as the screen is built.
     */
    private void initViews() {
        binding.LLLikee.setOnClickListener(this);
        binding.LLInsta.setOnClickListener(this);
        binding.LLWhatsApp.setOnClickListener(this);
        binding.LLTikTok.setOnClickListener(this);
        binding.LLFB.setOnClickListener(this);
        binding.LLShareChat.setOnClickListener(this);
        binding.LLTwitter.setOnClickListener(this);
        binding.LLRoposo.setOnClickListener(this);
        binding.LLSnackVideo.setOnClickListener(this);
        binding.LLJosh.setOnClickListener(this);
        binding.LLChingari.setOnClickListener(this);
        binding.LLMitron.setOnClickListener(this);
        binding.LLVimeo.setOnClickListener(this);
        binding.LLMoj.setOnClickListener(this);
        binding.LLMX.setOnClickListener(this);
        binding.LLGames.setOnClickListener(this);
        binding.LLWACustomLink.setOnClickListener(this);
        binding.LLFBContact.setOnClickListener(this);
        binding.LLApp1.setOnClickListener(this);
        binding.LLApp2.setOnClickListener(this);
        binding.LLApp3.setOnClickListener(this);

        //Email Send
        binding.btEmailPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to the email card so both views share one handler.
                binding.LLEmailSend.performClick();
            }
        });
        binding.LLEmailSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds an ACTION_SEND intent of type text/html with a fixed recipient and
                    // subject. setPackage limits it to one mail client package, and any exception,
                    // such as that client being absent, is caught and dropped, so the click then
                    // does nothing.
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, "Need Help");
                    email.setType("text/html");
                    email.setPackage("com.google.android.gm");  //for gmail
                    startActivity(Intent.createChooser(email, "Send mail"));
                } catch (Exception e) {
                }
            }
        });

        // Each button forwards to its card with performClick, so it runs the same onClick branch
        // as the card, permission gate included.
        binding.btLikee.setOnClickListener(view -> binding.LLLikee.performClick());
        binding.btInsta.setOnClickListener(view -> binding.LLInsta.performClick());
        binding.btWhatsapp.setOnClickListener(view -> binding.LLWhatsApp.performClick());
        binding.btTiktok.setOnClickListener(view -> binding.LLTikTok.performClick());
        binding.btFacebook.setOnClickListener(view -> binding.LLFB.performClick());
        binding.btShareChat.setOnClickListener(view -> binding.LLShareChat.performClick());
        binding.btTwitter.setOnClickListener(view -> binding.LLTwitter.performClick());
        binding.btRoposo.setOnClickListener(view -> binding.LLRoposo.performClick());
        binding.btSnackVideo.setOnClickListener(view -> binding.LLSnackVideo.performClick());
        binding.btJosh.setOnClickListener(view -> binding.LLJosh.performClick());
        binding.btChingari.setOnClickListener(view -> binding.LLChingari.performClick());
        binding.btMitron.setOnClickListener(view -> binding.LLMitron.performClick());
        binding.btVimeo.setOnClickListener(view -> binding.LLVimeo.performClick());
        binding.btMoj.setOnClickListener(view -> binding.LLMoj.performClick());
        binding.btMX.setOnClickListener(view -> binding.LLMX.performClick());
        binding.btGames.setOnClickListener(view -> binding.LLGames.performClick());
        binding.btWhatsappChat.setOnClickListener(view -> binding.LLWACustomLink.performClick());
        binding.btFBPage.setOnClickListener(view -> binding.LLFBContact.performClick());
        binding.btApp1.setOnClickListener(view -> binding.LLApp1.performClick());
        binding.btApp2.setOnClickListener(view -> binding.LLApp2.performClick());
        binding.btApp3.setOnClickListener(view -> binding.LLApp3.performClick());



        // Ask for storage permissions up front on API 23-29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            // Request code 0 matches no launcher in checkPermissions or
            // onRequestPermissionsResult. This call therefore only prompts for missing storage
            // permissions and opens nothing, and it does nothing when both are already granted.
            checkPermissions(0);
        }
    }

    /**
     * Dispatches card clicks by view id. On API 23 to 29 each source card goes through
     * checkPermissions with its own request code. Below 23, and on 30 and above, it launches
     * directly. The games, link, contact and other-app cards never pass through the permission
     * gate.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            // Each gated case follows the same pattern: its code here must match the code
            // checkPermissions and onRequestPermissionsResult map to the same launcher as its else
            // branch.
            case R.id.LLLikee :
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(100);
                }else{
                    callLikeeActivity();
                }

                break;

            case R.id.LLInsta :

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(101);
                }else{
                    callInstaActivity();
                }

                break;

            case R.id.LLWhatsApp:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(102);
                }else{
                    callWhatsappActivity();
                }

                break;

            case R.id.LLTikTok:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(103);
                }else{
                    callTikTokActivity();
                }
                break;

            case R.id.LLFB:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(104);
                }else{
                    callFacebookActivity();
                }

                break;

            case R.id.LLTwitter:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(105);
                }else{
                    callTwitterActivity();
                }
                break;

            case R.id.LLShareChat:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(106);
                }else{
                    callShareChatActivity();
                }
                break;

            case R.id.LLRoposo:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(107);
                }else{
                    callRoposoActivity();
                }
                break;

            case R.id.LLSnackVideo:
                // This card uses code 108. checkPermissions and onRequestPermissionsResult map 108
                // to the same launcher as its else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(108);
                }else{
                    callWhatsAppBusiness();
                }
                break;

            case R.id.LLJosh:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(109);
                }else{
                    callJoshActivity();
                }
                break;

            case R.id.LLChingari:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(110);
                }else{
                    callChingariActivity();
                }
                break;

            case R.id.LLMitron:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(111);
                }else{
                    callMitronActivity();
                }
                break;


            case R.id.LLVimeo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(112);
                }else{
                    callVimeoActivity();
                }
                break;

            case R.id.LLMoj:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(113);
                }else{
                    callMojActivity();
                }
                break;

            case R.id.LLMX:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    checkPermissions(114);
                }else{
                    callMXActivity();
                }
                break;

            case R.id.LLGames:
                // Needs no storage permission, so it launches on every API level.
                callGamesActivity();
                break;

            case R.id.LLWACustomLink:
                // Passes the link to callThirdParty, which hands an ACTION_VIEW intent to
                // whichever app handles the URI.
                callThirdParty("https://wa.me/message/EXAMPLE0000000");
                break;

            case R.id.LLFBContact:
                callThirdParty("https://www.facebook.com/examplepage/");
                break;

            case R.id.LLApp1:
                // These three cards each pass a package name to Utils.openOtherApp and need no
                // storage permission.
                Utils.openOtherApp(activity, "com.downloadvideoforinstagram.instastorysaver");
                break;

            case R.id.LLApp2:
                Utils.openOtherApp(activity, "com.indiandeveloper.mhindijokesmemes");
                break;

            case R.id.LLApp3:
                Utils.openOtherApp(activity, "com.indiandeveloper.hindishayri");
                break;

        }

    }

    /**
     * Opens the games list without the copy extra.
     */
    public void callGamesActivity() {
        Intent intent = new Intent(activity, AllGamesActivity.class);
        startActivity(intent);
    }


    public void callMojActivity() {
        // Each copy-extra launcher below follows this shape: it starts from the captured activity
        // context and puts CopyValue under the copyIntent key.
        Intent intentMoj = new Intent(activity, MojActivity.class);
        intentMoj.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intentMoj);
    }

    public void callMXActivity() {
        Intent intent = new Intent(activity, MXActivity.class);
        intent.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intent);
    }

    public void callJoshActivity() {
        Intent intentJosh = new Intent(activity, JoshActivity.class);
        intentJosh.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intentJosh);
    }

    public void callVimeoActivity() {
        Intent intentVimeo = new Intent(activity, VimeoActivity.class);
        intentVimeo.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intentVimeo);
    }

    public void callChingariActivity() {
        Intent intent = new Intent(activity, ChingariActivity.class);
        intent.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intent);
    }

    public void callMitronActivity() {
        Intent intentMitron = new Intent(activity, MitronActivity.class);
        intentMitron.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intentMitron);
    }

    public void callLikeeActivity() {
        Intent intent = new Intent(activity, LikeeActivity.class);
        intent.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intent);
    }

    /**
     * Passes no copy extra to either target.
     */
    public void callInstaActivity() {
        // The "IsInstaLogin" preference picks the target: signed-in users go to MainActivity,
        // everyone else to LoginActivity.
        if (SharePrefs.getInstance(activity).getBoolean("IsInstaLogin")) {
            Intent intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void callWhatsappActivity() {
        // Opens the status screen without a copy extra. onActivityResult opens the same screen
        // after all-files access is granted.
        Intent intent = new Intent(activity, WhatsappActivity.class);
        startActivity(intent);
    }

    public void callTikTokActivity() {
        Intent intent = new Intent(activity, TikTokActivity.class);
        intent.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intent);
    }

    public void callFacebookActivity() {
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intent);
    }

    public void callTwitterActivity() {
        Intent intent = new Intent(activity, TwitterActivity.class);
        intent.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intent);
    }

    public void callRoposoActivity() {
        Intent intent = new Intent(activity, RoposoActivity.class);
        intent.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intent);
    }

    public void callShareChatActivity() {
        Intent intent = new Intent(activity, ShareChatActivity.class);
        intent.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intent);
    }

    public void callWhatsAppBusiness() {
        // Started for request code 108, the code the card bound as LLSnackVideo uses.
        Intent intentWhatsApp = new Intent(activity, WhatsappBActivity.class);
        intentWhatsApp.putExtra(copyIntent, MainActivityAllinOne.CopyValue);
        startActivity(intentWhatsApp);
    }

    // Get Permission
    private boolean checkPermissions(int requestCodeForMethod) {
        // Builds a list of only the permissions not yet granted, so the system prompt shows just
        // those. If any is missing, it requests them under requestCodeForMethod and returns false,
        // and the launch waits for onRequestPermissionsResult. Otherwise it launches by the same
        // code and returns true. No caller in this class reads the result.
        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Fragment.requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult rather than to the activity's.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCodeForMethod);
            return false;
        }
        // Codes 100 to 114 each map to one launcher, mirroring onRequestPermissionsResult. Any
        // other code, such as 0 from initViews, launches nothing. Example: a tap on the fourth
        // card sends 103, and if both permissions are already held, the launcher for that card
        // runs at once.
        if (requestCodeForMethod == 100){
            callLikeeActivity();
        }else if (requestCodeForMethod == 101){
            callInstaActivity();
        }else if (requestCodeForMethod == 102){
            callWhatsappActivity();
        }else if (requestCodeForMethod == 103){
            callTikTokActivity();
        }else if (requestCodeForMethod == 104){
            callFacebookActivity();
        }else if (requestCodeForMethod == 105){
            callTwitterActivity();
        }else if (requestCodeForMethod == 106){
            callShareChatActivity();
        }else if (requestCodeForMethod == 107){
            callRoposoActivity();
        }else if (requestCodeForMethod == 108){
            callWhatsAppBusiness();
        }else if (requestCodeForMethod == 109){
            callJoshActivity();
        }else if (requestCodeForMethod == 110){
            callChingariActivity();
        }else if (requestCodeForMethod == 111){
            callMitronActivity();
        }else if (requestCodeForMethod == 112){
            callVimeoActivity();
        }else if (requestCodeForMethod == 113){
            callMojActivity();
        }else if (requestCodeForMethod == 114){
            callMXActivity();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Resumes the launch that checkPermissions deferred. Only grantResults[0], the first
        // permission in the request, decides. An empty array, which a cancelled request yields,
        // launches nothing. Example: code 112 with results granted then denied still opens that
        // screen, because the second entry is never checked. Codes here must stay in step with
        // checkPermissions and onClick.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callLikeeActivity();
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callInstaActivity();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callWhatsappActivity();
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callTikTokActivity();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callFacebookActivity();
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callTwitterActivity();
            }
        } else if (requestCode == 106) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callShareChatActivity();
            }
        } else if (requestCode == 107) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callRoposoActivity();
            }
        } else if (requestCode == 108) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callWhatsAppBusiness();
            }
        } else if (requestCode == 109) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callJoshActivity();
            }
        } else if (requestCode == 110) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callChingariActivity();
            }
        } else if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callMitronActivity();
            }
        } else if (requestCode == 112) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callVimeoActivity();
            }
        } else if (requestCode == 113) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callMojActivity();
            }
        } else if (requestCode == 114) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callMXActivity();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2296 is handled. Below API 30 this branch does nothing. From 30 on it
        // checks all-files access now, opening the status screen if access is held and showing a
        // toast otherwise.
        if (requestCode == 2296) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(activity, WhatsappActivity.class);
                    startActivity(intent);
                } else {
                    Utils.setToast(activity, "Allow permission for storage access!");
                }
            }
        }

    }


    /**
     * Sets the given language code as the locale on the fragment's Resources configuration. It
     * then starts MainActivityAllinOne and finishes the host activity, so the screens inflate
     * again under the new configuration. Example: a language code of hi builds a Locale for that
     * language before the restart.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // updateConfiguration changes the shared Resources in place, so later string lookups
        // through them use the new locale, including in the restarted activity.
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(activity, MainActivityAllinOne.class);
        startActivity(refresh);
        activity.finish();

    }

    /**
     * Starts an ACTION_VIEW intent for the parsed URI with no handler check. startActivity throws
     * ActivityNotFoundException when nothing can open the URI.
     */
    public void callThirdParty(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
