package kz.dorrelio.essclia.aktest.ecs.proxy.ext.ssl;

import android.os.Message;

import java.security.PrivateKey;

import kz.dorrelio.essclia.aktest.ESSWebView;
import kz.dorrelio.essclia.aktest.FileLogger;
import kz.dorrelio.essclia.aktest.ccm.core.ssl.X509KeyManagerImpl;
import kz.dorrelio.essclia.aktest.ecs.proxy.cookie.CookieController;
import kz.dorrelio.essclia.aktest.profile.ks.KeyStoreRsa;

public class X509PasswordedKeyManagerImpl
	extends X509KeyManagerImpl {
		
		private String cookie;
		private boolean confirmed;
		private CookieController cc;

	public X509PasswordedKeyManagerImpl(CookieController cc, KeyStoreRsa ks, char[] password)
			throws Exception {
		super(ks, password);
		this.cc = cc;
	}
	
	@Override
	public PrivateKey getPrivateKey(String alias)
	{
		PrivateKey pk = null;
		// The private key is handed out without asking again only while the session cookie matches
		// the one captured at the last accepted dialog, or, if that dialog came before any cookie,
		// the first one seen after it.
		String sessionCookie = cc.getSessionCookie();
		if (confirmed && cookie == null)
			cookie = sessionCookie;
		if (sessionCookie != null &&
			cookie != null &&
			cookie.equals(sessionCookie))
			pk = super.getPrivateKey(alias);
		else
		{
			try
			{
				// The first acquire takes the permit, and the second blocks until the dialog side
				// releases it, so this thread waits for the user's answer.
				ESSWebView.dialogStarted.acquire();
				Message msg = Message.obtain(ESSWebView.
					handler, 1);
				ESSWebView.handler.sendMessage(msg);
				ESSWebView.dialogStarted.acquire();
			}
			catch (InterruptedException ex)
			{
				FileLogger.appendLog(
					"X509PasswordedKeyManagerImpl",
					ex);
			}
			// Whichever way the dialog ends, the permit is released once; a refusal returns null.
			if (ESSWebView.flag == true)
			{
				// Remembering the cookie lets later handshakes in the same session skip the
				// dialog.
				cookie = cc.getSessionCookie();
				confirmed = true;
				ESSWebView.dialogStarted.release();
				pk = super.getPrivateKey(alias);
			}
			else
				ESSWebView.dialogStarted.release();
		}
		return pk;
	}
}
