/*
 * Runs one of three deferred jobs chosen by an integer code and returns its result. Code 0
 * forwards to a static DownloadManager helper. Code 1 turns an attachment into bytes. Any other
 * code reads a trace file, encodes its contents as ASCII text, stores that text on the trace
 * object and serializes the object. Both constructors fill the same slots (c, d, e and the long
 * b), whose types depend on the code, so callers must pair each code with matching arguments or
 * the casts in call() fail. Failures surface as IOException or io.sentry.exception.b_2 with a
 * message naming the file.
 */
package com.brightcove.player.network;

import com.brightcove.player.offline.RequestConfig;

import io.sentry.a2_2;
import io.sentry.d3_2;
import io.sentry.j0_2;
import io.sentry.k1_2;
import io.sentry.s0_2;
import io.sentry.w2_2;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

import model.BalancerStats;

/** Callable that runs one of several tasks, selected by {@link #a_2}, on the values in its fields. */
public final class b_2 implements Callable {
    /**
     * Chooses the branch in call(). Values 0 and 1 are explicit, and every other value goes to the
     * trace-file branch.
     */
    public final int a_2;
    public final Object c;
    /**
     * Its meaning depends on the code. For code 0 it is forwarded to the download helper. For the
     * other codes it is a byte limit, passed to w2_2.a or compared with the file length.
     */
    public final long b;
    public final Object d;
    public final Object e;

    /**
     * Fixes the code at 0, so call() forwards the manager, config, value and listener to
     * DownloadManager.d.
     */
    public b_2(DownloadManager downloadManager, RequestConfig requestConfig, long value, DownloadManager.Listener listener) {
        this.a_2 = 0;
        this.c = downloadManager;
        this.d = requestConfig;
        this.b = value;
        this.e = listener;
    }

