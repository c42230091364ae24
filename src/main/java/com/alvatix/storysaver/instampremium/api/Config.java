/*
 * Holds endpoint addresses as strings, built once from BASE_URL when the class loads. Query
 * endpoints end with their parameter name, so callers append an encoded value. The per-user
 * endpoints are methods that put the id in the path; for example, following("42") gives BASE_URL +
 * "api/v1/friendships/42/following/".
 */
package com.alvatix.storysaver.instampremium.api;

/** Addresses of the Instagram web API; the base is the System property storysaver.base when set. */
public class Config {
    public static final String BASE_URL = System.getProperty("storysaver.base", "https://www.instagram.com/");
    /**
     * A post or IGTV shortcode is appended to these; MainInstagramFragment adds the shortcode and
     * "?__a=1".
     */
    public static String POSTDETAILLINK = BASE_URL + "p/";
    public static String POSTDETAILLINKIGTV = BASE_URL + "tv/";
    public static String LOGIN_URL = BASE_URL + "accounts/login/";
    /**
     * Sent as the user agent with every request, alongside the cookie.
     */
    public static final String USER_AGENT = "Instagram 123.0.0.21.115 Android (28/9; 420dpi; 1080x2131; en_US)";

    public static final String EXPLORE_FEED = BASE_URL + "api/v1/discover/topical_explore/?max_id=";
    public static final String STORIES = BASE_URL + "api/v1/feed/reels_tray/";
    public static final String TIMELINE = BASE_URL + "api/v1/feed/timeline/?max_id=";
    public static final String USER_SEARCH = BASE_URL + "api/v1/users/search/?q=";

    public static String fullDetail(String userId) {
        return BASE_URL + "api/v1/users/" + userId + "/full_detail_info/";
    }

    public static String following(String userId) {
        return BASE_URL + "api/v1/friendships/" + userId + "/following/";
    }
}
