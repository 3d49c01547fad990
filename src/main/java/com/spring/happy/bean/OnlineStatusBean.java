/*
 * Plain bean with no Gson annotations and no Serializable, holding the id, name, colour and
 * selection flag for one list row.
 */
package com.spring.happy.bean;

/**
 * One row of the online-status list, copied from a LabelBean entry.
 */
public class OnlineStatusBean {

    private boolean checked;
    private String color;
    private String id;
    private String name;

    public boolean isChecked() {
        return checked;
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Copied unchanged from the label entry, so it is hex without '#'.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
