/*
 * Receives download reports from DBOperations with the row id and a fixed status text. onRunning
 * instead carries the percent and the bytes still to come, which is total minus progress.
 */
package com.alvatix.storysaver.util;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;

/** Progress of one download (id is its row in the downloads table); called on the download thread. */
public interface DownloadListenerNew {
    void onComplete(int id, String message);

    void onPending(int id, int total, int progress, String message);

    void onPause(int id, DownloadReason reason, int total, int progress, String message);

    void onRunning(int percent, int total, int progress, float remaining, String message);

    void onFail(int id, DownloadReason reason, int total, int progress, String message);

    void onCancel(int id, int total, String message);
}
