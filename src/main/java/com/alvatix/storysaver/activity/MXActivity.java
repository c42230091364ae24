/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class MXActivity extends SiteDownloadActivity {
    public MXActivity() {
        super("MX", "/SapTube/MX/");
    }
}
