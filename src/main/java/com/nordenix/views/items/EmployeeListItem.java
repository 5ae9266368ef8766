/*
 * Shows one membership entry (CustomershipData) as a FastAdapter row in an employee list. It
 * compares that entry with the logged-in user's own entry to decide which action icons appear.
 * createItems wraps a list of entries that all share the same logged-in entry and listener.
 * bindView fills the holder and copies the entry and listener into it, so the holder's click
 * methods report the entry it currently shows plus its adapter position. Pending invitations are
 * greyed out with an "already invited" label and a delete icon, while accepted members show their
 * role.
 */
package com.nordenix.views.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordenix.R;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.UserData;
import com.nordenix.module.GlideApp;
import com.nordenix.utils.ResourcesUtils;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListItem extends AbstractItem<EmployeeListItem, EmployeeListItem.ViewHolder> {

    /**
     * Compared by id with this row's entry in every bindView, so it must be non-null by then.
     */
    private final CustomershipData loggedInCustomerShipData;
    private CustomershipData customershipData;
    private final OnEmployeeListItemSelected onEmployeeOptionSelected;

    public EmployeeListItem(CustomershipData cs, CustomershipData loggedInCs, OnEmployeeListItemSelected onEmployeeOptionSelected) {
        this.customershipData = cs;
        this.onEmployeeOptionSelected = onEmployeeOptionSelected;
        loggedInCustomerShipData = loggedInCs;
    }

    /**
     * Keeps the input order, and an empty input gives an empty list; every item shares the same
     * logged-in entry and listener instance.
     */
    public static List<EmployeeListItem> createItems(List<CustomershipData> customershipEntries, CustomershipData loggedInCs, OnEmployeeListItemSelected onEmployeeOptionSelected) {
        List<EmployeeListItem> employeeListItems = new ArrayList<>();
        for (CustomershipData cs : customershipEntries) {
            employeeListItems.add(new EmployeeListItem(cs, loggedInCs, onEmployeeOptionSelected));
        }
        return employeeListItems;
    }

    public CustomershipData getCustomershipData() {
        return customershipData;
    }

    /**
     * The new entry is shown only at the next bindView; nothing here asks the adapter to redraw
     * the row.
     */
    public void setCustomershipData(CustomershipData customershipData) {
        this.customershipData = customershipData;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        Context context = holder.itemView.getContext();
        UserData customer = customershipData.getCustomer();
        // The placeholder profile image is shown in the view until Glide delivers the customer's
        // image.
        GlideApp.with(context)
                .load(customer.getImage())
                .placeholder(R.drawable.placeholder_profile)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.imageEmployee);
        // Holders are recycled across rows, so the entry must be reassigned on each bind, or a
        // click would report whichever entry the holder showed before.
        holder.customership = customershipData;

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the phone
        // number.
        if (TextUtils.isEmpty(customer.getName()))
            holder.txtEmployeeName.setText(customer.getPhone());
        else
            holder.txtEmployeeName.setText(customer.getName());

        if (customershipData.isPending()) {
            holder.txtEmployeeName.setTextColor(ResourcesUtils.getColorResource(context, R.color.colorGray4));
            holder.txtEmployeeRole.setTextColor(ResourcesUtils.getColorResource(context, R.color.colorGray4));
            holder.txtEmployeeRole.setText(ResourcesUtils.getStringResource(context, R.string.activity_employee_list_label_already_invited));
            // Delete is shown for pending invitations here, but the self check below can hide it
            // again, so the two blocks must stay in this order.
            holder.imageDelete.setVisibility(View.VISIBLE);

        } else {
            holder.txtEmployeeName.setTextColor(ResourcesUtils.getColorResource(context, R.color.colorGray1));
            holder.txtEmployeeRole.setTextColor(ResourcesUtils.getColorResource(context, R.color.colorGray3));
            holder.txtEmployeeRole.setText(customershipData.getRole());
            holder.imageDelete.setVisibility(View.GONE);
        }

        // The logged-in user cannot change or remove their own membership
        if (customershipData.getId().equals(loggedInCustomerShipData.getId())) {
            holder.imageSwitchRole.setVisibility(View.GONE);
            holder.imageDelete.setVisibility(View.GONE);
        } else if (loggedInCustomerShipData.isOwner())
            holder.imageSwitchRole.setVisibility(View.VISIBLE);
        else
            holder.imageSwitchRole.setVisibility(View.GONE);


        // Reassigned on each bind for the same recycling reason as the entry above.
        holder.onEmployeeOptionSelected = onEmployeeOptionSelected;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_employee_list;
    }

    @Override
    public int getType() {
        // Separates this row kind from other item types that share one adapter.
        return R.id.fastadapter_employee_list_item;
    }

    /**
     * The position comes from getAdapterPosition at click time and can be RecyclerView.NO_POSITION
     * (-1) while the row is being removed or awaiting layout.
     */
    public interface OnEmployeeListItemSelected {
        void onDeleteSelected(CustomershipData customershipData, int position);

        void onSwitchRoleSelected(CustomershipData customershipData, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageEmployee;

        TextView txtEmployeeName;

        TextView txtEmployeeRole;

        ImageView imageSwitchRole;

        ImageView imageDelete;

        /**
         * Both set by EmployeeListItem.bindView and read by the two click methods.
         */
        CustomershipData customership;
        OnEmployeeListItemSelected onEmployeeOptionSelected;

        ViewHolder(View view) {
            super(view);
            // Fills the view fields and click listeners through
            // EmployeeListItem$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        public void onDeleteClick() {
            // The position is read when clicked rather than when bound, so it reflects any moves
            // since the last bind.
            onEmployeeOptionSelected.onDeleteSelected(customership, getAdapterPosition());
        }

        public void onImageSwitchRole() {
            onEmployeeOptionSelected.onSwitchRoleSelected(customership, getAdapterPosition());
        }
    }

}
