package com.brightcove.player.network;

import java.util.concurrent.Callable;

/** Callable that runs one of several download manager tasks, selected by {@link #a}, for the value in {@link #c}. */
public final class c_2 implements Callable {
    public final Long c;
    public final int a;
    public final DownloadManager b;

    public c_2(DownloadManager downloadManager, Long id, int opcode) {
        this.a = opcode;
        this.b = downloadManager;
        this.c = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int opcode = this.a;
        Long id = this.c;
        DownloadManager downloadManager = this.b;
        // Opcode 0 runs DownloadManager.b and 1 runs g. Every other value runs c, all with the
        // same manager and id.
        switch (opcode) {
            case 0:
                return DownloadManager.b(downloadManager, id);
            case 1:
                return DownloadManager.g(downloadManager, id);
            default:
                return DownloadManager.c(downloadManager, id);
        }
    }
}
