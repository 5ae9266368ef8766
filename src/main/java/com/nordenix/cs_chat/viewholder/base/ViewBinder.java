/*
 * Contract by which each chat row holder fills its views from one row item.
 */
package com.nordenix.cs_chat.viewholder.base;

import com.nordenix.cs_chat.items.ChatRowItem;

public interface ViewBinder<T extends ChatRowItem> {
    void bind(T chatRow);
}
