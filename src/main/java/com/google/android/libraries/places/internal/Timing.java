/*
 * Message type with a flags int, a TypeHolder sub-message, two long times, a boolean and two int
 * counters. Class loading registers its default instance, which dispatchMethod returns for method
 * 6.
 */
package com.google.android.libraries.places.internal;

/** Generated lite message. */
public final class Timing extends ProtoMessage<Timing> implements MessageMarker {

  static final com.google.android.libraries.places.internal.Timing defaultInstance =
      new com.google.android.libraries.places.internal.Timing();

  private int flags;

  private TypeHolder payloadInfo;

  private long startMillis;

  private long endMillis;

  private boolean complete;

  private int attempts;

  private int maxAttempts;

  static {
    registerDefaultInstance(
        com.google.android.libraries.places.internal.Timing.class, defaultInstance);
  }

  private Timing() {}

  @Override
  protected final Object dispatchMethod(int method, Object arg1, Object arg2) {
    // method - 1: 0 initialized check, 2 message info, 3 new instance, 4 new builder,
    // 5 default instance; anything else yields null.
    switch (method - 1) {
      case 0:
        // Constant 1, so this method checks no field before an instance counts as initialized.
        return (byte) 1;
      case 2:
        // Seven entries, matching the seven instance fields.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              "",
              ""
            });
      case 3:
        return new com.google.android.libraries.places.internal.Timing();
      case 4:
        // TimingBuilder accepts a DetailSwitchMap that it never reads, hence the null.
        return new TimingBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

}
