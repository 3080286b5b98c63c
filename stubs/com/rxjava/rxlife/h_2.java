// Stand-in for RxLife's lifecycle scope (not served): posts results to the main thread while its
// owner lives, and names the server from the owner's string resource server_url.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

public class h_2 {
    private final ComponentActivity owner;

    private h_2(ComponentActivity owner) {
        this.owner = owner;
    }

    public static h_2 c(ComponentActivity owner) {
        return new h_2(owner);
    }

    String serverUrl() {
        return owner.getString(owner.getResources().getIdentifier("server_url", "string", owner.getPackageName()));
    }

    void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                delivery.run();
            }
        });
    }
}
