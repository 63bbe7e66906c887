/*
 * Keeps one Application in a static field, which stays null until init runs and is replaced by
 * each later init.
 */
package com.lorrerel.utils;

import android.app.Application;

/**
 * Holds the app's Application, handed in once from its Application.onCreate.
 */
public class BaseUtils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
