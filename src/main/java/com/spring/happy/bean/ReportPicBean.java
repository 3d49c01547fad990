/*
 * Plain state for one tile in the report screen's picture grid, built and changed by app code
 * rather than parsed from JSON.
 */
package com.spring.happy.bean;

/**
 * One picture tile of the report screen.
 */
public class ReportPicBean {

    private String picPath;
    /**
     * Both flags start false, so a new tile is neither a placeholder nor showing delete until a
     * setter changes it.
     */
    private boolean placeholder;
    private boolean showDelete;

    public String getPicPath() {
        return picPath;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
