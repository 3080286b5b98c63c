/*
 * One poem or article as Gson parses it from JSON, passed between screens as a Serializable Intent
 * extra.
 */
package tai.love.affair.entity;

import java.io.Serializable;

public class DataModel implements Serializable {
    private String title;
    private String content;
    /**
     * name and chaodai have no setters; only JSON parsing or deserialisation sets them.
     */
    private String name;
    private String chaodai;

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

    public String getName() {
        return name;
    }

    public String getChaodai() {
        return chaodai;
    }
}
