/*
 * Starts the application: stored preferences are opened, the backend base address is read from
 * string resources, then every route group from both route roots is registered with ARouter before
 * ARouter itself is initialised.
 */
package com.fmoduleu.video;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.miriria.base_self_innovate.base_network.Backend;

import common.base.core.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.init(this);
        Backend.baseUrl = getString(R.string.backend_url);
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * Hands the generated route groups to ARouter before init, so routes resolve also where no dex
     * can be scanned for them.
     */
    public final void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        // Both roots fill one map keyed by group name, so a name present in both keeps the class
        // from the later loadInto, the app root's.
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            try {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            } catch (Exception e) {
                // A group class that cannot be instantiated stops start-up instead of leaving its
                // routes unregistered.
                throw new IllegalStateException(e);
            }
        }
    }
}
