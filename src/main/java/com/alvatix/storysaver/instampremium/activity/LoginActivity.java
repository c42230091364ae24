/*
 * Entry screen with two ways forward: the login button always opens LoginWebviewActivity, while
 * the "click here" link opens InstagramActivity, which on API 23 and later happens only once both
 * storage permissions are granted. checkPermissions and onRequestPermissionsResult share request
 * code 101, so InstagramActivity opens either at once, when the permissions are already held, or
 * after the user grants the first requested one in the system prompt. Pressing back closes this
 * screen together with the activities below it in the task.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.activity.InstagramActivity;
import com.alvatix.storysaver.databinding.ActivityLoginInstaBinding;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity {
    LoginActivity activity;
    ActivityLoginInstaBinding binding;
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login_insta);
        activity = LoginActivity.this;
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoginWebviewActivity.class);
                startActivity(intent);
            }
        });
        binding.tvClickHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 storage permissions are granted at install time, so
                // InstagramActivity opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(101);
                } else {
                    Intent intent = new Intent(activity, InstagramActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns false after asking for whichever permissions are missing; when none are missing it
     * opens InstagramActivity for code 101 and returns true.
     */
    private boolean checkPermissions(int code) {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), code);
            return false;
        }
        if (code == 101) {
            Intent intent = new Intent(activity, InstagramActivity.class);
            startActivity(intent);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101:
                // Only the first result counts: that is WRITE_EXTERNAL_STORAGE when it was
                // missing, otherwise READ_EXTERNAL_STORAGE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(activity, InstagramActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back leaves that part of the app instead of returning to an earlier screen.
        LoginActivity.this.finish();
        LoginActivity.this.finishAffinity();
    }
}
