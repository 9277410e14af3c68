package com.ralvavex.lsdquiz;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    /**
     * Language of the app's configuration, such as "ru". CoreModel picks its question list by it.
     */
    public static String LANG = "";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LANG = getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static Context getContext() {
        return context;
    }
}
