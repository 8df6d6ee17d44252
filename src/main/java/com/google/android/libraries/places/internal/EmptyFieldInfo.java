package com.google.android.libraries.places.internal;

/** Field info held by {@link PlaceSearchRequest}. */
final class EmptyFieldInfo implements FieldInfo {}
