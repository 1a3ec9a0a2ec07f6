/*
 * Rewrites cookies between a local client and the gateway. Responses have their Set-Cookie and
 * Set-Cookie2 headers decoded. The session cookie is captured, names in the filter are passed back
 * to the client, and all other cookies are kept in an internal store. Requests get a rebuilt
 * Cookie header with the session cookie, the client's filtered cookies and the stored cookies
 * whose path prefixes the request URI. Every handler given the same controller shares its session
 * value, semaphore and channel group, and init() resets the semaphore and the session value.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.cookie;

import android.util.Log;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

import kz.dorrelio.essclia.aktest.FileLogger;
import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;

import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.handler.codec.http.Cookie;
import org.jboss.netty.handler.codec.http.CookieDecoder;
import org.jboss.netty.handler.codec.http.CookieEncoder;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpResponse;

public class CookieController
{
	/**
	 * Name of the gateway session cookie; processResponse captures its value and never passes it
	 * back to the client.
	 */
	public final static String SESSION_COOKIE = "964CD74171F427720480EFDEC41A7C7F6E58426A";

	/**
	 * volatile so a value set while handling one channel's response is seen by requests written on
	 * other threads.
	 */
	protected volatile String sessionCookie = null;
	protected List<String> permitted = ApplicationProps.getPermitted_cookies();
	/**
	 * Single permit, taken by the first connection's handler and held until a session cookie is
	 * known; CookieHandler.checkFlow and channelClosed manage it.
	 */
	protected Semaphore authStarted = new Semaphore(1);
	protected DefaultChannelGroup connections = new DefaultChannelGroup();
	/**
	 * Gateway cookies kept from the client; the ACCEPT_ALL policy takes every cookie whatever its
	 * domain.
	 */
	private CookieStore store = new CookieManager(null, CookiePolicy.ACCEPT_ALL).getCookieStore();

	public void init()
	{
		// Draining and then releasing leaves exactly one permit whatever the count was, so 0 and 2
		// both become 1.
		authStarted.drainPermits();
		authStarted.release();
		sessionCookie = null;
	}

	public String getSessionCookie()
	{
		return sessionCookie;
	}

	public void processResponse(String lastRequestUri, HttpResponse response, List<String> filter) throws Exception
	{
		Log.d("Cookie Controller", "processResponse");
		URI uri = new URI(lastRequestUri);
		CookieDecoder decoder = new CookieDecoder();
		List<String> headers = response.getHeaders("Set-Cookie");
		headers.addAll(response.getHeaders("Set-Cookie2"));
		// Stays null when the response has no cookie headers, which skips the whole rewrite loop.
		Set<Cookie> cookies = null;
		for (String header : headers)
		{
			if (cookies == null){
				cookies = decoder.decode(header);
				Log.d("Cookie Controller", "Cookie: " + cookies.toString());
			}
			else
				cookies.addAll(decoder.decode(header));
		}

		// Both headers are cleared before the rebuilt Set-Cookie headers are added, so no raw
		// gateway cookie reaches the client.
		response.removeHeader("Set-Cookie");
		response.removeHeader("Set-Cookie2");

		CookieEncoder encoder = new CookieEncoder(true);
		if (cookies != null)
		{
			for (Cookie cookie : cookies)
			{
				if(cookie.getName().equals(SESSION_COOKIE)){				
					sessionCookie = cookie.getValue();
					Log.d("Cookie Controller", "sessionCookie: " + cookie.getValue());
				}
				else if ( (filter.contains(cookie.getName()))) {
					cookie.setSecure(false);
					encoder.addCookie(cookie);
					// The server-side encoder writes one cookie per header.
					response.addHeader("Set-Cookie", encoder.encode());
				}
				else
				{
					// Cookies outside the filter are copied into the store and withheld from the
					// client; processRequest adds them back on later requests.
					HttpCookie cookieInt = new HttpCookie(cookie.getName(), cookie.getValue());
					cookieInt.setComment(cookie.getComment());
					cookieInt.setDiscard(cookie.isDiscard());
					cookieInt.setDomain(cookie.getDomain());
					cookieInt.setMaxAge(cookie.getMaxAge());
					cookieInt.setPath(cookie.getPath());
					cookieInt.setVersion(cookie.getVersion());
					// A cookie with a path is keyed by that path; otherwise it is keyed by the URI
					// of the request that got this response.
					if (cookie.getPath() != null)
						store.add(new URI(cookie.getPath()), cookieInt);
					else
						store.add(uri, cookieInt);
				}
			}
		}
		try
		{
			response.addHeader("Set-Cookie", encoder.encode());
		}
		catch (Exception e)
		{
			FileLogger.appendLog("CookieController", e);
		}

	}

	/**
	 * The sessionCookie parameter, not the field, decides whether the session cookie is sent.
	 */
	public void processRequest(HttpRequest request, List<String> filter, String sessionCookie) throws Exception
	{
		List<String> headers = request.getHeaders("Cookie");
		CookieDecoder decoder = new CookieDecoder();
		Set<Cookie> cookies = null;
		for (String header : headers)
		{
			if (cookies == null)
				cookies = decoder.decode(header);
			else
				cookies.addAll(decoder.decode(header));
		}

		CookieEncoder encoder = new CookieEncoder(false);

		// The session cookie goes first, under its fixed name.
		if (sessionCookie != null)
			encoder.addCookie(SESSION_COOKIE, sessionCookie);

		if (cookies != null)
		{
			for (Cookie cookie : cookies)
			{
				// Client cookies whose names are not in the filter are dropped.
				if (filter.contains(cookie.getName()))
					encoder.addCookie(cookie);
			}
		}

		List<URI> uris = store.getURIs();
		List<HttpCookie> cookiesInt = null;
		// A stored entry applies when the request URI starts with its path, so cookies stored for
		// "/app" also go with "/app/list".
		for (URI u : uris)
			if (request.getUri().startsWith(u.getPath()))
			{
				if (cookiesInt == null)
					cookiesInt = new ArrayList<HttpCookie>(store.get(u));
				else
					cookiesInt.addAll(store.get(u));

			}
		if (cookiesInt != null)
		{
			for (HttpCookie cookieInt : cookiesInt)
			{
				encoder.addCookie(cookieInt.getName(), cookieInt.getValue());
			}
		}

		// The old header is removed first, so if encoding fails the request carries no Cookie
		// header at all.
		request.removeHeader("Cookie");
		try
		{
			request.addHeader("Cookie", encoder.encode());
		}
		catch (Exception e)
		{

		}
	}
	
}
