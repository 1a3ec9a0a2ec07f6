package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kz.dorrelio.essclia.aktest.ecs.proxy.Handler;

import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.codec.http.HttpMessage;
import org.jboss.netty.handler.codec.http.HttpResponse;
import org.jboss.netty.handler.codec.http.HttpResponseDecoder;
import org.jboss.netty.handler.codec.http.HttpResponseStatus;
import org.jboss.netty.handler.ssl.SslHandler;

/**
 * Handles the CONNECT exchange through an HTTP proxy: on 200 OK it swaps in a fresh decoder,
 * inserts ssl, and removes itself.
 */
public class HttpsProxyHandler extends Handler
{
	private HttpsProxyRequest request;
	private SslHandler sslHandler;
	private ChannelHandlerContext context;
	private ChannelStateEvent event;
	private boolean handshakeFinished;
	private boolean tunnelOpen;
	private final List<MessageEvent> held = new ArrayList<MessageEvent>();

	public HttpsProxyHandler(HttpsProxyRequest request, SslHandler sslHandler)
	{
		this.request = request;
		this.sslHandler = sslHandler;
		this.handshakeFinished = false;
	}

	@Override
	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception
	{
		Log.d("ProxyHandler", "channelConnected");
		this.event = e;
		this.context = ctx;
		// The tunnel is asked for first; TLS starts once the proxy answers 200 (messageReceived).
		// A 2xx reply to CONNECT has no body, whatever its headers say.
		ctx.getPipeline().replace("decoder", "decoder", new HttpResponseDecoder() {
			@Override
			protected boolean isContentAlwaysEmpty(HttpMessage msg) {
				return super.isContentAlwaysEmpty(msg) || ((HttpResponse) msg).getStatus().getCode() / 100 == 2;
			}
		});
		Channels.write(ctx, Channels.future(ctx.getChannel()), request);
	}

	public void channelAlreadyConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception
	{
		super.channelConnected(ctx, e);
		this.event = null;
		this.context = null;
	}
	
	private synchronized void finishHandshake(ChannelHandlerContext ctx) throws Exception
	{	
		Log.d("ProxyHandler", "finishHandshake");
		
		ctx.getChannel().getPipeline().remove("decoder");
		// A fresh decoder drops any state left over from parsing the proxy's CONNECT response.
		ctx.getChannel().getPipeline().addBefore("encoder", "decoder", new HttpResponseDecoder());
		ctx.getChannel().getPipeline().addFirst("ssl", sslHandler);
		
		// The handler is removed before the handshake, so it sees no later messages; the connected
		// event goes on once the handshake is done.
		ctx.getChannel().getPipeline().remove(this);
		
		sslHandler.handshake().addListener(new ChannelFutureListener(){
			@Override
			public void operationComplete(ChannelFuture cf) throws Exception
			{
				Log.d("TAG", "Operation complete");
				handshakeFinished = true;
				channelAlreadyConnected(context, event);				
			}
		});
		tunnelOpen = true;
		for (MessageEvent e : held)
			ctx.sendDownstream(e);
	}

	/**
	 * A write made before the tunnel is open waits, so that none reaches the proxy in the clear;
	 * it follows once TLS is in place.
	 */
	@Override
	public synchronized void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception
	{
		if (tunnelOpen)
			super.writeRequested(ctx, e);
		else
			held.add(e);
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception
	{
		Log.d("ProxyHandler", "messageReceived");

		if (!handshakeFinished && e.getMessage() instanceof HttpResponse)
		{
			HttpResponse response = (HttpResponse) e.getMessage();
			// Only a 200 reply to CONNECT opens the tunnel; any other reply is passed upstream.
			if (response.getStatus().equals(HttpResponseStatus.OK))
			{
				finishHandshake(ctx);
				return;
			}
		}
		super.messageReceived(ctx, e);
	}
}
