package com.bravevan.supplier.mry;

public final class R {
    private R() {
    }
}
