/*
 * Callback for a tap on a user row, giving the position and the user shown there.
 */
package com.alvatix.storysaver.instampremium.interfaces;

import com.alvatix.storysaver.instampremium.model.story.UserModel;

public interface FollowingUserClickInterface {
    void UserClick(int position, UserModel model);
}
