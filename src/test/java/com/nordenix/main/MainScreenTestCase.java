package com.nordenix.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.nordenix.AppTestCase;
import com.nordenix.R;
import com.nordenix.models.ProductData;
import com.nordenix.mvvm.launch.LaunchActivity;
import com.nordenix.views.activities.MainActivity;
import com.nordenix.views.items.ProductListItem;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen as the launcher opens it for a stored session, and what its Home list holds. */
abstract class MainScreenTestCase extends AppTestCase {

    /** Signs the seeded owner in to a store, starts the launcher and opens the main screen it starts. */
    protected ActivityController<MainActivity> openMainScreen(String storeId) {
        signedIn(PHONE, PASSWORD, storeId);
        launch(LaunchActivity.class);
        // The launcher picks its next screen asynchronously, so this waits for a started screen
        // without taking it off the queue.
        waitUntil("the launcher to open the main screen",
                () -> shadowOf((Application) context).peekNextStartedActivity() != null);
        // This takes the intent off the queue, and the main screen is built from that same intent
        // so it gets whatever extras the launcher put in.
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    protected static RecyclerView homeList(MainActivity main) {
        return main.findViewById(R.id.rv_home);
    }

    /** The products the Home list holds, in order. */
    protected static List<ProductData> homeProducts(MainActivity main) {
        List<ProductData> products = new ArrayList<>();
        // Rows of other item types, such as sections, are skipped, so only products keep their
        // order here.
        for (IItem item : items(homeList(main))) {
            if (item instanceof ProductListItem) products.add(((ProductListItem) item).product);
        }
        return products;
    }

    @SuppressWarnings("unchecked")
    protected static List<IItem> items(RecyclerView list) {
        // The list's adapter must be a FastAdapter, or this cast throws; the cast is generic,
        // hence the suppressed warning.
        FastAdapter<IItem> adapter = (FastAdapter<IItem>) list.getAdapter();
        List<IItem> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) items.add(adapter.getItem(i));
        return items;
    }

    /**
     * Scrolls the list to the first item of the type and gives its row as shown. The list is hidden
     * until the first page of products arrives and sections arriving later move the item, so this
     * waits until the list is laid out with the item's row on screen.
     */
    protected static View row(RecyclerView list, Class<? extends IItem> type) {
        // A one-element array carries the row out, because the lambda can only capture effectively
        // final locals.
        View[] row = new View[1];
        waitUntil("a shown " + type.getSimpleName() + " row", () -> {
            List<IItem> items = items(list);
            for (int position = 0; position < items.size(); position++) {
                if (type.isInstance(items.get(position))) {
                    list.scrollToPosition(position);
                    settle();
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                    // Scrolling and settling can let a later section shift the item, so the type
                    // is checked again at the position; returning false makes waitUntil redo the
                    // whole search.
                    if (holder == null || !holder.itemView.isShown()
                            || !type.isInstance(((FastAdapter<?>) list.getAdapter()).getItem(position))) return false;
                    row[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

}
