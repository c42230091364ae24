/* Stand-in for the download-manager-plus library 1.4.1 (not on Maven Central): its listener and reason types. */
package ir.siaray.downloadmanagerplus.enums;

/** Why a download paused or failed. */
public enum DownloadReason {
    UNKNOWN,
    ERROR_HTTP_DATA_ERROR,
    ERROR_FILE_ERROR
}
