/*
 * The three request kinds a caller can pick: GET, POST and POST_JSON.
 */
package com.talvatia.pay.http;

public enum HttpMethod {
    GET, POST, POST_JSON
}
