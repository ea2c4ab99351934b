package com.lanterex.socket;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * This class sends a request to the server in background and parses the Json response
 */
public final class SocketRequestTask<T> extends AsyncTask<String, Integer, String> 
{
	private Activity activity;
	private Gson gson;
	private Callback<T> callback;
	
	// For extract response Json
	private Class<T> modelClass;
	
	private boolean useSsl; // Use ssl or not
	private String tag = "ServerSocketController";
	
	/**
	 * Constructor
	 * @param activity
	 * @param modelClass
	 * @param callback
	 * @note useSsl = true when construct Task
	 */
	public SocketRequestTask(Activity activity, Class<T> modelClass, boolean useSsl, Callback<T> callback) 
	{
		this.activity = activity;
		this.callback = callback;
	
		// serializeNulls affects only JSON written by Gson, not the parsing in onPostExecute.
		this.gson = new GsonBuilder().serializeNulls().create();
		this.modelClass = modelClass;

		
		this.useSsl =  useSsl = true; 
	}
	
	/**
	 * Background method to send request
	 */
	@Override
	protected final String doInBackground(String... request) 
	{
		// execute must be given at least one string, otherwise request[0] throws. Each task uses a
		// new SocketClient and therefore a new connection.
		Log.d(tag + ": Request", request[0]);
		
		SocketClient client = new SocketClient(this.activity);
		if(useSsl) 
		{
			return client.sendSecure(request[0]);
		} 
		else 
		{
			return client.sendPlain(request[0]);
		}
	}
	
	@Override
	protected final void onPostExecute(String errResponse) 
	{
		// Runs on the main thread. Code 3 means the string is neither error text, so it is parsed
		// as JSON into modelClass.
		int error = SocketClient.parseErrorCode(errResponse);
		Log.d(tag + ": result", errResponse);
		
		// convert response string to json, to object and return to callback to be processed.
		if(error != 3) 
		{
			callback.onFailure();
		} 
		else 
		{
			T response = gson.fromJson(errResponse, modelClass);
			callback.onSuccess(response);
		}
	}
}
