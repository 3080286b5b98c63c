// Stand-in for Umeng's analytics SDK (not served; an analytics service): records the page mode only.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode;

    /**
     * Only stored here; Umeng uses this mode to collect page statistics.
     */
    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
