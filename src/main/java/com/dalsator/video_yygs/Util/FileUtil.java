/*
 * Both helpers look only one level below the given folder. listFiles flattens the folder's own
 * files together with the contents of its subfolders, and deleteFile searches the same two levels
 * by name.
 */
package com.dalsator.video_yygs.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers for the download folder, where Downloader keeps one folder per episode.
 */
public class FileUtil {

    /** The files in the folder and in its episode folders; none when the folder is missing or unreadable. */
    public static File[] listFiles(String dir) {
        List<File> files = new ArrayList<>();
        for (File file : list(new File(dir))) {
            // A subfolder contributes only its direct entries; folders nested inside it are
            // returned as File objects and not expanded.
            files.addAll(file.isDirectory() ? Arrays.asList(list(file)) : List.of(file));
        }
        return files.toArray(new File[0]);
    }

    private static File[] list(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Deletes the named file in the folder, or else in the first episode folder that holds it, and
     * that episode folder once empty; true when the file is gone.
     */
    public static boolean deleteFile(String dir, String name) {
        File file = new File(dir, name);
        for (File folder : list(new File(dir))) {
            // Because of the exists check, a top-level file wins; otherwise the first subfolder
            // listed that holds the name is used, and listFiles gives no set order.
            if (!file.exists() && new File(folder, name).isFile()) {
                file = new File(folder, name);
            }
        }
        boolean gone = file.delete();
        if (!file.getParentFile().equals(new File(dir))) {
            // Deleting a folder that still has contents fails and leaves it in place, so only an
            // emptied episode folder is removed.
            file.getParentFile().delete();
        }
        return gone;
    }
}
