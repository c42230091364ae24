/*
 * Shows the stored account's full name, username and picture from SharePrefs, and opens
 * LoginWebviewActivity to sign in with another account. The values are read once in onCreate. They
 * change only when that login writes new ones and restarts MainActivity.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.util.SharePrefs;
import com.bumptech.glide.Glide;

/**
 * Switch account: shows the signed-in account and signs in with another one through
 * LoginWebviewActivity, which replaces the stored session.
 */
public class MultiAccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_account);
        SharePrefs sharePrefs = SharePrefs.getInstance(this);
        ((TextView) findViewById(R.id.tvFullName)).setText(sharePrefs.getString(SharePrefs.FULLNAME));
        ((TextView) findViewById(R.id.tvUserName)).setText(sharePrefs.getString(SharePrefs.USERNAME));
        Glide.with(this).load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL)).into((ImageView) findViewById(R.id.imProfile));
        // LoginWebviewActivity clears the task when it finishes, so this screen is not returned to
        // after a sign-in.
        findViewById(R.id.tvAddAccount).setOnClickListener(v ->
                startActivity(new Intent(MultiAccountActivity.this, LoginWebviewActivity.class)));
    }
}
