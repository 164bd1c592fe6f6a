/* Stand-in for vivo's ad SDK (served by no registry): keeps the init callback and count, answers nothing. */
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public int initCount;
    public VInitCallback callback;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        initCount++;
        this.callback = callback;
    }
}
