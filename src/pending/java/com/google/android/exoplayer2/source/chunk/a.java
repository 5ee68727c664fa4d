/*
 * Wraps Android platform calls in one-line static helpers, so each call can be made from a single
 * place without extra logic. Most methods act on a MediaParser: the setters pass a fixed parameter
 * key and the given value to setParameter, and the reader helpers delegate to
 * MediaParser.InputReader. The rest create resource-loading objects or an in-memory file
 * descriptor. The methods share no state and can be called in any order.
 */
package com.google.android.exoplayer2.source.chunk;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Static wrappers around platform API calls.
 */
public abstract class a {

  public static void u(MediaParser mediaParser) {
    // Sets the transport stream mode parameter to "hls" before the parser reads any input.
    mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
  }

  public static void B(
      MediaParser mediaParser, Boolean ignoreTimestampOffset) {
    mediaParser.setParameter(
        "android.media.mediaparser.ignoreTimestampOffset", ignoreTimestampOffset);
  }

  public static void C(
      MediaParser mediaParser, Boolean ignoreSpliceInfoStream) {
    mediaParser.setParameter(
        "android.media.mediaparser.ts.ignoreSpliceInfoStream", ignoreSpliceInfoStream);
  }

  public static void D(
      MediaParser mediaParser, Boolean ignoreAacStream) {
    mediaParser.setParameter(
        "android.media.mediaparser.ts.ignoreAacStream", ignoreAacStream);
  }

  public static void w(
      MediaParser mediaParser, Boolean ignoreAvcStream) {
    mediaParser.setParameter(
        "android.media.mediaparser.ts.ignoreAvcStream", ignoreAvcStream);
  }

  /**
   * Returns the extension version for SDK level 30, the level that added MediaParser.
   */
  public static int a() {
    return SdkExtensions.getExtensionVersion(30);
  }

  public static int c(
      MediaParser.InputReader inputReader, byte[] targetBuffer, int offset, int readLength) throws IOException {
    // Returns how many bytes were read into targetBuffer starting at offset, or -1 once the input
    // has ended.
    return inputReader.read(targetBuffer, offset, readLength);
  }

  public static long d(MediaParser.InputReader inputReader) {
    // The platform reader returns -1 when the length of the input is unknown.
    return inputReader.getLength();
  }

  public static void v(
      MediaParser mediaParser, MediaParser.SeekableInputReader inputReader) throws IOException {
    // Reads the next part of the input, so IOException from the reader reaches the caller.
    mediaParser.advance(inputReader);
  }

  public static void x(
      MediaParser mediaParser, Object captionFormats) {
    mediaParser.setParameter(
        "android.media.mediaParser.exposeCaptionFormats", captionFormats);
  }

  public static void y(
      MediaParser mediaParser, ArrayList captionFormats) {
    mediaParser.setParameter(
        "android.media.mediaParser.exposeCaptionFormats", captionFormats);
  }

  public static ResourcesLoader g() {
    return new ResourcesLoader();
  }

  public static ResourcesProvider h(
      ParcelFileDescriptor parcelFileDescriptor)
      throws IOException {
    // Passing null gives the provider no assets provider, so only the resource table in the
    // descriptor is used.
    return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
  }

  public static MediaParser.InputReader l(
      Object inputReader) {
    // The unchecked cast throws ClassCastException if the argument is not an InputReader.
    return (MediaParser.InputReader) inputReader;
  }

  public static FileDescriptor p() throws ErrnoException {
    // Creates an anonymous in-memory file with no flags; the name only labels it.
    return Os.memfd_create("temp.arsc", 0);
  }

  public static void r() {
    // No operation.
  }
}
