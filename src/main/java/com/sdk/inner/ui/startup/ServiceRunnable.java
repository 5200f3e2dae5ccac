/*
 * When run, sends the activation request through a new RequestService; UuidCallback starts it on
 * its own thread.
 */
package com.sdk.inner.ui.startup;

class ServiceRunnable implements Runnable {
    final UuidCallback outer;

    ServiceRunnable(UuidCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        new com.sdk.inner.service.RequestService().sendActivation();
    }
}
