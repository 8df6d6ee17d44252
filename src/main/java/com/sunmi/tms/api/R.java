package com.sunmi.tms.api;

public final class R {
    private R() {
    }

}
