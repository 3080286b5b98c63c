/*
 * Holds one public string constant for other classes to read.
 */
package tai.love.affair.ad;

public class AdConfig {
    public static final String umengKey = "";
}
