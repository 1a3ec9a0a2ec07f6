/*
 * Creates the pipeline for each accepted client connection. Bytes pass the channel collector and a
 * numbered logger, are decoded into HTTP requests within size limits from ApplicationProps, and
 * reach ClientToResourceHandler. Responses go back out through the HTTP encoder. A logout
 * interceptor is inserted just before the final handler when a logout URI is configured.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.in;

import android.util.Log;

import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;
import kz.dorrelio.essclia.aktest.ecs.proxy.ChannelCollectHandler;
import kz.dorrelio.essclia.aktest.ecs.proxy.LogHandler;
import kz.dorrelio.essclia.aktest.ecs.proxy.ResourceBootstrap;
import kz.dorrelio.essclia.aktest.ecs.proxy.ext.GwParams;

import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.handler.codec.http.HttpRequestDecoder;
import org.jboss.netty.handler.codec.http.HttpResponseEncoder;

public class HttpServerPipelineFactory
		implements ChannelPipelineFactory {
	private ResourceBootstrap bootstrap;
	private GwParams gwParams;
	private String cabinetPrefix;
	private int cabinetLocalPort;
	/**
	 * Shared by every factory instance, so log numbers are unique across listeners.
	 */
	private static volatile int no = 0;

	public HttpServerPipelineFactory(GwParams gwParams,
		ResourceBootstrap bootstrap) {
		this.bootstrap = bootstrap;
		this.cabinetPrefix = null;
		this.cabinetLocalPort = -1;
		this.gwParams = gwParams;
	}

	public HttpServerPipelineFactory(GwParams gwParams,
		ResourceBootstrap bootstrap,
		String cabinetPrefix,
		int cabinetLocalPort) {
		this.bootstrap = bootstrap;
		this.cabinetPrefix = cabinetPrefix;
		this.cabinetLocalPort = cabinetLocalPort;
		this.gwParams = gwParams;
	}

	public ChannelPipeline getPipeline()
			throws Exception {
		Log.d("TAG", "ServerPipeline");
		ChannelPipeline pipeline = Channels.pipeline();
		// The same collector instance is shared by every pipeline.
		pipeline.addLast("collector", ChannelCollectHandler.getInstance());
		// Bumped by two per pipeline: the first client logger is numbered 2, the next 4.
		no += 2;
		pipeline.addLast("log", new LogHandler("Client side", no));
		pipeline.addLast("decoder",
			new HttpRequestDecoder(ApplicationProps.getMaxInitLineSize(),
			ApplicationProps.getMaxHeaderSize(),
			ApplicationProps.getMaxChunkSize()));
		pipeline.addLast("encoder", new HttpResponseEncoder());
		String s = ApplicationProps.getLogoutUri();
		// Placed before "handler" so a logout request is taken here and never relayed.
		if (s != null)
			pipeline.addLast("logout", new LogoutHandler(s));
		// Last in the chain, so it receives HttpRequest objects produced by the decoder above.
		pipeline.addLast("handler",
			new ClientToResourceHandler(bootstrap, cabinetPrefix, cabinetLocalPort));
		return pipeline;
	}
}
