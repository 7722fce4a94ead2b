/*
 * Builds fixed storage paths under an HTShow folder on external storage. Each folder path ends in
 * a slash so file names can be appended directly, and the shard image path is built that way.
 */
package com.tordetra.cache;

import android.os.Environment;

public class AppPaths {

    public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/HTShow/";
    public static final String imageDir = rootDir + ".image/";
    public static final String iconDir = rootDir + "icon/";
    public static final String fileDir = rootDir + "file/";
    public static final String dbDir = rootDir + "DB/";

    public static final String shardImagePath = imageDir + "shard.png";
}
