/*
 * Adjusts HTTP headers so that a client on a local port sees the gateway as local. On responses it
 * rewrites gateway redirects to localhost and, unless the content type is excluded, forces
 * no-cache headers. On requests it sets Host to the gateway and adds the client and locale
 * headers.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import android.util.Log;

import java.net.URI;

import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;
import kz.dorrelio.essclia.aktest.ecs.proxy.Handler;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpResponse;

public class HeaderHandler extends Handler
{
	private String host;
	private int port;
	private int localPort;

	public HeaderHandler(String host, int port, int localPort)
	{

		this.host = host;
		this.port = port;
		this.localPort = localPort;
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception
	{
		if(e.getMessage() instanceof HttpResponse){
			HttpResponse response = (HttpResponse)  e.getMessage();
			// Redirects to the gateway are rewritten to point at the local proxy
			String location = response.getHeader("Location");
			if(location!=null){
				URI uri = new URI(location);			
				if( ((uri.getHost()==null) || (uri.getHost().equalsIgnoreCase(host))) && ( (uri.getPort()==-1) || (uri.getPort() == port))){
					String newLocation = "http://localhost:" + localPort;
					// The query is kept only when a path is present.
					if(uri.getRawPath() != null){
						newLocation = newLocation + uri.getRawPath();
						if(uri.getRawQuery() != null)
							newLocation =newLocation + "?" + uri.getRawQuery();
					}
					response.removeHeader("Location");
					response.addHeader("Location", newLocation);
				}
					
			}
			boolean addNoCache = true;
			String ct = response.getHeader("Content-Type");
			if(ct != null){
				// Any prefix match turns the no-cache headers off; without a Content-Type they are
				// always added.
				for(String exclude : ApplicationProps.getNoCacheExcludeList()){
					if (ct.startsWith(exclude))
						addNoCache = false;
				}
			}
			if (addNoCache){
				response.setHeader("Pragma", "no-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setHeader("Expires", "0");
				response.removeHeader("Date");
				response.removeHeader("ETag");
				response.removeHeader("Last-Modified");
			}
		}
		super.messageReceived(ctx, e);
	}

	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception
	{
		
		Log.d("HeaderHandler", "writeRequest");
		
		if (e.getMessage() instanceof HttpRequest)
		{
			HttpRequest request = (HttpRequest) e.getMessage();
			// Host is replaced rather than added to, so the gateway gets a single Host of the form
			// host:port.
			request.removeHeader("Host");
			request.addHeader("Host", host + ":" + port);
			request.addHeader("ECS_CLIENT", "andr_1.4.3");
			request.addHeader("ECS_LOCALE", ESSClient.getLocale());
		}
		super.writeRequested(ctx, e);
	}

	
	
	
}
