// Stand-in for an internal class of the Google Places SDK (not served): the message runtime's method codes; only their list is called.
package com.google.android.libraries.places.internal;

enum MessageMethod {
    ;

    static MessageMethod[] allValues() {
        return values();
    }
}
