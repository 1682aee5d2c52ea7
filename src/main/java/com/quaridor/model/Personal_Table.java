/*
 * Holds one row as sixteen String fields and a byte array, filled through setters that each return
 * the same object so calls can be chained, e.g. new
 * Personal_Table().setID(id).setHeadingName(name). There is no constructor and no validation:
 * every field starts null and keeps whatever is passed.
 */
package com.quaridor.model;

public class Personal_Table {
    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly and skip the setters.
     */
    String ID, ParentID, SubMenu, HeadingName, FileName, Demo, Language, Color, EDate, SAudioVideoPath, NewFlag, UploadDate, Message, Category, ContentType, License;
    /**
     * UFile keeps the array it is given, and getUFile hands back that same array, so changes made
     * through either reference show in this object.
     */
    byte[] UFile;

    /**
     * Returning this lets a chain continue, and since this is never null, a chain cannot break
     * partway.
     */
    public Personal_Table setID(String ID)
    {
        this.ID = ID;
        return this;
    }

    public String getID()
    {
        return ID;
    }

    public Personal_Table setParentID(String ParentID)
    {
        this.ParentID = ParentID;
        return this;
    }

    public String getParentID()
    {
        return ParentID;
    }

    public Personal_Table setSubMenu(String SubMenu)
    {
        this.SubMenu = SubMenu;
        return this;
    }

    public String getSubMenu()
    {
        return SubMenu;
    }

    public Personal_Table setHeadingName(String HeadingName)
    {
        this.HeadingName = HeadingName;
        return this;
    }

    public String getHeadingName()
    {
        return HeadingName;
    }

    public Personal_Table setFileName(String FileName)
    {
        this.FileName = FileName;
        return this;
    }

    public String getFileName()
    {
        return FileName;
    }

    /**
     * Stores the reference as passed, including null; no copy is taken.
     */
    public Personal_Table setUFile(byte[] UFile)
    {
        this.UFile = UFile;
        return this;
    }

    public byte[] getUFile()
    {
        return UFile;
    }

    public Personal_Table setDemo(String Demo)
    {
        this.Demo = Demo;
        return this;
    }

    public String getDemo()
    {
        return Demo;
    }

    public Personal_Table setLicense(String License)
    {
        this.License = License;
        return this;
    }

    public String getLicense()
    {
        return License;
    }


    public Personal_Table setLanguage(String Language)
    {
        this.Language = Language;
        return this;
    }

    public String getLanguage()
    {
        return Language;
    }


    public Personal_Table setColor(String Color)
    {
        this.Color = Color;
        return this;
    }

    public String getColor()
    {
        return Color;
    }

    public Personal_Table setSAudioVideoPath(String SAudioVideoPath)
    {
        this.SAudioVideoPath = SAudioVideoPath;
        return this;
    }

    public String getSAudioVideoPath()
    {
        return SAudioVideoPath;
    }

    public Personal_Table setNewFlag(String NewFlag)
    {
        this.NewFlag = NewFlag;
        return this;
    }

    public String getNewFlag()
    {
        return NewFlag;
    }

    public Personal_Table setContentType(String ContentType)
    {
        this.ContentType = ContentType;
        return this;
    }

    public String getContentType()
    {
        return ContentType;
    }

    /**
     * UploadDate and EDate are stored as text, so ordering by them is only as reliable as the
     * string format used.
     */
    public Personal_Table setUploadDate(String UploadDate)
    {
        this.UploadDate = UploadDate;
        return this;
    }

    public String getUploadDate()
    {
        return UploadDate;
    }

    public Personal_Table setMessage(String Message)
    {
        this.Message = Message;
        return this;
    }

    public String getMessage()
    {
        return Message;
    }

    public Personal_Table setCategory(String Category)
    {
        this.Category = Category;
        return this;
    }

    public String getCategory()
    {
        return Category;
    }

    public Personal_Table setEDate(String EDate)
    {
        this.EDate = EDate;
        return this;
    }

    public String getEDate()
    {
        return EDate;
    }
}
