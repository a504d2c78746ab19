/*
 * Plain holder for one event listing: title, summary, address, time, a single image URL and an
 * ordered list of image URLs. Address and time can be set here but have no getter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfo {
    private String address;
    /**
     * Starts as an empty list rather than null, so addImageUrl can append at once, and
     * getImageUrls hands out this same list, not a copy.
     */
    private List<String> imageUrls = new ArrayList();
    private String imageUrl;
    private String summary;
    private String time;
    private String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<String> getImageUrls() {
        return this.imageUrls;
    }

    public void addImageUrl(String url) {
        this.imageUrls.add(url);
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
