/*
 * Reads the channel string resource through App's static context on each call.
 */
package tai.love.affair.entity;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.App;

public class ChannelIdConfig {
    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
