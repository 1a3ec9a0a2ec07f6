/*
 * Appends timestamped lines to a log file and a trace file, echoing log entries to logcat. Each
 * call opens its file in append mode, writes, and closes it, and the methods are synchronized, so
 * writes from different threads do not interleave. setRootDir moves both files under one
 * directory; before that call the log goes to a fixed default path.
 */
package kz.dorrelio.essclia.aktest;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class FileLogger {
    private static String logFile = "/mnt/sdcard/dorrelio/init.log";
    private static String traceFile = null;

    public static void setRootDir(String rootDir) {
        // For example, rootDir "/data/app" gives "/data/app/log.txt" and "/data/app/trace.log".
        logFile = rootDir + "/log.txt";
        traceFile = rootDir + "/trace.log";
        Log.d("EssClient", "setRootDir to " + rootDir);
    }

    public static synchronized void appendLog(String text) {
        Log.d("EssClient", text);
        try {
            // The prefix is Date.toString of the current time, followed by a space.
            String s = new Date(System.currentTimeMillis()) + " " + text;

            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(s);
            buf.newLine();
            buf.close();

        } catch(IOException e) {
            Log.d("EssClient", "Error in append log", e);
            e.printStackTrace();
        }
    }

    public static synchronized void appendLog(String text, Throwable ex) {
        Log.e("EssClient", text, ex);
        try {
            String s = new Date(System.currentTimeMillis()) + " " + text;

            PrintWriter buf = new PrintWriter(new FileWriter(logFile, true));
            buf.append(s);
            buf.append("\r\n");
            // Writes the stack trace right after the message line, with CRLF line ends instead of
            // newLine.
            ex.printStackTrace(buf);
            buf.append("\r\n");
            buf.close();

        } catch(IOException e) {
            Log.d("EssClient", "Error in append log", e);
            e.printStackTrace();
        }
    }



    public static synchronized void trace(String text)
    {
        try {
            String s = new Date(System.currentTimeMillis()) + " " + text;

            BufferedWriter buf = new BufferedWriter(new FileWriter(traceFile, true));
            buf.append(s);
            buf.newLine();
            buf.close();

        } catch(IOException e){e.printStackTrace();}
    }
}
