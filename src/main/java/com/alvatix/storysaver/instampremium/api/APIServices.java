/*
 * Declares the Retrofit calls that the rest of the app subscribes to, each returning an RxJava
 * Observable. Every method takes the full request address through @Url, so no fixed path is built
 * here. The GET calls send the caller's Cookie and User-Agent headers and are parsed into a model
 * type or left as a raw JsonObject. The POST calls send form-encoded fields and no headers.
 */
package com.alvatix.storysaver.instampremium.api;

import com.google.gson.JsonObject;
import com.alvatix.storysaver.instampremium.model.SearchUserModel;
import com.alvatix.storysaver.instampremium.model.detail.FullDetailModel;
import com.alvatix.storysaver.instampremium.model.explore.ExploreModel;
import com.alvatix.storysaver.instampremium.model.following.FollowingUserModel;
import com.alvatix.storysaver.instampremium.model.story.StoryModel;
import com.alvatix.storysaver.instampremium.model.story.TrayModel;
import com.alvatix.storysaver.instampremium.model.timeline.TimelineModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIServices {
    /**
     * The result stays a raw JsonObject, so the caller reads whatever fields it needs.
     */
    @GET
    Observable<JsonObject> callResult(@Url String url, @Header("Cookie") String Cookie, @Header("User-Agent") String user_agent);

    @GET
    Observable<StoryModel> getStoriesApi(@Url String url, @Header("Cookie") String Cookie, @Header("User-Agent") String user_agent);

    @GET
    Observable<TimelineModel> getTimelineApi(@Url String url, @Header("Cookie") String Cookie, @Header("User-Agent") String user_agent);

    @GET
    Observable<ExploreModel> getExploreFeedApi(@Url String url, @Header("Cookie") String Cookie, @Header("User-Agent") String user_agent);

    /**
     * Unlike getExploreFeedApi, this sends no cookie and passes the paging cursor as the "maxid"
     * form field instead of in the address.
     */
    @FormUrlEncoded
    @POST
    Observable<ExploreModel> getExploreFeedPublicApi(@Url String url, @Field("maxid") String maxid);

    @FormUrlEncoded
    @POST
    Observable<SearchUserModel> getUserSearchPublic(@Url String url, @Field("username") String username);

    @GET
    Observable<SearchUserModel> getUserSearch(@Url String url, @Header("Cookie") String Cookie, @Header("User-Agent") String user_agent);

    @GET
    Observable<FullDetailModel> getFullDetailInfoApi(@Url String url, @Header("Cookie") String Cookie, @Header("User-Agent") String user_agent);

    @GET
    Observable<FollowingUserModel> getFollowingUser(@Url String url, @Header("Cookie") String Cookie, @Header("User-Agent") String user_agent);

    @GET
    Observable<JsonObject> getIGTVNewChannel(@Url String url, @Header("Cookie") String Cookie, @Header("User-Agent") String user_agent);

    /**
     * The "id", "first" and "after" fields give the owner, the page size and the cursor to
     * continue from.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonObject> getIGTVNewChannelPublic(@Url String url, @Field("id") String id, @Field("first") String first, @Field("after") String after);

    @FormUrlEncoded
    @POST
    Observable<JsonObject> getUserPostPublic(@Url String url, @Field("id") String id, @Field("first") String first, @Field("after") String after);


    /**
     * The stories come back as a TrayModel and are looked up by the "user_id" form field alone.
     */
    @FormUrlEncoded
    @POST
    Observable<TrayModel> getUserStoriesPublic(@Url String url, @Field("user_id") String userId);

}
