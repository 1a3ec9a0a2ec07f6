/*
 * Intercepts HTTP responses coming up a Netty pipeline and, when one carries the
 * ECS_NEED_PASS_AUTH header, answers it with a form-encoded password login POST on the same
 * channel instead of passing it on. The target URL, error code and error message for the login
 * come from the response's ECS_* headers, and the credentials come from ESSClient.profile. Every
 * user prompt uses the same pattern: a message to ESSWebView.handler, a wait on the dialogStarted
 * semaphore, then a read of ESSWebView.flag. The session cookie seen at the last login lives in a
 * static field shared by all instances, so a changed session first asks the user to confirm.
 */
package kz.dorrelio.essclia.aktest.ecs.proxy.ext;

import android.os.Message;
import android.util.Log;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;

import kz.dorrelio.essclia.aktest.ESSClient;
import kz.dorrelio.essclia.aktest.ESSWebView;
import kz.dorrelio.essclia.aktest.FileLogger;
import kz.dorrelio.essclia.aktest.ccm.core.PinGenerator;
import kz.dorrelio.essclia.aktest.ecs.proxy.Handler;
import kz.dorrelio.essclia.aktest.ecs.proxy.cookie.CookieController;
import kz.dorrelio.essclia.aktest.profile.ProfileNG;

import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.handler.codec.http.DefaultHttpRequest;
import org.jboss.netty.handler.codec.http.HttpMethod;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpResponse;
import org.jboss.netty.handler.codec.http.HttpResponseStatus;
import org.jboss.netty.handler.codec.http.HttpVersion;

public class PasswordAuthHandler extends Handler{
	
	public static final String HEADER_PASS_AUTH_URL = "ECS_PASS_AUTH_URL";
	public static final String HEADER_PASS_AUTH_ERROR_CODE = "ECS_PASS_AUTH_ERROR_CODE";
	public static final String HEADER_PASS_AUTH_ERROR_MESSAGE = "ECS_PASS_AUTH_ERROR_MESSAGE";
	public static final String HEADER_NEW_PASS_AUTH = "ECS_NEW_PASS_AUTH";
	public static final String HEADER_NEED_PASS_AUTH = "ECS_NEED_PASS_AUTH";
	
	/**
	 * Values of the ECS_PASS_AUTH_ERROR_CODE header that choose a branch in messageReceived; any
	 * other code, including 0, falls through to a plain retry with the stored password.
	 */
	public static final int PASS_AUTH_ERROR_INV_DATA = 1; 
	public static final int PASS_AUTH_ERROR_NEED_CHANGE = 2; 

	private static final String PARAM_USERNAME = "username=";
	private static final String PARAM_PASSWORD = "&password=";
	private static final String PARAM_NEWPASSWORD = "&newpassword=";
	
	
	private CookieController cookieController;
	/**
	 * Session cookie current when the last login was attempted; compared with the live cookie to
	 * decide whether the user must confirm again.
	 */
	private static volatile String cookie;
	
	public PasswordAuthHandler(CookieController cookieController) {
		this.cookieController = cookieController;
	}
	
	/**
	 * Builds the body "username=<login>&password=<pass>", adding "&newpassword=<newpass>" only
	 * when newpass is non-null, with each value URL-encoded as UTF-8. For example, login "a b" and
	 * pass "x&y" give "username=a+b&password=x%26y". Content-Length is the UTF-8 byte count of
	 * that body.
	 */
	public void postAuthRequest(Channel channel, String url, String login, String pass, String newpass) throws Exception {
		login = URLEncoder.encode(login, "UTF-8");
		pass = URLEncoder.encode(pass, "UTF-8");
		if(newpass != null) newpass = URLEncoder.encode(newpass, "UTF-8");
		HttpRequest request = new DefaultHttpRequest(HttpVersion.HTTP_1_1,HttpMethod.POST, url);
		byte[] body = (PARAM_USERNAME+login+PARAM_PASSWORD+pass+(newpass==null?"":(PARAM_NEWPASSWORD+newpass))).getBytes("UTF-8");
		request.setContent(ChannelBuffers.copiedBuffer(body));
		request.setHeader("Content-Length", body.length);
	    channel.write(request);
	}
	
