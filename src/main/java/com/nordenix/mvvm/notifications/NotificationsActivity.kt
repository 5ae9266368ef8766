/*
 * Shows a notification centre with a horizontal row of type filters above a vertical list of
 * notifications, both filled from NotificationsViewModel LiveData. init first sets up both
 * adapters and the back button, then gets the view model and observes its progress, type and
 * notification streams. A filter tap is sent back to the view model through
 * onNotificationTypeChanged. A notification tap is routed by its type string to a native screen,
 * the support chat or a browser tab. Every tap and the launching event type are reported through
 * amplitude.
 */
package com.nordenix.mvvm.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordenix.R
import com.nordenix.NordenixActivity
import com.nordenix.common.amplitude.Amplitude
import com.nordenix.cs_chat.SupportChatActivity
import com.nordenix.data.entities.Notification
import com.nordenix.extensions.customTab
import com.nordenix.extensions.gone
import com.nordenix.extensions.visible
import com.nordenix.util.ImageLoader
import com.nordenix.views.activities.BalanceTransactionsActivity
import com.nordenix.views.activities.LoyaltyPointActivity
import com.nordenix.views.activities.MainActivity
import com.nordenix.views.activities.OrdersDetailsActivity
import com.nordenix.views.decorators.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_notifications.*
import java.util.HashMap
import javax.inject.Inject

class NotificationsActivity: NordenixActivity() {

	companion object {
		val TAG: String = NotificationsActivity::class.java.simpleName

		const val EXTRA_EVENT_TYPE = "extra_event_type"

		@JvmStatic
		fun createIntent(
				context: Context,
				eventName: String
		) = Intent(context, NotificationsActivity::class.java).apply {
			// CLEAR_TASK with NEW_TASK replaces any existing task, so there may be no earlier
			// activity to go back to; this is why onBackPressed opens MainActivity instead.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			putExtra(EXTRA_EVENT_TYPE, eventName)
		}
	}

	private var notificationTypesAdapter: NotificationTypesAdapter? = null
	private var notificationsAdapter: NotificationsAdapter? = null

	@Inject
	lateinit var amplitude: Amplitude
	@Inject
	lateinit var imageLoader: ImageLoader
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	private lateinit var viewModel: NotificationsViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must come before init, because init reads the synthetic view properties from this
		// layout.
		setContentView(R.layout.activity_notifications)

