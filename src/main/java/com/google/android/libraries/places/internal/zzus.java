/*
 * Empty zzagu implementation; zzux keeps one instance in its field zzb.
 */
package com.google.android.libraries.places.internal;

final class zzus implements zzagu {
}
