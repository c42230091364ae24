/*
 * Callback for a tap on a file list row, giving its position and file.
 */
package com.alvatix.storysaver.interfaces;

import java.io.File;

public interface FileListClickInterface {
    void getPosition(int position, File file);
}
