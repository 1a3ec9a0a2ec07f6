/*
 * Traces channel events for debugging. While ESSClient.traceChecked is set, each instance logs
 * under its label every received message, write request, and open, bind, connect, disconnect,
 * unbind and close event. It then passes each event on unchanged. Message bodies are printed by
 * decoding the ChannelBuffer as UTF-8 text.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy;

import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.FileLogger;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

public class LogHandler extends SimpleChannelHandler {
	/**
	 * The label is built from the side name and a number; for example, side "in" with no 3 gives
	 * "in___3".
	 */
	private String side;

	public LogHandler(String side, int no) {
		this.side = side + "___" + no;
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		// traceChecked is read on every event, so switching it takes effect for later events on
		// channels that are already live.
		if (ESSClient.traceChecked) {
			// The cast assumes the message is still a raw ChannelBuffer at this point in the
			// pipeline; any other message type throws ClassCastException, but only while tracing
			// is on.
			FileLogger.trace("-------RECEIVED_" + side + "" +
					"\r\n-----------------------------------------------------------------------------------------------------------------------------------------\r\n" +
					((ChannelBuffer)e.getMessage()).toString("UTF-8") + "\r\n"+
					"------------------------------------------------------------------------------------------------------------------------------");
		}
		// Forwarding happens whether or not tracing is on, so this handler never changes the data
		// flow.
		super.messageReceived(ctx, e);
	}

	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		// The same cast and decode are applied to outgoing writes before they move on toward the
		// socket.
		if (ESSClient.traceChecked) {
			FileLogger.trace("-------WRITE_REQUESTED_" + side + "" +
					"\r\n----------------------------------------------------------------------------------------------------------------------------------\r\n" +
					((ChannelBuffer)e.getMessage()).toString("UTF-8")+"\r\n"+
					"------------------------------------------------------------------------------------------------------------------------------");
		}
		super.writeRequested(ctx, e);
	}

	@Override
	public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		// State events log only the label and carry no payload.
		if (ESSClient.traceChecked)
			FileLogger.trace("-------_CHANNEL_CLOSED_" + side);
		super.channelClosed(ctx, e);
	}

	@Override
	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		if (ESSClient.traceChecked)
			FileLogger.trace("-------_CHANNEL_CONNECTED_" + side);
		super.channelConnected(ctx, e);
	}

	@Override
	public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		if (ESSClient.traceChecked)
			FileLogger.trace("-------_CHANNEL_DISCONNECTED_" + side);
		super.channelDisconnected(ctx, e);
	}

	@Override
	public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		if (ESSClient.traceChecked)
			FileLogger.trace("-------_CHANNEL_OPEN" +"_" + side);
		super.channelOpen(ctx, e);
	}

	@Override
	public void channelBound(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		if (ESSClient.traceChecked)
			FileLogger.trace("-------_CHANNEL_BOUND" +"_" + side);
		super.channelBound(ctx, e);
	}

	@Override
	public void channelUnbound(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		if (ESSClient.traceChecked)
			FileLogger.trace("-------_CHANNEL_UNBOUND" +"_" + side);
		super.channelUnbound(ctx, e);
	}

	@Override
	public void closeRequested(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		// Close and unbind requests are logged when they are asked for, ahead of the matching
		// closed and unbound events.
		if (ESSClient.traceChecked)
			FileLogger.trace("-------_CLOSE_REQUESTED_______________" + side);
		super.closeRequested(ctx, e);
	}

	@Override
	public void unbindRequested(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		if (ESSClient.traceChecked)
			FileLogger.trace("-------_UNBIND_REQUESTED_______________" + side);
		super.unbindRequested(ctx, e);
	}
}
