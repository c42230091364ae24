/*
 * Callback for the favourite heart on a user row, giving the row position so it can be redrawn.
 */
package com.alvatix.storysaver.instampremium.interfaces;

import com.alvatix.storysaver.instampremium.model.story.UserModel;

public interface FavUserClickInterface {
    void FavClicked(int position, UserModel model);
}
