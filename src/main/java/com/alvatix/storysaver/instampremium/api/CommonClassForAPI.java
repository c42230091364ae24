/*
 * Builds one Retrofit service over Config.BASE_URL, with RxJava 2 call adapting and Gson
 * conversion, and exposes one method per endpoint. Each method builds the full address, reads the
 * session cookie at call time, sends it with the fixed user agent, and passes the Observable to
 * call(). call() runs the request on the io scheduler and delivers the result on the main thread.
 * getInstance has to run before any request, because it sets the context that the cookie lookup
 * needs.
 */
package com.alvatix.storysaver.instampremium.api;

import android.content.Context;

import com.alvatix.storysaver.instampremium.model.SearchUserModel;
import com.alvatix.storysaver.instampremium.model.detail.FullDetailModel;
import com.alvatix.storysaver.instampremium.model.explore.ExploreModel;
import com.alvatix.storysaver.instampremium.model.following.FollowingUserModel;
import com.alvatix.storysaver.instampremium.model.story.StoryModel;
import com.alvatix.storysaver.instampremium.model.timeline.TimelineModel;
import com.alvatix.storysaver.util.SharePrefs;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls the Instagram web API with the stored session cookie and delivers each answer on the main
 * thread to the observer it was handed. The callers keep one observer per screen and hand it again
 * on refresh and paging, so each call subscribes a fresh observer that forwards to it, and nothing
 * is forwarded once the caller has disposed it.
 */
public class CommonClassForAPI {
    /**
     * Created by the first getInstance call and kept for the process, so the Retrofit service is
     * built only once.
     */
    private static CommonClassForAPI instance;
    private final APIServices apiServices;
    /**
     * Overwritten on every getInstance call. It holds the application context of the latest
     * caller, so the static instance never keeps an Activity alive.
     */
    private Context context;

    private CommonClassForAPI() {
        apiServices = new Retrofit.Builder()
                .baseUrl(Config.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIServices.class);
    }

    public static CommonClassForAPI getInstance(Context context) {
        if (instance == null) {
            instance = new CommonClassForAPI();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Read on each request rather than cached, so a cookie stored by a new sign-in takes effect on
     * the next call.
     */
    private String cookie() {
        return SharePrefs.getInstance(context).getString(SharePrefs.COOKIES);
    }

    /**
     * Encodes query values as form data, so characters such as '&' or '=' cannot split the query.
     * For example, "a b&c" becomes "a+b%26c".
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on the Java platform, so this branch is not expected to
            // run; rethrowing unchecked spares every caller a try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The wrapping observer is stored nowhere. Disposing the caller's observer therefore leaves
     * the request running and only suppresses delivery, which is checked at each callback.
     */
    private <T> void call(Observable<T> observable, final DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T t) {
                        // The check runs on the main thread at delivery time, so a screen that
                        // disposed its observer in onDestroy gets no callback that touches its
                        // views.
                        if (!observer.isDisposed()) {
                            observer.onNext(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!observer.isDisposed()) {
                            observer.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!observer.isDisposed()) {
                            observer.onComplete();
                        }
                    }
                });
    }

    public void callResult(DisposableObserver<JsonObject> observer, String url) {
        // The address is used exactly as given; the caller builds it and encodes any query.
        call(apiServices.callResult(url, cookie(), Config.USER_AGENT), observer);
    }

    public void getExploreFeed(DisposableObserver<ExploreModel> observer, String maxId) {
        // The paging token is appended after "max_id=" in encoded form.
        call(apiServices.getExploreFeedApi(Config.EXPLORE_FEED + encode(maxId), cookie(), Config.USER_AGENT), observer);
    }

    public void getStories(DisposableObserver<StoryModel> observer) {
        call(apiServices.getStoriesApi(Config.STORIES, cookie(), Config.USER_AGENT), observer);
    }

    public void getTimeline(DisposableObserver<TimelineModel> observer, String maxId) {
        call(apiServices.getTimelineApi(Config.TIMELINE + encode(maxId), cookie(), Config.USER_AGENT), observer);
    }

    /** The third argument is unused (the callers pass ""). */
    public void getFullDetailFeed(DisposableObserver<FullDetailModel> observer, String userId, String s) {
        // The user id goes into the path as given, without the encoding that the query values get.
        call(apiServices.getFullDetailInfoApi(Config.fullDetail(userId), cookie(), Config.USER_AGENT), observer);
    }

    public void getSearchUserList(DisposableObserver<SearchUserModel> observer, String username) {
        call(apiServices.getUserSearch(Config.USER_SEARCH + encode(username), cookie(), Config.USER_AGENT), observer);
    }

    public void getFollowing(DisposableObserver<FollowingUserModel> observer, String userId) {
        call(apiServices.getFollowingUser(Config.following(userId), cookie(), Config.USER_AGENT), observer);
    }
}
