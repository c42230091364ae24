/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class MitronActivity extends SiteDownloadActivity {
    public MitronActivity() {
        super("Mitron", "/SapTube/Mitron/");
    }
}
