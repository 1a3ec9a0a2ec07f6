/*
 * Agrees with each gateway host on how resource encoding is reported. Until an encoding is cached
 * for the host, outgoing requests that lack ECS_INT are marked transparent. Any response carrying
 * ECS_INT stores its ECS_RESOURCE_ENCODING value. requestEncoding sends a probe marked explicit
 * and keeps a job, which runs once the explicit reply arrives; that reply is consumed here and not
 * passed up.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.DefaultChannelFuture;
import org.jboss.netty.channel.DownstreamMessageEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.handler.codec.http.DefaultHttpRequest;
import org.jboss.netty.handler.codec.http.HttpHeaders;
import org.jboss.netty.handler.codec.http.HttpMethod;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpResponse;
import org.jboss.netty.handler.codec.http.HttpVersion;

public class InternalProtocolHandler extends SimpleChannelHandler
{
	public static final String HEADER_ECS_INT = "ECS_INT";
	public static final String HEADER_ECS_RESOURCE_ENCODING = "ECS_RESOURCE_ENCODING";

	public static final String PROTOCOL_TRANSPARENT = "transparent";
	public static final String PROTOCOL_EXPLICIT = "explicit";

	/**
	 * Static map, so all pipelines share the cache; synchronized, as they run on several threads.
	 */
	private static final Map<String, String> encodings = Collections.synchronizedMap(new HashMap<String, String>());

	private WriteRequestedJob job;
	private GwParams params;

	public InternalProtocolHandler(GwParams params)
	{
		this.params = params;
	}

	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception
	{	
		// Requests that already carry ECS_INT, such as the explicit probe, keep their value.
		if( (encodings.get(params.getHost()) == null) && (e.getMessage() instanceof HttpRequest) ){
			HttpRequest request = (HttpRequest) e.getMessage();
			String protocol = request.getHeader(HEADER_ECS_INT);		
			if(protocol == null)
				request.setHeader(HEADER_ECS_INT, PROTOCOL_TRANSPARENT);
		}
		super.writeRequested(ctx, e);
	}
	
	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception
	{
		if(e.getMessage() instanceof HttpResponse){
			HttpResponse response = (HttpResponse) e.getMessage();			
			String protocol = response.getHeader(HEADER_ECS_INT);
			if(protocol!= null){
				String enc = response.getHeader(HEADER_ECS_RESOURCE_ENCODING);
				// The value is stored even when its header is absent, and a null entry reads as no
				// encoding, so requests go on being marked transparent.
				encodings.put(params.getHost(), enc);
				if(protocol.equals(PROTOCOL_EXPLICIT)){
					if(job!=null){
						// The job is cleared before it runs, so if it calls requestEncoding again,
						// the new job it sets is kept rather than wiped.
						WriteRequestedJob j = job;
						job = null;
						j.doJob();
					}
					// An explicit reply answers the probe and never reaches later handlers.
					return;
				}				
			}
		}
		super.messageReceived(ctx, e);
	}
	
	public String getEncoding(){
		return encodings.get(params.getHost());
	}
	
	public void requestEncoding(WriteRequestedJob job) throws Exception{
		this.job = job;		
		ChannelHandlerContext ctx = job.getCtx();
		Channel ch = ctx.getChannel();
		Object m = job.getE().getMessage();
		String host=null;
		// Host is copied from the pending request so the probe reaches the same virtual host; it
		// stays null when the message is not a request.
		if(m instanceof HttpRequest)
			host = HttpHeaders.getHost((HttpRequest)m);
		DefaultHttpRequest r = new DefaultHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.GET, "/");
		r.addHeader(HEADER_ECS_INT, PROTOCOL_EXPLICIT);
		r.addHeader("Host", host);
		r.addHeader("Connection", "keep-alive");
		// Calling writeRequested directly sends the probe downstream from this handler, past the
		// handlers above it, with a fresh future that nothing here listens to.
		writeRequested(ctx, new DownstreamMessageEvent(ch,  new DefaultChannelFuture(ch, false), r, ch.getRemoteAddress()));
	}
}
