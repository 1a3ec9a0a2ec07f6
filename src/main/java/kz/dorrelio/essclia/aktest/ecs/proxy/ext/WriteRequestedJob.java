/*
 * Captures a pending writeRequested call so it can be replayed later: doJob calls the stored
 * handler's writeRequested again with the same context and event, as SignHandler needs when the
 * body encoding is not yet known.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

public class WriteRequestedJob {

	ChannelHandlerContext ctx;
	private MessageEvent e;
	private SimpleChannelHandler handler;

	public WriteRequestedJob(ChannelHandlerContext ctx, MessageEvent e, SimpleChannelHandler handler){
		this.ctx = ctx;
		this.e = e;
		this.handler = handler;
	}
	public void doJob() throws Exception {
		handler.writeRequested(ctx, e);
	}
	public MessageEvent getE() {
		return e;
	}
	public ChannelHandlerContext getCtx() {
		return ctx;
	}
}
