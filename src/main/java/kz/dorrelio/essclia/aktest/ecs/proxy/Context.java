/*
 * Runs the local proxy. start builds two loopback HTTP listeners, one for the resource host and
 * one for the cabinet host, and pairs each with a client bootstrap that dials either the host
 * itself or a configured proxy. Both sides share the profile's RSA key store and password, but
 * each keeps its own cookie controller, gateway parameters and client pipeline factory. stop sends
 * a logout over a fresh connection for each side that holds a session cookie, then closes
 * everything gathered in allChannels. All state is static.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy;

import android.util.Log;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import kz.dorrelio.essclia.aktest.FileLogger;
import kz.dorrelio.essclia.aktest.ecs.proxy.cookie.CookieController;
import kz.dorrelio.essclia.aktest.ecs.proxy.ext.GwParams;
import kz.dorrelio.essclia.aktest.ecs.proxy.ext.HttpsClientPipelineFactory;
import kz.dorrelio.essclia.aktest.ecs.proxy.ext.HttpsProxyRequest;
import kz.dorrelio.essclia.aktest.ecs.proxy.in.HttpServerPipelineFactory;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.group.ChannelGroup;
import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.http.DefaultHttpRequest;
import org.jboss.netty.handler.codec.http.HttpMethod;
import org.jboss.netty.handler.codec.http.HttpVersion;

public class Context {

	public static ServerBootstrap serverResBootstrap;
	public static ServerBootstrap serverCabBootstrap;

	/**
	 * Holds both listening channels plus every channel that ChannelCollectHandler registers, so
	 * stop can close them together.
	 */
	protected static final ChannelGroup allChannels = new DefaultChannelGroup();
	/**
	 * Set only after both ports are bound, so it stays false if start throws partway; stop resets
	 * it.
	 */
	protected static volatile boolean started = false;
	public static ResourceBootstrap resourceBootstrap;
	public static ResourceBootstrap cabinetBootstrap;
	private static final CookieController resourceCookieController = new CookieController();
	private static final CookieController cabinetCookieController = new CookieController();
	private static HttpsClientPipelineFactory resPipeline;
	private static HttpsClientPipelineFactory cabPipeline;

	public static void start(short localResPort, String resourceHost, short localCabPort, String cabinetHost,
			short serverPort, String cabinetPrefix, ProfileNG profile) throws Exception {
		// A second call while started does nothing, even if it passes different arguments.
		if (!started) {
			System.setProperty("java.net.preferIPv4Stack", "true");
			System.setProperty("java.net.preferIPv6Addresses", "false");

			String proxyHost = profile.getProxyHost();
			int proxyPort = profile.getProxyPort();
			String proxyUser = profile.getProxyUser();
			String proxyPassword = profile.getProxyPassword();

			FileLogger.appendLog("Proxy: " + proxyHost + ":" + proxyPort);
			FileLogger.appendLog("Proxy user: " + proxyUser);

			FileLogger.appendLog("Resource port: " + localResPort);
			FileLogger.appendLog("Cabinet port: " + localCabPort);
			FileLogger.appendLog("Resource: " + resourceHost + ":" + serverPort);
			FileLogger.appendLog("Cabinet: " + cabinetHost + ":" + serverPort);

			HttpsProxyRequest resProxyRequest = null;
			HttpsProxyRequest cabProxyRequest = null;
			// With a proxy configured, each side gets a proxy request naming its real target host
			// and serverPort; with no proxy both stay null and the pipeline factories receive
			// null.
			if (proxyHost != null) {
				resProxyRequest = new HttpsProxyRequest(proxyHost, (short)proxyPort, proxyUser, proxyPassword, resourceHost, serverPort);
				cabProxyRequest = new HttpsProxyRequest(proxyHost, (short)proxyPort, proxyUser, proxyPassword, cabinetHost, serverPort);
			}

			resourceCookieController.init();
			cabinetCookieController.init();
			GwParams resGwParams = new GwParams("resource");
			GwParams cabGwParams = new GwParams("cabinet");

			serverResBootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(Executors.newCachedThreadPool(),
					Executors.newCachedThreadPool()));
			serverCabBootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(Executors.newCachedThreadPool(),
					Executors.newCachedThreadPool()));

			char[] pass = profile.getPassword();
			resPipeline = new HttpsClientPipelineFactory(resGwParams, profile.getRsaKS(), pass, resProxyRequest,
					resourceCookieController, resourceHost, serverPort, localResPort);
			cabPipeline = new HttpsClientPipelineFactory(cabGwParams, profile.getRsaKS(), pass, cabProxyRequest,
					cabinetCookieController, cabinetHost, serverPort, localCabPort);

			// The client bootstrap dials whatever endpoint the TCP connection must reach: the
			// target host directly, or the proxy, which learns the real target from the proxy
			// request built above.
			if (proxyHost == null) {
				resourceBootstrap = new ResourceBootstrap(resourceHost, serverPort, resPipeline);
				cabinetBootstrap = new ResourceBootstrap(cabinetHost, serverPort, cabPipeline);
			} else {
				resourceBootstrap = new ResourceBootstrap(proxyHost, proxyPort, resPipeline);
				cabinetBootstrap = new ResourceBootstrap(proxyHost, proxyPort, cabPipeline);
			}

			// Only the resource listener receives cabinetPrefix and localCabPort; the cabinet
			// listener uses the shorter constructor.
			serverResBootstrap.setPipelineFactory(
					new HttpServerPipelineFactory(resGwParams, resourceBootstrap, cabinetPrefix, localCabPort));
			serverCabBootstrap
					.setPipelineFactory(new HttpServerPipelineFactory(cabGwParams, cabinetBootstrap));
			Channel serverChannel = serverResBootstrap.bind(new InetSocketAddress("127.0.0.1", localResPort));
			allChannels.add(serverChannel);
			serverChannel = serverCabBootstrap.bind(new InetSocketAddress("127.0.0.1", localCabPort));
			allChannels.add(serverChannel);
			FileLogger.appendLog("Listening ports: " + localResPort + ", " + localCabPort);
			started = true;
		}
	}

	public static void stop() {
		// Each wait below, on the connection and on the write, is capped at 10000 ms; a timed-out
		// await returns without throwing and the code moves on.
		final long timeout = 10000;
		// The logout request is a GET of / with a one-byte body and Content-Length 1, and the same
		// request object serves both sides.
		byte[] req = new byte[1];
		DefaultHttpRequest r = new DefaultHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.GET, "/");
		r.setHeader("Content-Length", req.length);
		r.setContent(ChannelBuffers.copiedBuffer(req));
		// Logout runs only for a side whose pipeline factory holds a session cookie; that cookie
		// travels in the ECS_LOGOUT header.
		if (resourceBootstrap != null && resPipeline != null && resPipeline.getSessionCookie() != null) {
			try {
				r.setHeader("ECS_LOGOUT", resPipeline.getSessionCookie());
				ChannelFuture cf = resourceBootstrap.getConnection();
				// After the bounded wait, the last handler of the new pipeline is cast to
				// RelayHandler and given the connection itself as its relay, so its waitForRelay
				// returns at once; any failure, including a cast error, is logged and skipped.
				cf.await(timeout);
				((RelayHandler)cf.getChannel().getPipeline().getLast()).setRelayChannel(cf.getChannel());
				HttpsClientPipelineFactory.setAsOnlyConnection(cf.getChannel().getPipeline());
				cf.getChannel().write(r).await(timeout);
			} catch (Exception ex) {
				Log.d("Context", "Error: Logout failed" + ex);
				FileLogger.appendLog("Logout failed", ex);
			}
		}
		if (cabinetBootstrap != null && cabPipeline  != null && cabPipeline.getSessionCookie() != null) {
			try {
				// setHeader replaces the resource cookie left on the shared request, so the
				// cabinet logout carries only its own cookie.
				r.setHeader("ECS_LOGOUT", cabPipeline.getSessionCookie());
				ChannelFuture cf = cabinetBootstrap.getConnection();
				cf.await(timeout);
				((RelayHandler)cf.getChannel().getPipeline().getLast()).setRelayChannel(cf.getChannel());
				HttpsClientPipelineFactory.setAsOnlyConnection(cf.getChannel().getPipeline());
				cf.getChannel().write(r).await(timeout);
			} catch (Exception ex) {
				FileLogger.appendLog("Logout failed", ex);
			}
		}
		// Cleared before the channels close, so a later start rebuilds every static field again.
		started = false;
		// Closing the group shuts both listeners and every tracked connection, and the wait
		// continues even if the thread is interrupted.
		if (allChannels != null && !allChannels.isEmpty())
			allChannels.close().awaitUninterruptibly();
	}

}
