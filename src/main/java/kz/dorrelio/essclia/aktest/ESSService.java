/*
 * Runs the client's local proxy as an Android service: each start request calls
 * ESSClient.startProxy, and any exception goes to the file log so the service does not crash.
 * NotificationStart can post a status-bar notification that reopens the ESSClient activity when
 * tapped. That notification is built only when NotificationStart is called, not on create or
 * start. Binding is refused, so the service can only be driven through startService and
 * stopService.
 */
package kz.dorrelio.essclia.aktest;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class ESSService extends Service {

	// Our Log tag
	private static final String TAG = "ESSClientService";

	// NotificationManager is the framework's API to the OS's NotificationManager
	public NotificationManager notificationManager;

	private static int ID = R.drawable.logo;

	// The one and only ID for the notification we will be creating
	private static final int ESS_ID = 1;


    public ESSService() {
    }

        @Override
    public void onCreate() {

		Log.d("ESSService", "Service create");
    }

        @Override
    public void onStart(Intent intent, int startId)
    {		 
    	// onStart runs once per start request, so every startService call for this service calls
    	// startProxy again.
    	try {
			ESSClient.startProxy();
		} catch (Exception ex) {
                    FileLogger.appendLog("start EssService", ex);
		}
    }

    public void NotificationStart() {

		// Configure our Notification
		int icon = R.drawable.logo;
		CharSequence tickerText = "";
		CharSequence contentTitle = "ESS Client";
		CharSequence contentText = "";
		long when = System.currentTimeMillis();
		Intent notificationIntent = new Intent(this, ESSClient.class);
		// Request code 0 and no flags; tapping the notification opens the ESSClient activity.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,notificationIntent, 0);

		Notification notification = new Notification(icon, tickerText, when);
		notification.setLatestEventInfo(this, contentTitle, contentText, contentIntent);

		// Pass our notification to the NotificationManager
		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		notificationManager.notify(ESS_ID, notification);
		
	}
	@Override
	public void onDestroy() {
		
		Log.d("ESSService", "Service destroy");

	}

    @Override
    public IBinder onBind(Intent intent) {
		Log.d("ESSService", "Service onBind");
        // Every bind attempt fails with this exception, so no client can hold a binder to this
        // service.
        throw new UnsupportedOperationException("Not supported yet.");
    }


}
