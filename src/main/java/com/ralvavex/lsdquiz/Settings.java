/*
 * Holds the download folder path, read from the "musichunter" shared preferences when constructed
 * (default "/MusicHunter/") and written back by save. RemoteMessage keeps its last message id in
 * the same preference file.
 */
package com.ralvavex.lsdquiz;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
	public Context context;
	private static String PREFS_NAME = "musichunter";

	public Settings(Context context)
	{
		this.context = context;
		load();
	}
	public String downloadFolder;
	
	public void load()
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		downloadFolder = settings.getString("downloadFolder", "/MusicHunter/");
	}
	
	public void save(){
		
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    // commit writes to storage synchronously before returning.
	    editor.putString("downloadFolder", downloadFolder);

	    // Commit the edits!
	    editor.commit();
	}
}
