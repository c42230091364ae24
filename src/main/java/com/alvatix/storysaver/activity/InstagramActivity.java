package com.alvatix.storysaver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatix.storysaver.instampremium.fragment.MainInstagramFragment;

/** Download from an Instagram link without signing in: hosts MainInstagramFragment. */
public class InstagramActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainInstagramFragment()).commit();
        }
    }
}
