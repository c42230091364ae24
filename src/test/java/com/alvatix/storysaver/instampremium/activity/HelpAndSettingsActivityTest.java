/*
 * Covers the help screen's text and back button, and the settings screen's language radio group.
 * The chosen language is saved through AppLangSessionManager and read again by activities built
 * after it. Order matters in the language test: the gallery and the second settings screen are
 * created only after the Hindi button is clicked, so both pick up the stored "hi".
 */
package com.alvatix.storysaver.instampremium.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvatix.storysaver.R;
import com.alvatix.storysaver.util.AppLangSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndSettingsActivityTest {

    @Test
    public void helpShowsTheStepsAndGoesBack() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("How to download", activity.binding.tvHowToHeadOne.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.tvHowTo4.getVisibility());
        // The binding's root sits directly inside the svHowTo scroll view, so all the steps scroll
        // as one block.
        assertEquals(activity.binding.getRoot().getParent(), activity.findViewById(R.id.svHowTo));
        activity.findViewById(R.id.imBack).performClick();
        // The back click calls finish, which isFinishing then reports.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenLanguageIsStoredAndUsedByTheGalleryOpenedAfterIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With no language stored yet, the English button starts out checked.
        assertEquals(R.id.rbEnglish, ((RadioGroup) settings.findViewById(R.id.rgLanguage)).getCheckedRadioButtonId());
        ((RadioButton) settings.findViewById(R.id.rbHindi)).performClick();
        assertEquals("hi", new AppLangSessionManager(settings).getLanguage());

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The title and tab text come out in Hindi, which shows the stored language is applied to
        // a newly created activity's resources.
        assertEquals("गैलरी", gallery.binding.head.tvHeaderTitle.getText().toString());
        assertEquals("तस्वीरें", gallery.binding.tabs.getTabAt(0).getText().toString());

        // A fresh settings instance reads the stored choice back and checks the matching button in
        // the group.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.id.rbHindi, ((RadioGroup) settings.findViewById(R.id.rgLanguage)).getCheckedRadioButtonId());
    }
}
