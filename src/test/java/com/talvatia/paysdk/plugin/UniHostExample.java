/*
 * Reads the plugin registry from the project's assets to find the class registered as
 * AllPayModule, then instantiates it and attaches a UniSDKInstance for the given context. It then
 * reflectively invokes each public @UniJSMethod with the requested name, collecting callback
 * values into a list after draining the main looper. run() is the command-line entry, and
 * AllPayModuleTest reuses call().
 */
package com.talvatia.paysdk.plugin;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniDestroyableModule;

/**
 * The start: does the uni-app runtime's part for one call of the registered AllPayModule,
 * named by -Dcall, with the JSON of -Dparams, and prints each callback result.
 */
@RunWith(RobolectricTestRunner.class)
public class UniHostExample {

    @Test
    public void run() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // params defaults to an empty JSON object; a missing -Dcall leaves the method null, and
        // since getName().equals(null) is false, nothing is invoked.
        for (Object result : call(page, System.getProperty("call"), JSON.parseObject(System.getProperty("params", "{}")))) {
            System.out.println(result);
        }
    }

    /** Creates the module as registered, on a page with this context, calls it, and returns what it called back. */
    static List<Object> call(Context page, String method, JSONObject params) throws Exception {
        // The path is relative, so the working directory must be the module root.
        String registry = new String(Files.readAllBytes(Paths.get("src/main/assets/dcloud_uniplugins.json")), StandardCharsets.UTF_8);
        String className = null;
        for (Object group : JSON.parseObject(registry).getJSONArray("nativePlugins")) {
            for (Object plugin : ((JSONObject) group).getJSONArray("plugins")) {
                // If several entries share the name, the last one wins; with none, className stays
                // null and Class.forName throws.
                if ("AllPayModule".equals(((JSONObject) plugin).getString("name"))) {
                    className = ((JSONObject) plugin).getString("class");
                }
            }
        }
        UniDestroyableModule module = (UniDestroyableModule) Class.forName(className).newInstance();
        module.mUniSDKInstance = new UniSDKInstance(page);
        List<Object> results = new ArrayList<>();
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(UniJSMethod.class)) {
                // Every callback appends to results, and every public overload with this name and
                // the annotation is invoked.
                m.invoke(module, params, (UniJSCallback) results::add);
            }
        }
        // Runs main-looper tasks due within 200 ms, so callbacks the module posts to the UI thread
        // arrive before results is returned.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return results;
    }
}
