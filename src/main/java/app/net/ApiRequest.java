package app.net;

import android.content.Context;

import com.google.gson.Gson;

import gh.b_2;
import gl.a_2;

import java.util.Map;

import net.rendarix.RequestSigner;

public class ApiRequest extends RequestSigner
{
	/**
	 * The trimmed path feeds both the signature and the URL, so they match.
	 */
	public static void postForm( final Context context, final String path, final Map<Object, Object> dataMap, final a_2 callback ) 
	{
		final String url = path.trim();
		final String data = ApiRequest.toSignedJson( url, dataMap );

		b_2.b( ApiPaths.getUserAppBaseUrl() + url ).b( data ).a( context ).e( url + data ).b(callback);
	}

	/**
	 * path is a full URL; no base is prepended and the JSON is not signed.
	 */
	public static void postJson( final Context context, final String path, final Object shipperData, final a_2 callback ) 
	{
		final String url = path.trim();
		final String data = new Gson().toJson( shipperData );
		b_2.b( url ).b( data ).a( context ).e( url + data ).b(callback);
	}
	
	public static void get( final Context context, final String url, final a_2 callback )
	{
		b_2.a( url ).a( context ).b(callback);
	}
}
