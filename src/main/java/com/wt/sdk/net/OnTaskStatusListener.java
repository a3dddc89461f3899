/*
 * ServerTask calls each method from its AsyncTask step of the same name, on the main thread.
 */
package com.wt.sdk.net;

/**
 * Follows a task talking to the WT server through its AsyncTask steps.
 */
public interface OnTaskStatusListener<T> {
	void onPreExecute();

	void onProgressUpdate(Void... values);

	void onPostExecute(T result);
}
