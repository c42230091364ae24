/*
 * Supplies its title and download subfolder to SiteDownloadActivity's shared downloader screen.
 */
package com.alvatix.storysaver.activity;

public class VimeoActivity extends SiteDownloadActivity {
    public VimeoActivity() {
        super("Vimeo", "/SapTube/Vimeo/");
    }
}
