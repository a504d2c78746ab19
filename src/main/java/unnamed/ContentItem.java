/*
 * Serializable holder for one content entry with id, title, body text, image URL and start and end
 * times, so a whole entry can be placed in a Bundle or Intent extra.
 */
package unnamed;

import java.io.Serializable;

public class ContentItem implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable while fields change compatibly; changing it
     * makes older serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    private String content;
    private String endTime;
    private String id;
    private String imageUrl;
    /**
     * Start and end times are raw strings; no format, and no order between the two, is checked.
     */
    private String startTime;
    private String title;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
