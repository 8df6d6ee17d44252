/*
 * Empty zzagu implementation; zzux keeps one instance in its field zzd.
 */
package com.google.android.libraries.places.internal;

final class zzut implements zzagu {
}
