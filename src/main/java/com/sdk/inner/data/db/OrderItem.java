/*
 * Holds one notice row's content and flag; flag is package-visible so PayOrderManager can read it.
 */
package com.sdk.inner.data.db;

public class OrderItem {
    private final String content;
    final String flag;

    OrderItem(String content, String flag) {
        this.content = content;
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }
}
