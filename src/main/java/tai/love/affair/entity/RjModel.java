/*
 * A LitePal table row for one diary entry, also Serializable so it can travel in an Intent;
 * LitePal maps each private field to a column.
 */
package tai.love.affair.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A diary entry: time is the day it belongs to (yyyy年MM月dd日), picpaths the pictures joined by
 * BeianInfo.listToString.
 */
public class RjModel extends LitePalSupport implements Serializable {
    /**
     * No setter: LitePal assigns the id when the entry is first saved, and it stays 0 before that.
     */
    private long id;
    private String time;
    private String title;
    private String content;
    /**
     * Comma-joined, so a path that itself contains a comma comes back as two entries from
     * stringToList.
     */
    private String picpaths;

    public long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicpaths() {
        return picpaths;
    }

    public void setPicpaths(String picpaths) {
        this.picpaths = picpaths;
    }
}
