/*
 * A row for one notification type. Its selected state is the view's isSelected flag, which the
 * adapter sets through select and deSelect. Each tap passes this holder to the adapter's callback.
 */
package com.nordenix.mvvm.notifications

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.R
import com.nordenix.extensions.inflateView
import kotlinx.android.synthetic.main.item_notification_types.view.*

class NotificationTypesItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): NotificationTypesItemHolder =
            NotificationTypesItemHolder(parent.inflateView(R.layout.item_notification_types))
    }

    lateinit var notificationType: String

    fun bind(
        notificationType: String,
        itemClickListener: (itemHolder: NotificationTypesItemHolder) -> Unit
    ) {
        this.notificationType = notificationType

        itemView.text_notification_type.text = this.notificationType
        // The listener is reset on every bind, so it passes this holder along with its current
        // notificationType.
        itemView.setOnClickListener { itemClickListener.invoke(this) }
    }

    fun isSelected() = itemView.isSelected

    fun select() {
        itemView.isSelected = true
    }

    fun deSelect() {
        itemView.isSelected = false
    }
}
