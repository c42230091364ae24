/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class TikTokActivity extends SiteDownloadActivity {
    public TikTokActivity() {
        super("TikTok", "/SapTube/TikTok/");
    }
}
