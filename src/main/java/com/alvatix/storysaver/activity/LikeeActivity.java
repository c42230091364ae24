/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class LikeeActivity extends SiteDownloadActivity {
    public LikeeActivity() {
        super("Likee", "/SapTube/Likee/");
    }
}
