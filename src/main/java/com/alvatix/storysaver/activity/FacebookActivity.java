/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class FacebookActivity extends SiteDownloadActivity {
    public FacebookActivity() {
        super("Facebook", "/SapTube/Facebook/");
    }
}
