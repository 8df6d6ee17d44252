/*
 * Implements zzagu with no members, fields or instance of its own.
 */
package com.google.android.libraries.places.internal;

final class zzyy implements zzagu {
}
