/*
 * Holds one dashboard entry's display data: an int icon, a name, parent and sub-menu ids, section
 * and title text, and two counters. All state is private and reached only through getters and
 * setters, which store and return values unchanged. Only sectionColor has an initial value, the
 * empty string. The other Strings start null and the ints start 0.
 */
package com.quaridor.model;

public class DashBoardOptions {

    private int icon;
    private String name;
    private int parentID;
    private int subMenuID;



    private String sectionName;
    private String compareOptName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    private String titleName;
    public int getTv_notification_count() {
        return tv_notification_count;
    }

    public void setTv_notification_count(int tv_notification_count) {
        this.tv_notification_count = tv_notification_count;
    }

    /**
     * tv_notification_count and contentCount are separate counters, and setting one does not
     * change the other.
     */
    private int tv_notification_count;


    public int getContentCount()
    {
        return contentCount;
    }

    public void setContentCount( int contentCount )
    {
        this.contentCount = contentCount;
    }

    private int contentCount;

    public String getFromSectionName()
    {
        return fromSectionName;
    }

    public void setFromSectionName( String fromSectionName )
    {
        this.fromSectionName = fromSectionName;
    }

    private String fromSectionName;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Starts as "" rather than null, so getSectionColor on a fresh instance returns a String that
     * String methods can be called on without a null check.
     */
    private String sectionColor = "";

    public DashBoardOptions() {
    }

    public String getSectionColor() {
        return sectionColor;
    }

    public void setSectionColor(String sectionColor) {
        this.sectionColor = sectionColor;
    }

    /**
     * Sets only icon and name. parentID and subMenuID stay 0, the same values an explicit call
     * with zeros would give.
     */
    public DashBoardOptions( int icon, String name ) {
        super();
        this.icon = icon;
        this.name = name;
    }



    /**
     * The super() calls here and above only run Object's constructor, which Java would call
     * anyway.
     */
    public DashBoardOptions( int icon, String name, int parentID, int subMenuID ) {
        super();
        this.icon = icon;
        this.name = name;
        this.parentID = parentID;
        this.subMenuID = subMenuID;
    }

    public String getCompareOptName() {
        return compareOptName;
    }

    public void setCompareOptName(String compareOptName) {
        this.compareOptName = compareOptName;
    }

    public int getParentID() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public int getSubMenuID() {
        return subMenuID;
    }

    public void setSubMenuID(int subMenuID) {
        this.subMenuID = subMenuID;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon( int icon ) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    /**
     * The parameter is named menuName, but it is stored in name, the value getName returns.
     */
    public void setName( String menuName ) {
        this.name = menuName;
    }
}