    /**
     * The code comes last, and first, second and third land in c, d and e in that order.
     */
    public b_2(Object first, long value, Object second, Object third, int opcode) {
        this.a_2 = opcode;
        this.c = first;
        this.b = value;
        this.d = second;
        this.e = third;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws io.sentry.exception.b_2, IOException {
        switch (this.a_2) {
            case 0:
                return DownloadManager.d((DownloadManager) this.c, (RequestConfig) this.d, this.b, (DownloadManager.Listener) this.e);
            case 1:
                io.sentry.a attachment = (io.sentry.a) this.c;
                s0_2 serializer = (s0_2) this.d;
                j0_2 logger = (j0_2) this.e;
                long sizeLimit = this.b;
                Charset charset = w2_2.d;
                byte[] bytes = attachment.a;
                String fileName = attachment.c;
                // Raw bytes take precedence over the serializable. When present, w2_2.a receives
                // their length, the limit and the file name, and the array is returned as is.
                if (bytes != null) {
                    w2_2.a(bytes.length, sizeLimit, fileName);
                    return bytes;
                }
                k1_2 serializable = attachment.b;
                byte[] serialized = null;
                // Without bytes, the serializable is written as text through the serializer into
                // an in-memory buffer. A failure anywhere in writing or closing is logged at ERROR
                // and leaves serialized null.
                if (serializable != null) {
                    Charset charset2 = io.sentry.util.c_2.a;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        try {
                            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, io.sentry.util.c_2.a));
                            try {
                                serializer.z(serializable, bufferedWriter);
                                serialized = byteArrayOutputStream.toByteArray();
                            } catch (Throwable error) {
                                try {
                                    bufferedWriter.close();
                                } catch (Throwable closeError) {
                                    // A failure while closing is attached as suppressed, so the
                                    // original error is the one rethrown.
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                            bufferedWriter.close();
                        } catch (Throwable error) {
                            try {
                                byteArrayOutputStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        byteArrayOutputStream.close();
                    } catch (Throwable error) {
                        logger.d(d3_2.ERROR, "Could not serialize serializable", error);
                        serialized = null;
                    }
                    // Serialized output goes through the same w2_2.a check as raw bytes before it
                    // is returned.
                    if (serialized != null) {
                        w2_2.a(serialized.length, sizeLimit, fileName);
                        return serialized;
                    }
                    throw new io.sentry.exception.b_2(String.format("Couldn't attach the attachment %s.\nPlease check that either bytes, serializable or a path is set.", fileName));
                }
                // Reached when neither bytes nor a serializable is set. A failed serialization
                // throws the same exception type just above, so callers cannot tell the two cases
                // apart by type.
                throw new io.sentry.exception.b_2(String.format("Couldn't attach the attachment %s.\nPlease check that either bytes, serializable or a path is set.", fileName));
            default:
                File file = (File) this.c;
                a2_2 traceData = (a2_2) this.d;
                s0_2 traceSerializer = (s0_2) this.e;
                long maxFileSize = this.b;
                Charset charset3 = w2_2.d;
                // A missing file raises the sentry exception here, while the later checks on the
                // same path raise IOException, so callers see two exception types before any byte
                // is read.
                if (!file.exists()) {
                    throw new io.sentry.exception.b_2(String.format("Dropping profiling trace data, because the file '%s' doesn't exists", file.getName()));
                }
                String path = file.getPath();
                File file2 = new File(path);
                if (!file2.exists()) {
                    throw new IOException(String.format("File '%s' doesn't exists", file2.getName()));
                }
                if (!file2.isFile()) {
                    throw new IOException(String.format("Reading path %s failed, because it's not a file.", path));
                }
                if (!file2.canRead()) {
                    throw new IOException(String.format("Reading the item %s failed, because can't read the file.", path));
                }
                // Files at or under maxFileSize are read and larger ones fail with the message
                // below. For example, with a limit of 1024, a 1024-byte file passes and a
                // 2048-byte file is rejected.
                if (file2.length() <= maxFileSize) {
                    FileInputStream fileInputStream = new FileInputStream(path);
                    byte[] byteArray;
                    try {
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                        try {
                            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                            try {
                                // Copies in 1024-byte chunks until read returns -1. Each write
                                // uses the count actually read, so a short final chunk adds only
                                // its real bytes.
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = bufferedInputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    byteArrayOutputStream2.write(buffer, 0, read);
                                }
                                byteArray = byteArrayOutputStream2.toByteArray();
                            } catch (Throwable error) {
                                try {
                                    byteArrayOutputStream2.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                            byteArrayOutputStream2.close();
                        } catch (Throwable error) {
                            try {
                                bufferedInputStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        bufferedInputStream.close();
                    } catch (Throwable error) {
                        try {
                            fileInputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    fileInputStream.close();
                    String trace;
                    try {
                        // US-ASCII is a charset every Java platform must support, so the catch
                        // only wraps a case that cannot occur in an AssertionError.
                        trace = new String(BalancerStats.encode(byteArray), "US-ASCII");
                    } catch (UnsupportedEncodingException error) {
                        throw new AssertionError(error);
                    }
                    // An empty file gives empty text and is rejected here, before the trace object
                    // is changed.
                    if (trace.isEmpty()) {
                        throw new io.sentry.exception.b_2("Profiling trace file is empty");
                    }
                    // The text goes into e0, and P is then filled from the callable in b. Any
                    // failure in that call is ignored, so serialization still runs with P left as
                    // it was.
                    traceData.e0 = trace;
                    try {
                        traceData.P = (List) traceData.b.call();
                    } catch (Throwable unused) {
                    }
                    // The trace file is deleted once serialization has been attempted.
                    try {
                        // Serialization follows the same pattern as the attachment branch. An
                        // IOException is rewrapped as the sentry exception with its message, and
                        // other errors propagate unchanged.
                        try {
                            ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
                            byte[] byteArray2;
                            try {
                                BufferedWriter bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream3, w2_2.d));
                                try {
                                    traceSerializer.z(traceData, bufferedWriter2);
                                    byteArray2 = byteArrayOutputStream3.toByteArray();
                                } catch (Throwable error) {
                                    try {
                                        bufferedWriter2.close();
                                    } catch (Throwable closeError) {
                                        error.addSuppressed(closeError);
                                    }
                                    throw error;
                                }
                                bufferedWriter2.close();
                            } catch (Throwable error) {
                                try {
                                    byteArrayOutputStream3.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                            byteArrayOutputStream3.close();
                            return byteArray2;
                        } catch (IOException error) {
                            throw new io.sentry.exception.b_2(String.format("Failed to serialize profiling trace data\n%s", error.getMessage()));
                        }
                    } finally {
                        // Earlier failures, such as a missing, unreadable, oversized or empty
                        // file, leave the file on disk, because they throw before this try is
                        // entered.
                        file.delete();
                    }
                } else {
                    // The actual length and the limit are boxed through Long.valueOf to fill the
                    // two %d placeholders.
                    throw new IOException(String.format("Reading file failed, because size located at '%s' with %d bytes is bigger than the maximum allowed size of %d bytes.", path, Long.valueOf(file2.length()), Long.valueOf(maxFileSize)));
                }
        }
    }
}
