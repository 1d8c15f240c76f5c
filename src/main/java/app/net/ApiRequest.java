/*
 * Sends HTTP requests through OkGo, each tagged with the given Context and answered through the
 * supplied callback. postForm trims the path, turns the map into a JSON body with the inherited
 * toSignedJson, and posts it to getUserAppBaseUrl plus the path. postJson serializes any object
 * with Gson and posts to the URL as given; get issues a plain GET.
 */
package app.net;

import android.content.Context;

import com.google.gson.Gson;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import net.rendarix.RequestSigner;

public class ApiRequest extends RequestSigner
{
	public static void postForm( final Context context, final String path, final Map<?, ?> dataMap, final Callback callback ) 
	{
		final String url = path.trim();
		final String data = ApiRequest.toSignedJson( url, (Map<Object, Object>) dataMap );

		// The cache key joins the path and the body, so requests with identical path and body
		// share one cache entry.
		OkGo.post( ApiPaths.getUserAppBaseUrl() + url ).upJson( data ).tag( context ).cacheKey( url + data ).execute(callback);
	}

	public static void postJson( final Context context, final String path, final Object shipperData, final Callback callback ) 
	{
		final String url = path.trim();
		final String data = new Gson().toJson( shipperData );
		OkGo.post( url ).upJson( data ).tag( context ).cacheKey( url + data ).execute(callback);
	}
	
	public static void get( final Context context, final String url, final Callback callback )
	{
		OkGo.get( url ).tag( context ).execute(callback);
	}
}
