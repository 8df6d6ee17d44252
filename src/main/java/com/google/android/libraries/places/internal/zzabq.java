/*
 * Empty zzagu implementation, held by zzabs in its static field zzb.
 */
package com.google.android.libraries.places.internal;

final class zzabq implements zzagu {
}
