/* Stand-in for the Yandex Div library's Hashable, which cannot be had here. */
package com.yandex.div.data;

public interface Hashable {
    int hash();
}
