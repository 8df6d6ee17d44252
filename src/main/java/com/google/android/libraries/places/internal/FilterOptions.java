/*
 * Message type of nine scalar and list fields whose message info pairs some entries with enum
 * verifiers. The default instance is created and registered during class loading and served by
 * dispatchMethod.
 */
package com.google.android.libraries.places.internal;

/** Generated lite message. */
public final class FilterOptions extends ProtoMessage<FilterOptions> implements MessageMarker {

  /**
   * Initialized before defaultInstance because static initializers run in textual order.
   */
  private static final com.google.android.libraries.places.internal.FieldInfo validator =
      new com.google.android.libraries.places.internal.EmptyStructInfo();

  static final com.google.android.libraries.places.internal.FilterOptions defaultInstance =
      new com.google.android.libraries.places.internal.FilterOptions();

  private int bucket;

  private int scope;

  private int kind;

  private int count;

  private long seed;

  private float maxScore;

  private float minScore;

  private int rank;

  /**
   * Every instance, the default included, starts with the list that emptyFieldList returns.
   */
  private FieldList tags = emptyFieldList();

  static {
    registerDefaultInstance(
        com.google.android.libraries.places.internal.FilterOptions.class, defaultInstance);
  }

  private FilterOptions() {}

  @Override
  protected final Object dispatchMethod(int method, Object arg1, Object arg2) {
    // method - 1: 0 initialized check, 2 message info, 3 new instance, 4 new builder,
    // 5 default instance; anything else yields null.
    switch (method - 1) {
      case 0:
        // Always 1, so every instance reports as initialized.
        return (byte) 1;
      case 2:
        // Thirteen entries: four are verifiers, leaving nine, the number of instance fields.
        // ClosedEnumVerifier rejects every value and DeprecatedEnumVerifier accepts every value.
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
              "",
              "",
              ClosedEnumVerifier.instance,
              "",
              DeprecatedEnumVerifier.instance,
              "",
              DeprecatedEnumVerifier.instance,
              "",
              "",
              "",
              "",
              "",
              ClosedEnumVerifier.instance
            });
      case 3:
        return new com.google.android.libraries.places.internal.FilterOptions();
      case 4:
        return new FilterOptionsBuilder(null);
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

}
