/*
 * Shows the language choice with the stored value preselected and writes each new choice straight
 * to AppLangSessionManager. Nothing is re-applied on this screen itself. The shared header is
 * reused as a plain titled bar with a working back arrow.
 */
package com.alvatix.storysaver.instampremium.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.databinding.LayoutHeaderInstaBinding;
import com.alvatix.storysaver.util.AppLangSessionManager;

/** The app language, English or Hindi, stored for the screens that apply it when they open. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        LayoutHeaderInstaBinding head = DataBindingUtil.bind(findViewById(R.id.head));
        head.RLHeadProfile.setVisibility(View.GONE);
        head.tvHeaderTitle.setVisibility(View.VISIBLE);
        head.tvHeaderTitle.setText(R.string.setings_title);
        head.imBack.setOnClickListener(v -> onBackPressed());

        AppLangSessionManager appLangSessionManager = new AppLangSessionManager(this);
        RadioGroup rgLanguage = findViewById(R.id.rgLanguage);
        // Any stored value other than "hi", including none, selects English.
        rgLanguage.check("hi".equals(appLangSessionManager.getLanguage()) ? R.id.rbHindi : R.id.rbEnglish);
        // check() runs before this listener is attached, so preselecting the stored value does not
        // write it back.
        rgLanguage.setOnCheckedChangeListener((group, checkedId) ->
                appLangSessionManager.setLanguage(checkedId == R.id.rbHindi ? "hi" : "en"));
    }
}
