/*
 * Does the work for the daily alarm on an IntentService worker thread. It downloads a fixed web
 * page, picks one of two messages depending on whether the page text contains "doodle", posts a
 * notification and releases the wake lock taken by the receiver. fetchPageContent opens the
 * connection through openUrlStream, reads it with readStream, and closes the stream however
 * reading ends.
 */
package com.VelroVel.Gym.Home.Workout;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SampleSchedulingService extends IntentService {

    public SampleSchedulingService() {
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Stays empty when the download throws IOException, so a failed fetch ends in the no-match
        // notification rather than an error.
        String pageContent = "";
        try {
            pageContent =  fetchPageContent("http://www.google.com");
        } catch (IOException e) {
            Log.i("Scheduling Demo", getString(R.string.connection_error));
        }

        if(pageContent.indexOf("doodle") != -1) {
            sendNotification(getString(R.string.doodle_found));
            Log.i("Scheduling Demo", "Found doodle!!");
        } else {
            sendNotification(getString(R.string.no_doodle));
            Log.i("Scheduling Demo", "No doodle found. :-(");
        }

        // Must run once the work is done. It releases the wake lock held since
        // startWakefulService; without it that lock would stay held.
        SampleAlarmReceiver.completeWakefulIntent(intent);
    }

    /**
     * Vibrates for 500 ms, then posts a notification that opens MainActivity and clears itself
     * when tapped. Reusing id 1 replaces any earlier notification from here instead of stacking
     * them.
     */
    private void sendNotification(String msg) {
        Log.d("ROBIN", "service sendNotification");
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(
                        this).setSmallIcon(R.drawable.icon1).setContentTitle("Home daily workout")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.notification_body)))
                        .setContentText(msg).setAutoCancel(true);

        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(1, mBuilder.build());
    }


    private String fetchPageContent(String address) throws IOException {
        InputStream inputStream = null;

        try {
            inputStream = openUrlStream(address);

            return readStream(inputStream);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    private InputStream openUrlStream(String address) throws IOException {
        URL url = new URL(address);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Reads give up after 10 seconds without data and connecting gives up after 15 seconds,
        // each surfacing as an IOException.
        conn.setReadTimeout(10000);
        conn.setConnectTimeout(15000);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);

        // Starts the query
        conn.connect();

        return conn.getInputStream();

    }

    private String readStream(InputStream inputStream) throws IOException {
        // Build the string from the stream
        StringBuilder builder = new StringBuilder();
        BufferedReader br = new BufferedReader(
                new InputStreamReader(inputStream));
        // readLine strips line endings, so the returned text is all lines joined without
        // separators.
        String line = br.readLine();

        while (line != null) {
            builder.append(line);
            line = br.readLine();
        }

        br.close();

        return builder.toString();
    }

    private NotificationManager notificationManager;

}
