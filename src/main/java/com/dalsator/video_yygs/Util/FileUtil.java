package com.dalsator.video_yygs.Util;

import java.io.File;

/**
 * File helpers for the download folder.
 */
public class FileUtil {

    /** The files in the folder; none when the folder is missing or unreadable. */
    public static File[] listFiles(String dir) {
        File[] files = new File(dir).listFiles();
        return files == null ? new File[0] : files;
    }

    /** Deletes the named file in the folder; true when it is gone. */
    public static boolean deleteFile(String dir, String name) {
        return new File(dir, name).delete();
    }
}
