package com.quaridor.model;

/**
 * Plain copy of a dashboard item whose image still has to be downloaded; the download task
 * reads only the URL and the content id.
 */
public class DashboardModel {

    private String url;
    private String color;
    private String contentId;
    private String headingName;
    private String isSave;
    private int parentId;
    private int subMenuId;
    private boolean content;

    public DashboardModel(String url, String color, String contentId, String headingName, String isSave,
                          int parentId, int subMenuId, boolean content) {
        this.url = url;
        this.color = color;
        this.contentId = contentId;
        this.headingName = headingName;
        this.isSave = isSave;
        this.parentId = parentId;
        this.subMenuId = subMenuId;
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public String getContentId() {
        return contentId;
    }
}
