/*
 * Holds one outgoing endpoint and a client bootstrap with its own thread pools and the given
 * pipeline factory. Each getConnection call starts a new asynchronous connect and returns the
 * future at once, so callers must wait on it before using the channel.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

public class ResourceBootstrap {
	private String host;
	private int port;
	private ClientBootstrap clientBootstrap;

	public ResourceBootstrap(String host, int port, ChannelPipelineFactory pipelineFactory) {
		this.host = host;
		this.port = port;
		clientBootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(Executors.newCachedThreadPool(),
				Executors.newCachedThreadPool()));
		clientBootstrap.setPipelineFactory(pipelineFactory);
	}

	public ChannelFuture getConnection() {
		return clientBootstrap.connect(new InetSocketAddress(host, port));
	}

}
