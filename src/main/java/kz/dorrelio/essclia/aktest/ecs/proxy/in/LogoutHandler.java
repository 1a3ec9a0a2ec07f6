/*
 * Intercepts HTTP requests whose lowercased URI starts with the configured logout prefix and
 * starts a client logout. It neither answers nor forwards them; every other message is passed on
 * unchanged.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.in;

import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.ecs.proxy.Handler;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.codec.http.HttpRequest;

public class LogoutHandler
		extends Handler {
	/**
	 * Compared against a lowercased URI, so it only matches when written in lowercase.
	 */
	private String logoutUri;
	public LogoutHandler(String logoutUri) {
		this.logoutUri = logoutUri;
	}
	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e)
	throws Exception {
		Object obj;
		// Non-HTTP messages, such as content chunks, pass through untouched.
		if (!((obj = e.getMessage()) instanceof HttpRequest))
			super.messageReceived(ctx, e);
		else {
			HttpRequest req = (HttpRequest)obj;
			String uri = req.getUri();
			// A null URI can't be matched, so the request is forwarded.
			if (uri == null)
				super.messageReceived(ctx, e);
			else if (!uri.toLowerCase()
				.startsWith(logoutUri))
				super.messageReceived(ctx, e);
			else
				// Off the I/O thread: logout waits for the connection that carries ECS_LOGOUT.
				new Thread(new Runnable() {
					public void run() {
						ESSClient.logout();
					}
				}).start();
		}
	}
}
