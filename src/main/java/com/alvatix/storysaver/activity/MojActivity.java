/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class MojActivity extends SiteDownloadActivity {
    public MojActivity() {
        super("Moj", "/SapTube/Moj/");
    }
}
