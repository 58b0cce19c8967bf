/*
 * Stand-in for Flutter's StandardMethodCodec (the Flutter engine is a host program that is not rebuilt
 * here): the codec an EventChannel encodes its events with.
 */
package io.flutter.plugin.common;

public final class StandardMethodCodec {
}
