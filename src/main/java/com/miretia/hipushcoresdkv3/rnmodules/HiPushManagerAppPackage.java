/*
 * Plugs the native side into React Native. It supplies HiPushManagerModule, built with the given
 * application context, as its single native module, and supplies no view managers. A new module
 * list is built on each call.
 */
package com.miretia.hipushcoresdkv3.rnmodules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiPushManagerAppPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();

        modules.add(new HiPushManagerModule(reactContext));

        return modules;
    }
}
