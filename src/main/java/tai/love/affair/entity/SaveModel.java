/*
 * A LitePal row holding one saved poem: the heads as title and the HTML-marked poem as content.
 */
package tai.love.affair.entity;

import org.litepal.crud.LitePalSupport;

public class SaveModel extends LitePalSupport {
    public long id;
    public String title;
    public String content;
}
