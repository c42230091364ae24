/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class TwitterActivity extends SiteDownloadActivity {
    public TwitterActivity() {
        super("Twitter", "/SapTube/Twitter/");
    }
}
