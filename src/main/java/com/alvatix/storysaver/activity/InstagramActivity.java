/*
 * Puts MainInstagramFragment into the activity's content view and exposes it through the public
 * fragment field.
 */
package com.alvatix.storysaver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatix.storysaver.instampremium.fragment.MainInstagramFragment;

/** Download from an Instagram link without signing in: hosts MainInstagramFragment. */
public class InstagramActivity extends AppCompatActivity {
    /** Utils.startDownload hands this screen's downloads to it. */
    public MainInstagramFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the FragmentManager has already restored the fragment into this
        // container, so only a first launch adds a new one; adding it again would stack two
        // copies.
        fragment = (MainInstagramFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new MainInstagramFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
