/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class ShareChatActivity extends SiteDownloadActivity {
    public ShareChatActivity() {
        super("ShareChat", "/SapTube/ShareChat/");
    }
}
