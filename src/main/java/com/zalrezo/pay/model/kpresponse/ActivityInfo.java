package com.zalrezo.pay.model.kpresponse;

/**
 * One activity of the activity centre: its title, its time and the page that tells of it.
 */
public class ActivityInfo {
    private String title;
    private String time;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