	public void messageReceived(final ChannelHandlerContext ctx, final MessageEvent e) throws Exception	{
		ProfileNG prof = ESSClient.profile;
		if(e.getMessage() instanceof HttpResponse){
			HttpResponse response = (HttpResponse) e.getMessage();
			String newpass = response.getHeader(HEADER_NEW_PASS_AUTH);
			// A server-issued new password replaces the stored one, keeps the profile's save
			// setting, and is saved only if that setting is on.
			if(newpass != null) {
				prof.setAuthPassword(newpass.toCharArray(), prof.isSaveAuthPassword());
				saveProfilePassword(prof);
			}
			if(response.containsHeader(HEADER_NEED_PASS_AUTH)){
				String newCookie = cookieController.getSessionCookie();
				// A confirmation is needed when either cookie is missing or they differ, so the
				// first login after a session change always prompts.
				if(newCookie == null || cookie == null || ! cookie.equals(newCookie)){
					Log.d("PassAuth", "Coockie ne shodyatsya");
					// the UI dialog releases the semaphore when the user has answered
					ESSWebView.dialogStarted.acquire();
					ESSWebView.handler.sendMessage(Message.obtain(ESSWebView.handler, 1));
					ESSWebView.dialogStarted.acquire();
					ESSWebView.dialogStarted.release();
					// On a declined confirmation, the response becomes a 403 with a one-byte zero
					// body and is forwarded upstream instead of being answered.
					if(!ESSWebView.flag){
						response.setStatus(HttpResponseStatus.FORBIDDEN);
						response.setHeader("Content-Length", 1);
						response.setContent(ChannelBuffers.copiedBuffer(new byte[1]));
						super.messageReceived(ctx, e);
						return;
					}
				}
				// Recording the cookie here lets later auth requests in the same session skip the
				// confirmation.
				cookie = cookieController.getSessionCookie();
				String password = prof.getAuthPassword();
				// Set-Cookie is stripped because this response object is still forwarded upstream
				// in the declined branches below.
				response.removeHeader("Set-Cookie");
				String url = response.getHeader(HEADER_PASS_AUTH_URL);
				String error = response.getHeader(HEADER_PASS_AUTH_ERROR_MESSAGE);
				String errorcode = response.getHeader(HEADER_PASS_AUTH_ERROR_CODE);
				// Without an error code header, a missing stored password counts as invalid data
				// (code 1); with a stored password the code stays 0 and the default retry runs. A
				// non-numeric header makes parseInt throw.
				int code = 0;
				if(errorcode != null)
					code = Integer.parseInt(errorcode);
				else if(password == null)
					code = PASS_AUTH_ERROR_INV_DATA;
				// A server error message is shown and acknowledged before the code branch runs,
				// whatever the code is.
				if(error != null){
					ESSWebView.message = ESSClient.RS.getMessage("error.nce.gwpasspolitic", error);
					ESSWebView.dialogStarted.acquire();
					ESSWebView.handler.sendMessage(Message.obtain(ESSWebView.handler, 3));
					ESSWebView.dialogStarted.acquire();
					ESSWebView.dialogStarted.release();
				}

				switch (code) {
					// After the prompt, a confirmed change posts the current password plus the
					// profile's new password; a declined one forwards the original response.
					case PASS_AUTH_ERROR_NEED_CHANGE:
						ESSWebView.dialogStarted.acquire();
						ESSWebView.handler.sendMessage(Message.obtain(ESSWebView.handler, 5));	
						ESSWebView.dialogStarted.acquire();
						ESSWebView.dialogStarted.release();
						if(ESSWebView.flag)
							postAuthRequest(e.getChannel(), url, prof.getUserName(), password, prof.getNewAuthPassword());
						else
							super.messageReceived(ctx, e);
						return;
					case PASS_AUTH_ERROR_INV_DATA:
						// A pending new password is promoted to the current one, cleared and
						// saved, then used for a retry without prompting.
						if(prof.getNewAuthPassword() != null && prof.getNewAuthPassword().length() > 0){
							prof.setAuthPassword(prof.getNewAuthPassword().toCharArray(), prof.isSaveAuthPassword());
							password = prof.getAuthPassword();
							prof.setNewAuthPassword(null);
							saveProfilePassword(prof);
							postAuthRequest(e.getChannel(), url, prof.getUserName(), password, null);
							return;
						} else {
							Log.d("PassAuth", "Pass is incorrect");
							ESSWebView.dialogStarted.acquire();
							ESSWebView.handler.sendMessage(Message.obtain(ESSWebView.handler, 4));
							ESSWebView.dialogStarted.acquire();
							ESSWebView.dialogStarted.release();
							// The retry rereads the password from the profile rather than using
							// the local copy taken before the prompt.
							if(ESSWebView.flag)
								postAuthRequest(e.getChannel(), url, prof.getUserName(), prof.getAuthPassword(), null);
							else
								super.messageReceived(ctx, e);
							return;
						}
				}
				postAuthRequest(e.getChannel(), url, prof.getUserName(), password, null);	
				return;
			}
			
		}
		// Non-HTTP messages and responses without the need-auth header pass through unchanged.
		super.messageReceived(ctx, e);
	}
	
	public static char[] generatePassword() throws NoSuchAlgorithmException {
		return PinGenerator.generate();
	}
	
	/**
	 * Saves only when the profile asks for the password to be stored; any failure is logged and
	 * swallowed, so the auth flow goes on.
	 */
	public static void saveProfilePassword(ProfileNG profile){
		try{
			if(profile.isSaveAuthPassword()){
				profile.save();
			}
		} catch(Exception e){
			FileLogger.appendLog("PasswordAuthHandler", e);
		}
	}
}
