/*
 * Holds one upload part: a form key, the stream of its bytes, and the file name sent with it.
 */
package com.calberel.android.framework.component.network.beans;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

public class FileUploadData implements Serializable {
    private String key;
    /**
     * Transient, so a deserialized copy has a null stream while the key and name survive.
     */
    private transient InputStream data;
    private String fileName;

    public FileUploadData(String key, File file, String fileName) throws FileNotFoundException {
        this.key = key;
        // The file is opened here, so a missing file fails at construction with
        // FileNotFoundException.
        this.data = new FileInputStream(file);
        // A null name falls back to the file's own name; the stream constructor keeps a null name
        // as given.
        this.fileName = fileName == null ? file.getName() : fileName;
    }

    public FileUploadData(String key, InputStream data, String fileName) {
        this.key = key;
        this.data = data;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public InputStream getInputStream() {
        return this.data;
    }

    public String getKey() {
        return key;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }
}
