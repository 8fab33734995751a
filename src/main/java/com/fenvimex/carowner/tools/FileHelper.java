package com.fenvimex.carowner.tools;

import android.content.Context;

import com.fenvimex.carowner.MyApp;

import java.io.File;

/**
 * Folders in the app's own storage (external files dir, else internal files dir), made when
 * missing.
 */
public class FileHelper {

    public static String getRootFile() {
        Context context = MyApp.getInstance();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        root.mkdirs();
        return root.getPath();
    }

    public static String getYaoChatRootFile() {
        File dir = new File(getRootFile(), "YaoChat");
        dir.mkdirs();
        return dir.getPath();
    }
}
