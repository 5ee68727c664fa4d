/*
 * Runs one queued task chosen by an integer code. The constructor stores a target object and the
 * code, and run() switches on the code and casts the target to the type that case expects. Most
 * cases hand the target to a static helper on that type. The inline cases do one of three jobs:
 * tick a periodic task's callbacks and reschedule it, load stored balancer stats from a JSON file
 * in app storage and pass them on, or prune old files from a directory. The target's runtime type
 * must match the code, or the cast in run() throws ClassCastException.
 */
package com.brightcove.player.network;

import app.ui.support.ErrorMapper;

import android.content.Context;
import android.os.Handler;

import com.brightcove.player.playback.MediaPlayerPlayback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import common.ComposeUtilsKt;
import common.GsonProvider;
import common.PlayerAdapter;
import common.ShowDetailState;

import model.BalancerStats;

import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.l2_2;

import work.Flusher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import timer.PeriodicTask;

import balancing.Balancer;

import internal.Intrinsics;

import util.CoroutineUtils;

import logging.AppLog;

/** Runnable that runs one of several tasks, selected by {@link #a_2}, on the object in {@link #b}. */
public final class a implements Runnable {
    /**
     * Selects the case in run(). Codes 0 to 3 and 5 to 11 have their own case, and every other
     * value, 4 included, reaches default, which casts the target to AppLifecycleIntegration.
     */
    public final int a_2;
    /**
     * Its type is fixed only by the code in a_2, so it is held as Object and cast inside run().
     */
    public final Object b;

    /**
     * Arguments come as target then code, while the fields are set in the other order, so callers
     * must pass the code last.
     */
    public a(Object target, int opcode) {
        a_2 = opcode;
        b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a_2) {
            case 0:
                DownloadManager.e((DownloadManager) this.b);
                return;
            case 1:
                MediaPlayerPlayback.d((MediaPlayerPlayback) this.b);
                return;
            case 2:
                WorkInitializer.b((WorkInitializer) this.b);
                return;
            case 3:
                DefaultAnalyticsCollector.e((DefaultAnalyticsCollector) this.b);
                return;
            case 7:
                ((Flusher) this.b).flush();
                return;
            case 5:
                FirebaseInstallations.b((FirebaseInstallations) this.b);
                return;
            case 6:
                PeriodicTask periodicTask = (PeriodicTask) this.b;
                Intrinsics.checkNotNullParameter(periodicTask, "this$0");
                // The elapsed time is read once, before the loop, so every callback in this tick
                // receives the same value.
                long elapsed = ((PlayerAdapter) periodicTask.adapter).getElapsed(true);
                PlayerAdapter stopWatch2 = new PlayerAdapter();
                stopWatch2.start();
                Iterator it = periodicTask.callbacks.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "callbacks.iterator()");
                // Each registered callback gets the elapsed value read above; a callback that
                // throws ends the loop and skips the rescheduling below.
                while (it.hasNext()) {
                    ((ShowDetailState) it.next()).onTick(elapsed);
                }
                stopWatch2.stop();
                // Only a repeating task restarts its adapter and posts itself again on its handler
                // after delayMillis. A one-shot task ends here, so the chain of ticks stops.
                if (periodicTask.repeating) {
                    ((PlayerAdapter) periodicTask.adapter).start();
                    ((Handler) periodicTask.handler).postDelayed((Runnable) periodicTask.task, periodicTask.delayMillis);
                    return;
                }
                return;
            case 8:
                Balancer balancer = (Balancer) this.b;
                androidx.appcompat.app.e_2 delegate = balancer.delegate;
                Context context = balancer.context;
                delegate.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // str starts empty so the log messages below still have a value when reading fails
                // before any text is read.
                String str = "";
                Gson gson = GsonProvider.gson;
                // stats stays null when the file is missing, empty or fails to parse, and that
                // null is what reaches ErrorMapper.consume.
                Object stats = null;
                // Each stream is closed explicitly and then again through closeFinally.
                try {
                    FileInputStream openFileInput = context.openFileInput("balancer_stats.json");
                    try {
                        InputStreamReader inputStreamReader = new InputStreamReader(openFileInput);
                        try {
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                            try {
                                StringBuilder sb = new StringBuilder();
                                while (true) {
                                    // Lines are joined without separators, which keeps valid JSON
                                    // valid because newlines outside strings are only whitespace.
                                    String readLine = bufferedReader.readLine();
                                    if (readLine == null) {
                                        break;
                                    }
                                    sb.append(readLine);
                                }
                                str = sb.toString();
                                Intrinsics.checkNotNullExpressionValue(str, "stringBuilder.toString()");
                                // An empty file skips parsing entirely, keeping stats null.
                                if (str.length() > 0) {
                                    stats = GsonProvider.gson.fromJson(str, BalancerStats.class);
                                }
                                bufferedReader.close();
                            } catch (Throwable error) {
                                ComposeUtilsKt.closeFinally(bufferedReader, error);
                                throw error;
                            }
                            ComposeUtilsKt.closeFinally(bufferedReader, null);
                            inputStreamReader.close();
                        } catch (Throwable error) {
                            ComposeUtilsKt.closeFinally(inputStreamReader, error);
                            throw error;
                        }
                        ComposeUtilsKt.closeFinally(inputStreamReader, null);
                        openFileInput.close();
                    } catch (Throwable error) {
                        ComposeUtilsKt.closeFinally(openFileInput, error);
                        throw error;
                    }
                    ComposeUtilsKt.closeFinally(openFileInput, null);
                } catch (FileNotFoundException unused) {
                    // No stats stored yet.
                } catch (MalformedJsonException error) {
                    // The two JSON exception types are caught before the general Exception so each
                    // gets its own log prefix, and the text read so far goes into the message.
                    AppLog.error(Intrinsics.stringPlus(str, "YouboraUtil/ MalformedJsonException: "));
                } catch (JsonSyntaxException error) {
                    AppLog.error(Intrinsics.stringPlus(str, "YouboraUtil/ JsonSyntaxException: "));
                } catch (Exception error) {
                    AppLog.error(Intrinsics.stringPlus(str, "YouboraUtil/ Exception: "));
                }
                // Runs after a successful read and after every caught Exception, handing over the
                // parsed stats or null.
                ErrorMapper.consume(stats);
                return;
            case 9:
                File file = (File) this.b;
                ThreadLocal threadLocal = l2_2.a_2;
                // listFiles returns null when the path is not a directory or cannot be listed, and
                // then nothing is deleted.
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    int length = listFiles.length;
                    for (int index = 0; index < length; index++) {
                        File file2 = listFiles[index];
                        // A file is deleted when its last-modified time is more than five minutes
                        // (300000 ms) before l2_2.e. For example, with l2_2.e at 1000000, files
                        // modified before 700000 are removed and one modified at exactly 700000 is
                        // kept.
                        if (file2.lastModified() < l2_2.e - TimeUnit.MINUTES.toMillis(5L)) {
                            CoroutineUtils.delete(file2);
                        }
                    }
                    return;
                }
                return;
            case 10:
                ((io.sentry.android.core.d_2) this.b).a_2.a.C1();
                return;
            case 11:
                io.sentry.android.core.n_2 target = (io.sentry.android.core.n_2) this.b;
                target.g = target.a(null, true);
                return;
            default:
                ((AppLifecycleIntegration) this.b).o();
                return;
        }
    }
}
