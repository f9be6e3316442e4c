/*
 * Receives bytes: write is handed a source Buffer and a byteCount of its bytes, and flush, timeout
 * and close complete the contract.
 */
package io.buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives bytes taken from a Buffer.
 */
public interface Sink extends Closeable, Flushable
{
  void write(Buffer source, long byteCount) throws IOException;

  void flush() throws IOException;

  Timeout timeout();

  void close() throws IOException;
}
