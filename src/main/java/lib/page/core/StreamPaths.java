/*
 * Builds string paths for a hidden .fstreaming root under the app base directory, with fInProgress
 * and fCompleted subfolders; it only joins strings and never touches the disk.
 */
package lib.page.core;

import java.io.File;

public final class StreamPaths {

    public static String getStreamingRoot() {
        return AppStorage.getBaseDir().toString() + File.separator + ".fstreaming";
    }

    public static String getInProgressDir() {
        return getStreamingRoot() + File.separator + "fInProgress";
    }

    public static String getCompletedDir() {
        return getStreamingRoot() + File.separator + "fCompleted";
    }
}
