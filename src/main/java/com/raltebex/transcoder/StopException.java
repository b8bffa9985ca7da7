package com.raltebex.transcoder;

/**
 * Thrown by a StreamTranscoder hook to end the transcoding; transcode then calls onEnd.
 */
public class StopException extends RuntimeException {
}