		init()
	}

	// Back always returns to the main screen instead of the previous activity
	override fun onBackPressed() {
		MainActivity.clearTop(this)
	}

	fun init() {
		// This is null when the activity was not started through createIntent. It is only used for
		// tracking at the end of init.
		val eventType = intent.getStringExtra(EXTRA_EVENT_TYPE)

		setToolbarTitle(getString(R.string.activity_notifications))
		displayUpButton()

		val layoutManagerH = LinearLayoutManager(
				this,
				RecyclerView.HORIZONTAL,
				false
		)
		rv_notifications_filters.layoutManager = layoutManagerH
		notificationTypesAdapter = NotificationTypesAdapter(
				onItemClickListener = ::onNotificationTypeClicked
		)
		rv_notifications_filters.adapter = notificationTypesAdapter

		val layoutManagerV = LinearLayoutManager(
				this,
				RecyclerView.VERTICAL,
				false
		)
		rv_notifications.layoutManager = layoutManagerV
		rv_notifications.addItemDecoration(HorizontalDividerItemDecoration(this))
		notificationsAdapter = NotificationsAdapter(
				imageLoader = imageLoader,
				onItemClickListener = ::onNotificationItemClicked
		)
		rv_notifications.adapter = notificationsAdapter

		button_go_back.setOnClickListener {
			onBackPressed()
		}

		// viewModel must be set before the observers below and before any filter click, because
		// onNotificationTypeClicked uses it.
		viewModel = ViewModelProviders.of(this, viewModelFactory)
				.get(NotificationsViewModel::class.java)
		// While loading, both the list and the empty layout are hidden. When loading ends, the
		// list is shown again, and renderNotifications decides whether the empty layout replaces
		// it.
		viewModel.showProgress.observe(this) { show ->
			if (show) {
				layout_notifis_empty.gone()
				rv_notifications.gone()
				progress_bar_notifications.visible()
			} else {
				rv_notifications.visible()
				progress_bar_notifications.gone()
			}
		}
		viewModel.notificationTypes
				.observe(this, ::renderNotificationTypes)
		viewModel.notifications
				.observe(this, ::renderNotifications)

		// Tracks the event type passed to createIntent, skipping it when it is null or empty.
		eventType?.takeIf { it.isNotEmpty() }?.let {
			amplitude.trackEvent(it)
		}
	}

	private fun renderNotificationTypes(notificationTypes: List<String>) {
		// Copied so the insert below does not touch the list held by the view model.
		val notificationTypesMutable = notificationTypes.toMutableList()
		// The "all" filter is always shown first
		notificationTypesMutable.add(0, getString(R.string.activity_notifications_label_all))
		// For example, ["pengiriman", "saldo_nordenix"] becomes [all label, "pengiriman",
		// "saldo_nordenix"].
		notificationTypesAdapter?.submitList(notificationTypesMutable)
	}

	private fun renderNotifications(notifications: List<Notification>) {
		// The list is submitted even when it is empty. Visibility then switches between the list
		// and the empty layout.
		notificationsAdapter?.submitList(notifications)

		if (notifications.isEmpty()) {
			rv_notifications.gone()
			layout_notifis_empty.visible()
		} else {
			layout_notifis_empty.gone()
			rv_notifications.visible()
		}
	}

	/**
	 * The same type string is used as the tracked item name, the event data and the new filter for
	 * the view model.
	 */
	private fun onNotificationTypeClicked(eventType: String) {
		amplitude.trackItemEventOnce(
				eventName = "Notifs_Center-Type_Clicked",
				itemName = eventType,
				eventData = hashMapOf("notifs_type" to eventType)
		)

		viewModel.onNotificationTypeChanged(eventType)
	}

	private fun onNotificationItemClicked(notificationListenerType: NotificationItemListenerType) {
		val eventData = HashMap<String, String>()
		// Both branches report the notification type under "notifs_type" before navigating.
		when (notificationListenerType) {
			is NotificationItemListenerType.ChatButtonClicked -> {
				eventData["notifs_type"] = notificationListenerType.notificationType
				amplitude.trackItemEventOnce(
						eventName = "Notifs_Center-Chat_CS",
						itemName = notificationListenerType.notificationType,
						eventData = eventData
				)

				SupportChatActivity.startActivity(this)
			}
			is NotificationItemListenerType.FurtherDetailsClicked -> {
				// Spaces in the type become underscores, so "nordenix point" gives the event name
				// "Notifs_Center-nordenix_point".
				val eventName = "Notifs_Center-${notificationListenerType.notificationType.replace(
						' ',
						'_'
				)}"
				eventData["notifs_type"] = notificationListenerType.notificationType
				amplitude.trackItemEventOnce(
						eventName = eventName,
						itemName = notificationListenerType.notificationType,
						eventData = eventData
				)

				// Three exact type strings open native screens; only "pengiriman" needs the
				// orderId. Any other type falls back to the hyperlink, and the tap does nothing if
				// that link is null or empty.
				when {
					notificationListenerType.notificationType == "pengiriman"
					-> OrdersDetailsActivity.startActivity(
							this,
							TAG,
							notificationListenerType.orderId,
							false
					)
					notificationListenerType.notificationType == "saldo_nordenix"
					-> BalanceTransactionsActivity.startActivity(this)
					notificationListenerType.notificationType == "nordenix_point"
					-> LoyaltyPointActivity.startActivity(this, TAG)
					else -> {
						notificationListenerType.hyperLink
								?.takeIf { it.isNotEmpty() }
								?.let {
									customTab(it)
								}
					}
				}
			}
		}
	}
}
