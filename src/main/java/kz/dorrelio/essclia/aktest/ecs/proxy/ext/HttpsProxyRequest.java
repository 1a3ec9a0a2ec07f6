/*
 * A CONNECT request that asks an HTTP proxy to open a tunnel to host:port. It carries a Host
 * header, keep-alive and, when a user name is given, Basic proxy credentials. The proxy address
 * fields are kept for callers but are not put into the request.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import kz.dorrelio.essclia.aktest.ecs.proxy.util.Base64;

import org.jboss.netty.handler.codec.http.DefaultHttpRequest;
import org.jboss.netty.handler.codec.http.HttpMethod;
import org.jboss.netty.handler.codec.http.HttpVersion;

public class HttpsProxyRequest extends DefaultHttpRequest
{
	String proxyHost;
	short proxyPort;
	String userName;
	String password;
	String host;
	short port;
	String request;

	public HttpsProxyRequest(String proxyHost, short proxyPort,
	      String userName, String password, String host, short port)
	{
		// The target of a CONNECT is the authority, such as "gw:443", not a path.
		super(HttpVersion.HTTP_1_1, HttpMethod.CONNECT, host + ":" + port);
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.userName = userName;
		this.password = password;
		this.host = host;
		this.port = port;
		if (userName != null)
		{
			super.setHeader("Proxy-Authorization", createAuthorization(userName, password));
		}
		super.setHeader("Host", host + ":" + port);
		super.addHeader("Connection", "keep-alive");
	}

	public String getHost()
	{
		return host;
	}

	public String getPassword()
	{
		return password;
	}

	public short getPort()
	{
		return port;
	}

	public String getProxyHost()
	{
		return proxyHost;
	}

	public short getProxyPort()
	{
		return proxyPort;
	}

	public String getRequest()
	{
		return request;
	}

	public String getUserName()
	{
		return userName;
	}
	
	/**
	 * Builds "Basic " followed by the Base64 of "user:password" in the platform charset; a null
	 * password is written as the text "null".
	 */
	static public String createAuthorization(String username, String password){
		return "Basic " +
		           new String(Base64.encode((username + ":" + password).getBytes()));
	}
}
