/*
 * Callback for a tap on a story tray entry, giving its position and its TrayModel.
 */
package com.alvatix.storysaver.instampremium.interfaces;

import com.alvatix.storysaver.instampremium.model.story.TrayModel;

public interface UserListInterface {
    void userListClick(int position, TrayModel model);
}
