package com.alvatix.storysaver.util;

import android.content.ClipboardManager;

/** Told of every change of the primary clip. */
public interface ClipboardListener extends ClipboardManager.OnPrimaryClipChangedListener {
}
