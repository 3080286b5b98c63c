/*
 * Runs once per process before any activity and stores itself as the shared Context that
 * PersonalRecommendSwitch, ChannelIdConfig and BeianInfo read through getContext().
 */
package tai.love.affair;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * Initialises LitePal and keeps the application context for the static helpers.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    /**
     * Returns null if called before onCreate has stored the instance.
     */
    public static Context getContext() {
        return context;
    }
}
