/*
 * Holds a file path, a file name and a creation date as plain strings, each set and read through
 * its own accessor pair, with no checks or parsing; unset fields read null.
 */
package com.galretix.jcbindia.recordings;

public class POJORecordings {

    String FilePath;
    String FileName;
    String DateCreated;

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }
}
