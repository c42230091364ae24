/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class RoposoActivity extends SiteDownloadActivity {
    public RoposoActivity() {
        super("Roposo", "/SapTube/Roposo/");
    }
}
