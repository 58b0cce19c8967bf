/*
 * Stand-in for Flutter's BinaryMessenger (the Flutter engine is a host program that is not rebuilt here):
 * the channel between the platform side and Dart that EventChannels are created on.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
