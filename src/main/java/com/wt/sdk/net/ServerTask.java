/*
 * Runs one POST per task on an AsyncTask. doInBackground posts the subclass's form to serverUrl
 * plus the path and returns the whole response body. Every exception turns into a logged ""
 * result. The pre, progress and post steps pass straight to the one listener, which must be set
 * before execute().
 */
package com.wt.sdk.net;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * POSTs the form to the WT server and hands on the answer's body, or "" when the request fails.
 */
public abstract class ServerTask extends AsyncTask<Void, Void, String> {
	/** The WT server's address; the game points it at its server. */
	public static String serverUrl = "http://127.0.0.1:8080";
	private final String path;
	/**
	 * Subclasses fill this in their constructors, and it is sent as the url-encoded request body.
	 */
	protected final Uri.Builder form = new Uri.Builder();
	private OnTaskStatusListener<String> listener;

	protected ServerTask(String path) {
		this.path = path;
	}

	public void setOnTaskStatusListener(OnTaskStatusListener<String> listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// serverUrl is static and read here at run time, so a change made before a task runs
			// affects that task.
			HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + path).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			// With no parameters, getEncodedQuery() gives null; the NullPointerException is caught
			// and the result is "".
			out.write(form.build().getEncodedQuery().getBytes("UTF-8"));
			out.close();
			// The "\A" delimiter reads the whole body as one token. An empty body throws
			// NoSuchElementException, and a non-2xx status throws from getInputStream; both give
			// "".
			return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		} catch (Exception e) {
			Log.e("WTSDK", "request " + path + " failed", e);
			return "";
		}
	}

	@Override
	protected void onPreExecute() {
		// There is no null check, so executing before setOnTaskStatusListener throws on the main
		// thread, outside the catch.
		listener.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		listener.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(String result) {
		listener.onPostExecute(result);
	}
}
