/*
 * Resolves layout resource ids to generated binding classes for DataBindingUtil. A static table,
 * built once when the class loads, pairs each layout id with the tag its root view carries.
 * getDataBinder checks a view's tag against that table before it constructs the matching Impl, and
 * getLayoutId runs the table in reverse. A layout must appear in both the table and the switch for
 * binding to work: a layout listed only in the table passes the tag check but still yields null.
 */
package com.alvatix.storysaver;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data-binding layout to its binding Impl. A layout's root carries the tag
 * "layout/&lt;name&gt;_0", which is checked before the Impl is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id and valued by the expected root tag. It is filled only in the
     * static block, so it is complete before any lookup and is never written afterwards.
     */
    private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>();

    static {
        // one line per binding layout
        add(R.layout.layout_header, "layout_header");
        add(R.layout.layout_header_insta, "layout_header_insta");
        add(R.layout.activity_explore_feed, "activity_explore_feed");
        add(R.layout.activity_full_view_ip, "activity_full_view_ip");
        add(R.layout.activity_favorite_actvity, "activity_favorite_actvity");
        add(R.layout.activity_following, "activity_following");
        add(R.layout.activity_full_view_insta, "activity_full_view_insta");
        add(R.layout.activity_search_user, "activity_search_user");
        add(R.layout.fragment_following, "fragment_following");
        add(R.layout.fragment_story, "fragment_story");
        add(R.layout.layout_how_to, "layout_how_to");
        add(R.layout.layout_new_insta, "layout_new_insta");
        add(R.layout.activity_gallery_insta, "activity_gallery_insta");
        add(R.layout.activity_login_insta, "activity_login_insta");
        add(R.layout.activity_main_insta, "activity_main_insta");
        add(R.layout.activity_main_tab, "activity_main_tab");
        add(R.layout.layout_drawer_insta, "layout_drawer_insta");
        add(R.layout.layout_new_ui, "layout_new_ui");
        add(R.layout.fragment_history, "fragment_history");
        add(R.layout.activity_full_view, "activity_full_view");
        add(R.layout.activity_main, "activity_main");
        add(R.layout.fragment_home, "fragment_home");
    }

    /**
     * Builds the tag from the name: add(R.layout.fragment_home, "fragment_home") stores
     * "layout/fragment_home_0". A second add for the same id replaces the earlier tag, because
     * SparseArray.put keeps one value per key.
     */
    private static void add(int layoutId, String name) {
        LAYOUT_TAGS.put(layoutId, "layout/" + name + "_0");
    }

    /**
     * Creates the binding for a single-root layout, or returns null when the layout is not in the
     * table. The order matters: the table lookup comes first, so unknown ids return null without
     * touching the view, and both tag checks run before any Impl is built.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected = LAYOUT_TAGS.get(layoutId);
        // Null means the layout is not one of the layouts this mapper registered.
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        // A root with no tag cannot be matched, so this throws rather than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal the expected String exactly. For example, a root inflated from
        // activity_main but passed with R.layout.fragment_home carries "layout/activity_main_0",
        // which does not match the expected "layout/fragment_home_0", so the call throws.
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        // Each case hands the already-verified root to that layout's Impl constructor, which
        // locates the child views.
        switch (layoutId) {
            // one case per binding layout
            case R.layout.layout_header: return new com.alvatix.storysaver.databinding.LayoutHeaderBindingImpl(component, view);
            case R.layout.layout_header_insta: return new com.alvatix.storysaver.databinding.LayoutHeaderInstaBindingImpl(component, view);
            case R.layout.activity_explore_feed: return new com.alvatix.storysaver.databinding.ActivityExploreFeedBindingImpl(component, view);
            case R.layout.activity_full_view_ip: return new com.alvatix.storysaver.databinding.ActivityFullViewIpBindingImpl(component, view);
            case R.layout.activity_favorite_actvity: return new com.alvatix.storysaver.databinding.ActivityFavoriteActvityBindingImpl(component, view);
            case R.layout.activity_following: return new com.alvatix.storysaver.databinding.ActivityFollowingBindingImpl(component, view);
            case R.layout.activity_full_view_insta: return new com.alvatix.storysaver.databinding.ActivityFullViewInstaBindingImpl(component, view);
            case R.layout.activity_search_user: return new com.alvatix.storysaver.databinding.ActivitySearchUserBindingImpl(component, view);
            case R.layout.fragment_following: return new com.alvatix.storysaver.databinding.FragmentFollowingBindingImpl(component, view);
            case R.layout.fragment_story: return new com.alvatix.storysaver.databinding.FragmentStoryBindingImpl(component, view);
            case R.layout.layout_how_to: return new com.alvatix.storysaver.databinding.LayoutHowToBindingImpl(component, view);
            case R.layout.layout_new_insta: return new com.alvatix.storysaver.databinding.LayoutNewInstaBindingImpl(component, view);
            case R.layout.activity_gallery_insta: return new com.alvatix.storysaver.databinding.ActivityGalleryInstaBindingImpl(component, view);
            case R.layout.activity_login_insta: return new com.alvatix.storysaver.databinding.ActivityLoginInstaBindingImpl(component, view);
            case R.layout.activity_main_insta: return new com.alvatix.storysaver.databinding.ActivityMainInstaBindingImpl(component, view);
            case R.layout.activity_main_tab: return new com.alvatix.storysaver.databinding.ActivityMainTabBindingImpl(component, view);
            case R.layout.layout_drawer_insta: return new com.alvatix.storysaver.databinding.LayoutDrawerInstaBindingImpl(component, view);
            case R.layout.layout_new_ui: return new com.alvatix.storysaver.databinding.LayoutNewUiBindingImpl(component, view);
            case R.layout.fragment_history: return new com.alvatix.storysaver.databinding.FragmentHistoryBindingImpl(component, view);
            case R.layout.activity_full_view: return new com.alvatix.storysaver.databinding.ActivityFullViewBindingImpl(component, view);
            case R.layout.activity_main: return new com.alvatix.storysaver.databinding.ActivityMainBindingImpl(component, view);
            case R.layout.fragment_home: return new com.alvatix.storysaver.databinding.FragmentHomeBindingImpl(component, view);
        }
        // Reached only for an id that is in the table but missing from the switch.
        return null;
    }

    /**
     * Always returns null: this mapper builds no binding from an array of root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup by tag, done as a linear scan over the table in key order; the first entry
     * whose tag equals the argument wins. A null or unknown tag matches nothing and yields 0,
     * which is never a valid resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUT_TAGS.size(); i++) {
            if (LAYOUT_TAGS.valueAt(i).equals(tag)) {
                return LAYOUT_TAGS.keyAt(i);
            }
        }
        return 0;
    }

    /**
     * Only id 0 (BR._all) has a name; every other id maps to null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }

    /**
     * Returns a fresh empty list, so no further module mappers are pulled in through this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
