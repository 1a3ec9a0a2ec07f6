/*
 * Relays messages from this channel to a paired relay channel, and links the reverse direction. On
 * the first connect or message, after waitForRelay, it sets this channel as the relay target of
 * the last handler in the paired channel's pipeline.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import kz.dorrelio.essclia.aktest.ecs.proxy.RelayHandler;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;

public class ServerToResourceHandler extends RelayHandler
{
	private boolean channelConnectedInvoked = false;

	private void setThisToRelay(Channel channel) {
		waitForRelay();
		((RelayHandler)getRelayChannel().getPipeline().getLast()).setRelayChannel(channel);
	}
	
	public void channelConnected(final ChannelHandlerContext ctx, final ChannelStateEvent e) throws Exception{
		setThisToRelay(ctx.getChannel());
		channelConnectedInvoked = true;
	}
	
	public void messageReceived(final ChannelHandlerContext ctx, final MessageEvent e) throws Exception
	{
		// Covers a message that arrives before channelConnected has run here, so the link is made
		// once either way.
		if(!channelConnectedInvoked){
			setThisToRelay(ctx.getChannel());
			channelConnectedInvoked = true;
		}
		
		writeToRelayChannel(e.getMessage());
	}
}
