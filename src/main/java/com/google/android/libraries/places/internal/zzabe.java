/*
 * Empty zzagu implementation, held by zzabg in its static field zzb.
 */
package com.google.android.libraries.places.internal;

final class zzabe implements zzagu {
}
