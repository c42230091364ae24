/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class ChingariActivity extends SiteDownloadActivity {
    public ChingariActivity() {
        super("Chingari", "/SapTube/Chingari/");
    }
}
