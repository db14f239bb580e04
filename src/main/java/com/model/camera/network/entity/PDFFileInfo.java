package com.model.camera.network.entity;

import java.io.Serializable;

/**
 * A file on the device as the file lists show it: name, path, name without extension, size in
 * bytes and last change in milliseconds.
 */
public class PDFFileInfo implements Serializable {
    private String fileName;
    private String filePath;
    /**
     * e.g. "report" for "report.pdf".
     */
    private String commonName;
    /**
     * A long, so files over 2 GB still fit.
     */
    private long fileSize;
    /**
     * Milliseconds since the epoch, the unit File.lastModified gives.
     */
    private long time;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
