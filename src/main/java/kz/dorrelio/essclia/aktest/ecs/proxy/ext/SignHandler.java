/*
 * Signs outgoing form POST bodies whose last field is p_signature and replaces that value with a
 * signature and a certificate. Bodies that are multipart or chunked are skipped. The body encoding
 * comes from InternalProtocolHandler; when it is not yet known, the write is parked as a
 * WriteRequestedJob and replayed later. Unless a profile file is configured, signing asks the user
 * through ESSWebView. The static cached timestamp lets repeat signings inside the cache window
 * skip the prompt, or use the optional cache prompt.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

import kz.dorrelio.akcrypto.util.encoders.Base64;
import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.ESSWebView;
import kz.dorrelio.essclia.aktest.ccm.ApplicationProps;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.DynamicChannelBuffer;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.handler.codec.http.HttpMethod;
import org.jboss.netty.handler.codec.http.HttpRequest;

public class SignHandler extends SimpleChannelHandler {

	private InternalProtocolHandler iph;
	public boolean flag = false;
	private static volatile long cached = 0l;
	public Looper mainLooper;

	
	public SignHandler(InternalProtocolHandler ip) {
		this.iph = ip;
	}
	
	protected void sign(HttpRequest request, String encoding) throws Exception {
		 ChannelBuffer buff = request.getContent();
		 if (buff != null) {
			byte[] data = new byte[buff.readableBytes()];
			buff.getBytes(buff.readerIndex(), data);
			String tbs = new String(data, encoding);
			// The endsWith test is needed because split drops trailing empty strings:
			// "a=1&p_signature=" splits into just ["a=1&"]. "a=1&p_signature=xyz" is also signed,
			// with the old value replaced, while "p_signature=x&b=2" is left alone because a field
			// follows.
			String[] fields = tbs.split("p_signature\\=");
			if (tbs.endsWith("p_signature=") 
					|| (fields.length == 2 && !fields[1].contains("&"))) {
				if(ApplicationProps.getProfileFile() == null){
					// Within getCachePass milliseconds of the last signing, the user is asked only
					// if isCacheAsk is set; otherwise the user is always asked. A decline returns
					// with the body unchanged, and writeRequested still forwards it.
					if(cached > System.currentTimeMillis() - ApplicationProps.getCachePass()){
						if(ApplicationProps.isCacheAsk()){
							ESSWebView.dialogStarted.acquire();
							ESSWebView.handler.sendMessage(Message.obtain(ESSWebView.handler, 2));								
							ESSWebView.dialogStarted.acquire();
							ESSWebView.dialogStarted.release();
							if(!ESSWebView.flag)
							    return;
						}
					}else{
						ESSWebView.dialogStarted.acquire();
						ESSWebView.handler.sendMessage (Message.obtain (ESSWebView.handler, 0));							
						ESSWebView.dialogStarted.acquire();
						ESSWebView.dialogStarted.release();
						if(!ESSWebView.flag)
						    return;
					}
					
				}
				// The timestamp is renewed on every signing, including when a profile file
				// suppresses the prompts.
				cached = System.currentTimeMillis();
				// The signed text is everything before p_signature, minus a trailing "&",
				// URL-decoded, then taken as UTF-8. For example, "a=1&b=x%20y&p_signature=" signs
				// "a=1&b=x y".
				tbs = fields[0];
				if(tbs.endsWith("&")) {
					tbs = tbs.substring(0, tbs.length()-1);
				}
				tbs = URLDecoder.decode(tbs, encoding);
				byte[] sign = ESSClient.profile.getGostKS().sign(tbs.getBytes("UTF-8"));
				// The value is base64(signature) + "::" + base64(encoded certificate); it is
				// URL-encoded and appended to the original prefix.
				String signature = new String(Base64.encode(sign)) + "::" + new String(Base64.encode(ESSClient.profile.getGostKS().getCertificate().getEncoded()));
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				baos.write((fields[0] + "p_signature=").getBytes(encoding));
				signature = URLEncoder.encode(signature, encoding);
				baos.write(signature.getBytes(encoding));
				ChannelBuffer newbuff = new DynamicChannelBuffer(baos.size());
				newbuff.writeBytes(baos.toByteArray());
				request.setContent(newbuff);
				// Content-Length must track the rebuilt body, since the signature changes its
				// size.
				request.removeHeader("Content-Length");
				request.setHeader("Content-Length", Integer.toString(baos.size()));
			} 
		}		
	}

	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		Object message = e.getMessage();
		if(message instanceof HttpRequest) {
			HttpRequest request = (HttpRequest) message;
			if(request.getMethod().equals(HttpMethod.POST)){
				String enc = request.getHeader("Content-Type");
				if((enc==null || !enc.toLowerCase().contains("multipart")) && !request.isChunked()){
					String encoding = iph.getEncoding(); 
					if(encoding == null){
						// Returning without calling super holds this write until the job replays
						// writeRequested, once the encoding is known.
						iph.requestEncoding(new WriteRequestedJob(ctx, e, this));
						return;
					}
					sign(request, encoding);
				}
			}
		}
		super.writeRequested(ctx, e);
	}
}
