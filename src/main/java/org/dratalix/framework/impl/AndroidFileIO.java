/*
 * Gives the framework its file streams from two roots: readAsset opens bundled assets by path
 * through the AssetManager, while readFile and writeFile open plain files under the external
 * storage directory, whose path is fixed once at construction.
 */
package org.dratalix.framework.impl;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.dratalix.framework.FileIO;

/**
 * Assets come from the AssetManager; other files live in the external storage directory.
 */
public class AndroidFileIO implements FileIO {
    private final AssetManager assets;
    private final String externalStoragePath;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
        // The trailing separator lets callers pass a bare file name and have it joined straight
        // onto the directory.
        this.externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator;
    }

    @Override
    public InputStream readAsset(String filename) throws IOException {
        return assets.open(filename);
    }

    @Override
    public InputStream readFile(String filename) throws IOException {
        return new FileInputStream(externalStoragePath + filename);
    }

    @Override
    public OutputStream writeFile(String filename) throws IOException {
        // FileOutputStream is opened without the append flag, so an existing file is overwritten
        // from its start.
        return new FileOutputStream(externalStoragePath + filename);
    }
}
