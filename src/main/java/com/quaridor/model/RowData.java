package com.quaridor.model;

/**
 * Plain copy of one content row, made off the Realm thread for the image, recent-update and
 * marketing-SMS adapters. Each constructor fills only the fields its callers pass; the rest stay
 * null, 0 or false.
 */
public class RowData {

    private String url;
    private String color;
    private String contentId;
    private String headingName;
    private String isSave;
    private int parentId;
    private int subMenuId;
    private boolean content;
    private String imagePath;
    private String key;
    private String value;
    private String title;
    private String msg;

    /**
     * Dashboard "Recent Update" row. imagePath is null until the image has been downloaded.
     */
    public RowData(String url, String color, String contentId, String headingName, String isSave,
                   int parentId, int subMenuId, boolean content, String imagePath) {
        this.url = url;
        this.color = color;
        this.contentId = contentId;
        this.headingName = headingName;
        this.isSave = isSave;
        this.parentId = parentId;
        this.subMenuId = subMenuId;
        this.content = content;
        this.imagePath = imagePath;
    }

    /**
     * Section grid row; url is the online path or the local image path, as the caller chooses.
     */
    public RowData(String url, String color, String contentId, String headingName, String isSave, boolean content) {
        this.url = url;
        this.color = color;
        this.contentId = contentId;
        this.headingName = headingName;
        this.isSave = isSave;
        this.content = content;
    }

    /**
     * Row rebuilt by the adapters from Realm; note the order differs from the one above.
     */
    public RowData(String contentId, String headingName, String isSave, String url, String color) {
        this.contentId = contentId;
        this.headingName = headingName;
        this.isSave = isSave;
        this.url = url;
        this.color = color;
    }

    /**
     * Download queue entry: key is the content id, value the image URL.
     */
    public RowData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Marketing SMS row.
     */
    public RowData(String title, String msg, int subMenuId) {
        this.title = title;
        this.msg = msg;
        this.subMenuId = subMenuId;
    }

    public String getUrl() {
        return url;
    }

    public String getColor() {
        return color;
    }

    public String getContentId() {
        return contentId;
    }

    public String getHeadingName() {
        return headingName;
    }

    public String getIsSave() {
        return isSave;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSubMenuId() {
        return subMenuId;
    }

    public boolean isContent() {
        return content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
