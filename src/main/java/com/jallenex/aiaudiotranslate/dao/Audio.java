/*
 * A LitePal model row: each field maps to a column and has a plain getter and setter, except id,
 * which has only a getter.
 */
package com.jallenex.aiaudiotranslate.dao;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * An audio file of the library, with its text files.
 */
public class Audio extends LitePalSupport {
    private int id;
    /**
     * Path on the device; FileSelectAdapter fills it from a File or from the MediaStore data
     * column.
     */
    private String filePath;
    private String fileTitle;
    /**
     * Int flag, stored as a number.
     */
    private int isUpload;
    /**
     * Size in bytes, as File.length gives it in toAudio.
     */
    private long fileLength;
    // 0 made in the app, 1 imported
    private int fileSource;
    /**
     * Upper-case extension without the dot, e.g. "MP3", or empty when the name has none.
     */
    private String format;
    private int isDefault;
    // duration in milliseconds
    private int times;
    /**
     * Not set by toAudio, so imported rows leave it null until a caller sets it.
     */
    private Date createTime;
    /**
     * Path of the text file; txtPathTrans holds the translated one, in language.
     */
    private String txtPath;
    private String txtPathTrans;
    // target language of the translation file
    private String language;

    public int getId() { return id; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileTitle() { return fileTitle; }
    public void setFileTitle(String fileTitle) { this.fileTitle = fileTitle; }
    public int getIsUpload() { return isUpload; }
    public void setIsUpload(int isUpload) { this.isUpload = isUpload; }
    public long getFileLength() { return fileLength; }
    public void setFileLength(long fileLength) { this.fileLength = fileLength; }
    public int getFileSource() { return fileSource; }
    public void setFileSource(int fileSource) { this.fileSource = fileSource; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public int getIsDefault() { return isDefault; }
    public void setIsDefault(int isDefault) { this.isDefault = isDefault; }
    public int getTimes() { return times; }
    public void setTimes(int times) { this.times = times; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getTxtPath() { return txtPath; }
    public void setTxtPath(String txtPath) { this.txtPath = txtPath; }
    public String getTxtPathTrans() { return txtPathTrans; }
    public void setTxtPathTrans(String txtPathTrans) { this.txtPathTrans = txtPathTrans; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
}
