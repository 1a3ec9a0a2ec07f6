/*
 * Runs cookie rewriting for one channel through a shared CookieController and holds back requests
 * while authentication is pending. The first connection to write takes the controller's single
 * permit and keeps it until a response brings a session cookie or its channel closes. Until then,
 * requests from other channels block in checkFlow. A response marked with the last-response header
 * instead closes every registered connection.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.cookie;

import android.util.Log;

import kz.dorrelio.essclia.aktest.ESSWebView;
import kz.dorrelio.essclia.aktest.ecs.proxy.Handler;
import kz.dorrelio.essclia.aktest.ecs.proxy.RelayHandler;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpResponse;

public class CookieHandler extends Handler
{
	private CookieController controller;
	private static final String HEADER_LAST_RESPONSE = "ECS_LAST_RESPONSE";
	/**
	 * True while this handler owns the controller's permit.
	 */
	private boolean holdsPermit = false;
	/**
	 * URI of the last request written, used as the store key for cookies that have no path.
	 */
	private String lastRequestUri = "/";

	public CookieHandler(CookieController controller){
		super();
		this.controller = controller;
	}
	
	/**
	 * With no connection registered, the permit is acquired and kept, making this the
	 * authenticating connection. Otherwise a handler without the permit waits for it and gives it
	 * back at once, so it only waits for authentication to end. acquire() blocks the calling
	 * thread.
	 */
	private synchronized void checkFlow(MessageEvent e) throws Exception{
		Log.d("CookieHandler", "checkFlow");
		if(controller.connections.isEmpty() || !holdsPermit){
			controller.authStarted.acquire();
			holdsPermit = true;			
			if (!controller.connections.isEmpty()){
				controller.authStarted.release();
				holdsPermit = false;
			}
				
		}
		
		// Registering comes after the permit check, so the first channel sees an empty group.
		if(!controller.connections.contains(e.getChannel()))
			controller.connections.add(e.getChannel());
	}

	
	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception
	{
		if (e.getMessage() instanceof HttpResponse)
		{
			HttpResponse response = (HttpResponse) e.getMessage();
			if (response.containsHeader(HEADER_LAST_RESPONSE))
			{
				// The response is written straight to the relay channel of the pipeline's last
				// handler, and then every registered connection is closed.
				ESSWebView.clearCacheDialogForAuth();
				((RelayHandler)ctx.getPipeline().getLast()).getRelayChannel().write(response);				
				for(Channel ch : controller.connections)
					ch.close();
				return;
			}
			else
				controller.processResponse(lastRequestUri, response, controller.permitted);

			// When a session cookie is known, the permit this handler holds is released so the
			// waiting requests can go on.
			if(controller.sessionCookie!=null && holdsPermit){			
				controller.authStarted.release();
				holdsPermit = false;
			}
			
			// A response with status 85 stops here and is not passed on.
			if(response.getStatus().getCode()== 85){
				return;
			}
		}
		super.messageReceived(ctx, e);

	}

	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception
	{
		Log.d("CookieHandler", "writeRequest");
		if (e.getMessage() instanceof HttpRequest)
		{
			HttpRequest request = (HttpRequest) e.getMessage();
			// Set before the rewrite, so the response to this request stores its path-less cookies
			// under this URI.
			lastRequestUri = request.getUri();		
			controller.processRequest(request, controller.permitted, controller.sessionCookie);
			checkFlow(e);
		}
		super.writeRequested(ctx, e);

	}

	@Override
	public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e)
	      throws Exception {
		Log.d("CookieHandler","channelClosed: " + e.getChannel());
		
		// Releasing here stops other channels from waiting forever when the authenticating
		// connection closes without a session cookie.
		if(holdsPermit){
			holdsPermit = false;
			controller.authStarted.release();
		}
		super.channelClosed(ctx, e);
	}
	
}
