/*
 * Holds one process-wide instance with three pieces of state: the order being complained about,
 * the list of complaints added for it, and a set of their order line ids. addComplaint and
 * removeComplaintRequest keep the list and the set in step, and clear resets all three; nothing
 * here synchronizes callers.
 */
package com.nordenix.store;

import com.nordenix.models.ComplaintData;
import com.nordenix.models.OrderData;

import java.util.ArrayList;
import java.util.HashSet;

public class InMemoryOrderComplaintStore {
    private static final InMemoryOrderComplaintStore ourInstance = new InMemoryOrderComplaintStore();

    private OrderData mOrderData;
    private ArrayList<ComplaintData> mComplaints;
    private HashSet<String> mOrderLineIds;

    private InMemoryOrderComplaintStore() {
        clear();
    }

    public static InMemoryOrderComplaintStore getInstance() {
        return ourInstance;
    }

    public void addComplaint(ComplaintData complaintData) {
        mComplaints.add(complaintData);
        mOrderLineIds.add(complaintData.getOrderLineId());
    }

    public void clear() {
        mOrderData = null;
        mComplaints = new ArrayList<>();
        mOrderLineIds = new HashSet<>();
    }

    public ArrayList<ComplaintData> getComplaints() {
        return mComplaints;
    }

    public OrderData getOrderData() {
        return mOrderData;
    }

    public HashSet<String> getOrderLineIds() {
        return mOrderLineIds;
    }

    public void removeComplaintRequest(int position) {
        if (position < 0) return;

        // The id is read from the list before the element is removed, because after removal the
        // index points elsewhere. If two complaints share an order line id, removing either one
        // drops that id from the set.
        mOrderLineIds.remove(mComplaints.get(position).getOrderLineId());
        mComplaints.remove(position);
    }

    public void setOrderData(OrderData orderData) {
        mOrderData = orderData;
    }
}
