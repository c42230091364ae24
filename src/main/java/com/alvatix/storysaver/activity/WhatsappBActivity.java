/*
 * Reuses the whole status saver, changing only the two scanned folders and the screen title.
 */
package com.alvatix.storysaver.activity;

/** The WhatsApp status saver on the folders of WhatsApp Business. */
public class WhatsappBActivity extends WhatsappActivity {
    @Override
    String[] statusFolders() {
        return new String[]{"WhatsApp Business/Media/.Statuses", "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"};
    }

    @Override
    String title() {
        return "WhatsApp Business Status";
    }
}
