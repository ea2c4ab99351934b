package com.lanterex.socket;

import android.app.Activity;

import com.lanterex.lib.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * This class creates a socket connection to the payment server, with or without a secure layer
 */
public final class SocketClient
{
	private String host;
	private int port;
	
	private static String connectionErrorText = "Error Connection"; 
	private static String dataErrorText = "Error Data";
		
	private DataOutputStream output;
	private DataInputStream input;
	
	private Socket socket = null;
	private Activity activity;
	
	/**
	 * Constructor
	 * @param activity
	 */
	public SocketClient(Activity activity) 
	{
		this.activity = activity;
		
		this.host = System.getProperty("payment.server.host", "203.0.113.10");
		this.port = Integer.getInteger("payment.server.port", 27672);
	}
	
	/**
	 * Create socket connection with TLS encryption
	 * @return 0: success, 1: unknown host, 2: error connection, 3: no network, 4: error creating secure context
	 */
	private int openSslSocket() 
	{
		// Opens only while no socket is held. A second call before closeSocket falls through to 2.
		if(socket == null) 
		{
			try 
			{
				// Get default algorithm name using for generating key
				String algo = Security.getProperty("ssl.KeyManagerFactory.algorithm");	
				
				// Using protocol TLS
				SSLContext context = SSLContext.getInstance("TLS");
				
				context.init(null, SslTrustManagers.createTrustManagers(), null);	
				
				// crate secure socket
				SSLSocketFactory factory = context.getSocketFactory();
				// The socket connects here. No separate connect timeout is given.
				socket = factory.createSocket(host, port);
				// Reads block at most 60 s. After that they throw SocketTimeoutException, an
				// IOException, which readResponse reports as dataErrorText.
				socket.setSoTimeout(60000);
				
				// Send request
				if(socket.isConnected()) 
				{
					output = new DataOutputStream(socket.getOutputStream());
					input = new DataInputStream(socket.getInputStream()); 
					
					return 0;
				} 
				else 
				{
					return 2;
				}			
			} 
			catch(UnknownHostException e) 
			{
				return 1;
			} 
			catch(IOException e) 
			{				
				// If not have network connection
				if(!AppUtils.isOnline(this.activity)) 
					return 3;								
			} 
			catch(NoSuchAlgorithmException e) 
			{
				e.printStackTrace();
				return 4;
			} 
			catch(KeyManagementException e) 
			{
				e.printStackTrace();
				return 4;
			}
		}
		// Reached when a socket is already held, or after an IOException while the device is
		// online.
		return 2;
	}

	
	private int openPlainSocket() 
	{
		if(socket == null) 
		{
			try 
			{
				InetSocketAddress socketAddress = new InetSocketAddress(host, port);			
				socket = new Socket();
               
				// Gives up connecting after 10 s with an IOException, mapped to 3 when offline and
				// 2 otherwise.
				socket.connect(socketAddress, 10000);
				
				// Send request
				if(socket.isConnected()) 
				{
					output = new DataOutputStream(socket.getOutputStream());
					input = new DataInputStream(socket.getInputStream());
					
					return 0;
				} 
				else 
				{
                   return 2;
				}         
			} 
			catch(UnknownHostException e) 
			{
               return 1;
			} 
			catch(IOException e) 
			{
				if(!AppUtils.isOnline(this.activity)) 
					return 3;								
			}
		}
		return 2;
	}

	
	/**
	 * Static function parse response code for send function
	 * @param errorCode Error code
	 * @return 1: connection fail, 2: data fail, 3: not an error text
	 */
	public static int parseErrorCode(String errorCode) 
	{
		// A null errorCode throws NullPointerException. A server reply equal to either error text
		// is also treated as a failure.
		if(errorCode.equals(connectionErrorText)) 
			return 1;
		
		if(errorCode.equals(dataErrorText)) 
			return 2;
		
		return 3;
	}
	
	/**
	 * Close socket connection
	 */
	private void closeSocket() 
	{
		// Fields are released only for a connected socket. Resetting socket to null lets the next
		// open create a new one.
		if(socket != null && socket.isConnected()) 
		{
			try 
			{
				input.close();
				output.close();
				socket.close();
				socket = null;
			} 
			catch(IOException e) 
			{
				e.printStackTrace();			
			}
		}
	}
	
	/**
	 * Read response from server
	 * @return Response response
	 */
	private String readResponse() 
	{
		// Frame format is a 4-byte big-endian length from readInt, then that many UTF-8 bytes.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int bufferSize = 0;
	
		try 
		{	
			// read data from socket, write to buffer and response
			bufferSize = input.readInt();
			// A negative length cannot be a valid frame, so it is a data error.
			if(bufferSize < 0)
				return dataErrorText;

			// The chunk buffer is capped at 8192 bytes. For a length of 20000, reads take at most
			// 8192, 8192, then 3616.
			byte[] bytes = new byte[Math.min(bufferSize, 8192)];
			int total = 0;

			while(total < bufferSize) {
				// read may return fewer bytes than asked, so the loop runs until total reaches the
				// declared length.
				int numRead = input.read(bytes, 0, Math.min(bytes.length, bufferSize - total));
				// The stream ending before the full length goes to the catch and returns
				// dataErrorText.
				if(numRead < 0)
					throw new EOFException();
				
				bos.write(bytes, 0, numRead);
				total += numRead;
			}

			bos.flush();

			return bos.toString("UTF-8");
		} 
		catch(IOException e) 
		{
			e.printStackTrace();
		} 
		finally 
		{
			// The socket closes after every response, so each client serves one request and one
			// response.
			closeSocket();
		}
		return dataErrorText;
	}
	
	/**
	 * Create new socket connection, send request and get response into string
	 * @param request
	 * @return Error code or response string
	 */
	public final String sendSecure(String request) 
	{
		if(openSslSocket() == 0) 
		{		
			try 
			{ 
				// send request to server
				byte[] bytes = request.getBytes("UTF-8");
				
				// The prefix is the UTF-8 byte count, not the character count. For example "é"
				// counts as 2.
				output.writeInt(bytes.length);
				output.write(bytes);
				output.flush();
				
				// read and return response
				return readResponse();
			} 
			catch(IOException e) 
			{
				e.printStackTrace();
			}		
		}
		// Any open or write failure returns this text, which parseErrorCode maps to 1.
		return connectionErrorText;
	}
	
	public final String sendPlain(String request) 
	{
		if(openPlainSocket() == 0) 
		{		
			try 
			{ 
				// send request to server
				byte[] bytes = request.getBytes("UTF-8");
				output.writeInt(bytes.length);
				output.write(bytes);
				output.flush();
				
				// read and return response
				return readResponse();
			} 
			catch(IOException e) 
			{
				e.printStackTrace();
			}		
		}
		return connectionErrorText;
	}
}
