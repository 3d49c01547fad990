/*
 * A plain holder for a sent picture's URL and pixel size. Width and height stay 0 until they are
 * set.
 */
package com.spring.happy.event;

/**
 * A picture was uploaded and can be sent.
 */
public class ImageSendSuccessEvent {

    private String imgUrl;
    private int width;
    private int height;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
