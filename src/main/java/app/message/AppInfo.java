/*
 * Plain data holder for an app entry, with package name, download and page URLs, title,
 * description, author and channel, each exposed through a getter and a setter.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
    /**
     * Gson maps the JSON field named package onto this field, because package is a Java keyword
     * and cannot be a field name. The other fields use their own names as JSON keys.
     */
    @SerializedName("package")
    private String packageName;
    private String downloadUrl;
    private String url;
    private String title;
    private String description;
    private String author;
    private String channel;


    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDescription() {
        return description;
    }

    public String getChannel() {
        return channel;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAuthor() {
        return author;
    }
}
