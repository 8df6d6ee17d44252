package com.google.android.libraries.places.internal;

/** Field info held by {@link FilterOptions}. */
final class EmptyStructInfo implements FieldInfo {}
