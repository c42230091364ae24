/* Stand-in for the download-manager-plus library 1.4.1 (not on Maven Central): its listener and reason types. */
package ir.siaray.downloadmanagerplus.interfaces;

import ir.siaray.downloadmanagerplus.enums.DownloadReason;

/** Progress of one download; sizes are in bytes. */
public interface DownloadListener {
    void onComplete(int totalBytes);

    void onPause(int percent, DownloadReason reason, int totalBytes, int downloadedBytes);

    void onPending(int percent, int totalBytes, int downloadedBytes);

    void onFail(int percent, DownloadReason reason, int totalBytes, int downloadedBytes);

    void onCancel(int totalBytes, int downloadedBytes);

    void onRunning(int percent, int totalBytes, int downloadedBytes, float speed);
}
