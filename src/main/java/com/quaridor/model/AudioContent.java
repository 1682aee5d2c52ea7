/*
 * Holds one audio item's id, heading, duration, path, second path and new flag in memory, with no
 * parsing. Each longer constructor sets one more field, in a fixed order. Any field a constructor
 * is not given stays null, and the empty constructor leaves the id at 0; the setters change single
 * fields afterwards.
 */
package com.quaridor.model;

public class AudioContent {
    /**
     * These fields have package access, so code in com.quaridor.model can read them without the
     * getters.
     */
    int mId;
    String mHeading;
    /**
     * Duration is stored as the string it was given, with no check or unit conversion.
     */
    String mDuration;
    String mPath;
    String mSPath;
    String mNewFlag;

    public AudioContent() {
    }

    public AudioContent(int mId, String mHeading) {
        this.mId = mId;
        this.mHeading = mHeading;
    }

    public AudioContent(int mId, String mHeading, String mDuration) {
        this.mId = mId;
        this.mHeading = mHeading;
        this.mDuration = mDuration;
    }

    public AudioContent(int mId, String mHeading, String mDuration, String mPath) {
        this.mId = mId;
        this.mHeading = mHeading;
        this.mDuration = mDuration;
        this.mPath = mPath;
    }
    public AudioContent(int mId, String mHeading, String mDuration, String mPath,String mSPath) {
        this.mId = mId;
        this.mHeading = mHeading;
        this.mDuration = mDuration;
        this.mPath = mPath;
        this.mSPath = mSPath;
    }
    /**
     * For example, new AudioContent(3, "Intro", "2:10", "a.mp3", "b.mp3", "1") fills all six
     * fields, while the four-argument form leaves mSPath and mNewFlag null.
     */
    public AudioContent(int mId, String mHeading, String mDuration, String mPath, String mSPath,String mNewFlag) {
        this.mId = mId;
        this.mHeading = mHeading;
        this.mDuration = mDuration;
        this.mPath = mPath;
        this.mSPath=mSPath;
        this.mNewFlag=mNewFlag;
    }

    public int getID(){
        return this.mId;
    }

    public String getHeading(){
        return this.mHeading;
    }
    public String getduration(){
        return this.mDuration;
    }
    public String getPath(){
        return this.mPath;
    }
    public String getSPath() { return this.mSPath; }
    public String getNewFlag() {
        return this.mNewFlag;
    }

    public void setId(int id){
        this.mId=id;
    }

    public void setHeading(String Heading){
        this.mHeading=Heading;
    }
    public void setDuration(String duration){
        this.mDuration=duration;
    }
    public void setPath(String path){
        this.mPath=path;
    }
    public void setSPath(String spath){
        this.mSPath=spath;
    }
    public void setNewFlag(String newflag) {
        this.mNewFlag=newflag;
    }
}
