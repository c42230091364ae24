/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class JoshActivity extends SiteDownloadActivity {
    public JoshActivity() {
        super("Josh", "/SapTube/Josh/");
    }
}
