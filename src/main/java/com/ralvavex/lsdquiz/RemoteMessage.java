/*
 * Fetches a remote message file over HTTP in the background, pulls an id, message text and link
 * out of it, and shows the text in a dialog once per id. load starts the background task, and its
 * result is handed to processMessage on the main thread. checkMessage compares the id with the
 * last one stored in the shared "musichunter" preferences and saves the new id before the dialog
 * opens. Choosing "Yes" opens the link with a view intent.
 */
package com.ralvavex.lsdquiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemoteMessage {
	
	private Context context;
	private static String PREFS_NAME = "musichunter";
	/**
	 * The messageUrl system property, when set, replaces this URL.
	 */
	private String dataFileUrl = System.getProperty("messageUrl", "http://www.messages.example/mobile-message/lsd-quiz.xml");
	
	public RemoteMessage(Context ctx)
	{
		context = ctx;
	}
	
	public void load()
	{
		new loadMessageTask().execute();
	}
	
	private class loadMessageTask extends AsyncTask<String, Void, String> {
	     @Override
	     protected String doInBackground(String... urls) {
	    	 Http client = new Http();
	    	 return client.get(dataFileUrl);
	     }

	     @Override
	     protected void onPostExecute(String result) {
	    	// onPostExecute runs on the main thread, which the dialog built by showMessage needs.
	    	processMessage(result);
	     }
	 }
	
	public void processMessage(String buffer)
	{
		String messageParts [] = {"0","",""};
		System.out.println(buffer);
		
		// DOTALL lets the message span lines, and only the first id, message and link sequence is
		// used. With no match the parts keep their defaults of "0" and two empty strings.
		Pattern pattern = Pattern.compile("<id>(.[0-9]*)</id>.+?<message>(.+?)</message>.+?<link>(.*?)</link>", Pattern.DOTALL);
		Matcher matcher = pattern.matcher(buffer);
		if(matcher.find())
		{
			MatchResult result = matcher.toMatchResult();
			messageParts[0] = result.group(1);
			messageParts[1] = result.group(2);
			messageParts[2] = result.group(3);
		}
		
		if(checkMessage(messageParts))
		{
			showMessage(messageParts);
		}
	}
	
	public Boolean checkMessage(String parts[])
	{
		if(parts[0] == "0")
		{
			return false;
		}
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// parseInt throws NumberFormatException if the captured id is not a plain integer.
		if(Integer.parseInt(parts[0]) == settings.getInt("lastMessageId", 0))
		{
			return false;
		}
		else
		{
			// Saving the id here means a later load that returns the same id shows no dialog.
			SharedPreferences.Editor editor = settings.edit();
		    editor.putInt("lastMessageId", Integer.parseInt(parts[0]));

		    // Commit the edits!
		    editor.commit();
		}
		
		return true;
	}
	
	public void showMessage(final String parts[])
	{
		
		new AlertDialog.Builder(context)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setMessage(parts[1])
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(parts[2]));
			context.startActivity(intent);
			
		}})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
		}
		})
		.show();
	}
}
