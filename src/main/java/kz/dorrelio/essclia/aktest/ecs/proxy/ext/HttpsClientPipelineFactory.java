/*
 * Builds the client-side pipeline for each connection to the gateway over TLS, either directly or
 * through an HTTP proxy tunnel. Received data passes ssl, collector, log and decoder, then the
 * internal-protocol, signing, cookie, password-auth and header handlers, up to the final handler.
 * Writes travel the other way, so the header handler sets Host before cookies are rewritten, and
 * ECS_INT is added below the cookie stage. The SSL context is built once per factory, while each
 * pipeline gets its own SSLEngine and handler instances, all sharing one CookieController.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import android.util.Log;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import kz.dorrelio.essclia.aktest.FileLogger;
import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;
import kz.dorrelio.essclia.aktest.ecs.proxy.ChannelCollectHandler;
import kz.dorrelio.essclia.aktest.ecs.proxy.InitializeException;
import kz.dorrelio.essclia.aktest.ecs.proxy.LogHandler;
import kz.dorrelio.essclia.aktest.ecs.proxy.cookie.CookieController;
import kz.dorrelio.essclia.aktest.ecs.proxy.cookie.CookieHandler;
import kz.dorrelio.essclia.aktest.ecs.proxy.ext.ssl.SSLContextHandler;
import kz.dorrelio.essclia.aktest.profile.ks.KeyStoreRsa;

import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.handler.codec.http.HttpRequestEncoder;
import org.jboss.netty.handler.codec.http.HttpResponseDecoder;
import org.jboss.netty.handler.ssl.SslHandler;

public class HttpsClientPipelineFactory implements ChannelPipelineFactory
{

	private HttpsProxyRequest proxyRequest;
	private SSLContext sslContext;
	/**
	 * Shared counter giving each pipeline's log handler its own label number; the first pipeline
	 * gets 3 and the next gets 5.
	 */
	private static volatile int no = 1;
	private CookieController cookieController;
	private String host;
	private int port;
	private int localport;
	private GwParams gwParams;

	public HttpsClientPipelineFactory(GwParams gwParams, KeyStoreRsa ks, char[] pass, 
			HttpsProxyRequest proxRequest, CookieController cookieController, String host, int port, int localport)
			throws InitializeException
	{
		this.proxyRequest = proxRequest;
		this.sslContext = SSLContextHandler.getContext(cookieController, ks, pass);
		this.cookieController = cookieController;
		this.host = host;
		this.port = port;
		this.localport = localport;
		this.gwParams = gwParams;
	}

	@Override
	public ChannelPipeline getPipeline() throws Exception
	{
		Log.d("TAG", "ClientPipeline");
		ChannelPipeline pipeline = Channels.pipeline();

		pipeline.addLast("collector", ChannelCollectHandler.getInstance());

		// A fresh engine per pipeline, since an SSLEngine holds the state of a single connection.
		SSLEngine sslEngine = sslContext.createSSLEngine();
		sslEngine.setUseClientMode(true);

		SslHandler sslHandler = new SslHandler(sslEngine);
		sslHandler.setEnableRenegotiation(true);

		no += 2;
		pipeline.addLast("log", new LogHandler("Resource side", no));

		pipeline.addLast("decoder",
		      new HttpResponseDecoder(ApplicationProps.getMaxInitLineSize(), ApplicationProps.getMaxHeaderSize(),
		            ApplicationProps.getMaxChunkSize()));
		pipeline.addLast("encoder", new HttpRequestEncoder());

		// ssl is put first, ahead of the collector, so encryption wraps all traffic; through a proxy
		// it goes there once the CONNECT tunnel is open.
		if (proxyRequest == null)
			pipeline.addFirst("ssl", sslHandler);
		else
			pipeline.addLast("proxy", new HttpsProxyHandler(proxyRequest, sslHandler));
		
		// SignHandler is given this same instance, so it works with this pipeline's
		// internal-protocol handler rather than a separate one.
		InternalProtocolHandler ip = new InternalProtocolHandler(gwParams);
		
		pipeline.addLast("internalprot", ip);
		pipeline.addLast("signhandler", new SignHandler(ip));
		pipeline.addLast("cookies", new CookieHandler(cookieController));
		pipeline.addLast("passauth", new PasswordAuthHandler(cookieController));
		pipeline.addLast("header", new HeaderHandler(host, port, localport));
		pipeline.addLast("handler", new ServerToResourceHandler());

		return pipeline;
	}

	
	public String getSessionCookie(){
		// Null when the factory was given no controller.
		return cookieController == null ? null:cookieController.getSessionCookie();
	}
	
	/**
	 * Strips the handler, cookie, internal-protocol and password-auth stages from an existing
	 * pipeline. Removal stops at the first name that fails: a pipeline already stripped throws on
	 * "handler", and the error is logged.
	 */
	static public void setAsOnlyConnection(ChannelPipeline p){
		try
			{
			p.remove("handler");
			p.remove("cookies");
			p.remove("internalprot");
			p.remove("passauth");
		}
		catch (Exception e)
		{
			FileLogger.appendLog("HttpsClientPipelineFactory", e);
		}
	}
}
