/*
 * Has no setters or constructor, so its fields can only be filled reflectively, as a JSON parser
 * does; getObj() returns null when nothing set obj.
 */
package tai.love.affair.entity;

/**
 * The policy server's answer to api/getPolicyInfo: code 200 with obj.pageUrl, or another code.
 */
public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
