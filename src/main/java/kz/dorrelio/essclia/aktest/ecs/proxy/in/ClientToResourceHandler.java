/*
 * Handles decoded HTTP requests from a local client and relays them to a resource connection taken
 * from ResourceBootstrap. A request whose URI starts with the cabinet prefix is answered at once
 * with a redirect to a localhost port. Any other message triggers a one-time connect on first use,
 * then is written to the relay channel. The server-side handler of the new connection is told
 * which client channel to write back to.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.in;

import kz.dorrelio.essclia.aktest.ecs.proxy.RelayHandler;
import kz.dorrelio.essclia.aktest.ecs.proxy.ResourceBootstrap;
import kz.dorrelio.essclia.aktest.ecs.proxy.ext.GwParams;
import kz.dorrelio.essclia.aktest.ecs.proxy.ext.ServerToResourceHandler;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.codec.http.DefaultHttpResponse;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpResponseStatus;
import org.jboss.netty.handler.codec.http.HttpVersion;

public class ClientToResourceHandler
		extends RelayHandler {
	private ResourceBootstrap bootstrap;
	private String cabinetPrefix;
	private int cabinetLocalPort;

	public ClientToResourceHandler(GwParams params,
			ResourceBootstrap bootstrap) {
		this.bootstrap = bootstrap;
		cabinetPrefix = null;
		cabinetLocalPort = -1;
	}

	public ClientToResourceHandler(ResourceBootstrap bootstrap,
			String cabinetPrefix,
			int cabinetLocalPort) {
		this.bootstrap = bootstrap;
		this.cabinetPrefix = cabinetPrefix;
		this.cabinetLocalPort = cabinetLocalPort;
	}

	/**
	 * Protected hook run when the resource connection fails; the listener below ignores the
	 * returned value.
	 */
	protected int showConnectErrorDialog() {
		return 1;
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e)
			throws Exception {
		Channel channel = e.getChannel();
		// A null prefix, as set by the GwParams constructor, turns redirection off.
		if (cabinetPrefix != null) {
			if (e.getMessage() instanceof HttpRequest) {
				HttpRequest hr = (HttpRequest)(e.getMessage());
				String u = hr.getUri();
				if (u.startsWith(cabinetPrefix)) {
					DefaultHttpResponse resp = new DefaultHttpResponse(
						HttpVersion.HTTP_1_1,
						HttpResponseStatus.MOVED_PERMANENTLY);
					resp.addHeader("Location", "http://localhost:"
						+ cabinetLocalPort
						+ u.substring(cabinetPrefix.length()));
					resp.addHeader("Content-Length", "0");
					channel.write(resp);
					return;
				}
			}
		}
		// The unlocked check is a shortcut; connect repeats it under the lock so two messages
		// can't open two connections.
		if (!isRelayConnected())
			connect(channel);
		writeToRelayChannel(e.getMessage());
	}

	/**
	 * Must finish before the first write, because writeToRelayChannel needs the relay set up.
	 */
	synchronized void connect(Channel channel)
			throws Exception {
		if (!isRelayConnected()) {
			ChannelFuture future = bootstrap.getConnection();
			ServerToResourceHandler h =
				(ServerToResourceHandler)future.getChannel().getPipeline().getLast();
			h.setRelayChannel(channel);
			future.addListener(new ChannelFutureListener() {
				public void operationComplete(ChannelFuture future)
						throws Exception {
					// On failure the hook runs before the exception is thrown inside the listener.
					if (!future.isSuccess()) {
						showConnectErrorDialog();
						throw new Exception("Connection failure");
					}
				}
			});
			waitForRelay();
		}
	}
}
