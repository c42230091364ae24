/*
 * Callback for a tap on a file row; it carries only the row's position.
 */
package com.alvatix.storysaver.instampremium.interfaces;

public interface FileListClickInterface {
    void getPosition(int position);
}
