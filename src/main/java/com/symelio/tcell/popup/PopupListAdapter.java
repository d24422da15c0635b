/*
 * Fills the contact pop-up list with one row per PhoneNumber, showing the contact's name and the
 * number from getActualNumber. The row count comes from the list passed in. Each inflated row
 * stores a ContactViewHolder in its tag, so its two text views are looked up only once and reused
 * when the ListView recycles the row.
 */
package com.symelio.tcell.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;

import java.util.ArrayList;

public class PopupListAdapter extends ArrayAdapter implements AppVariable {

    // LocalNumber List
    private ArrayList<PhoneNumber> contactList;
    private Activity context;

    /**
     * The superclass gets resource 0 and no items; the list kept here is what getCount and getView
     * use.
     */
    public PopupListAdapter(Activity context, ArrayList<PhoneNumber> contactList) {
        super(context,0);
        this.context=context;
        this.contactList=contactList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (contactList !=null){
            return contactList.size();
        }
        return 0;
    }

    @Override
    public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        /* check for view recycle */
        ContactViewHolder holder;

        // Every row view comes from this method and gets its holder tag when inflated, so a
        // recycled convertView always carries a ContactViewHolder.
        if(convertView==null){
            // If it's not recycled, initialize some attributes
            convertView= LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false);
            holder= new ContactViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ContactViewHolder) convertView.getTag();
        }

        PhoneNumber phoneNumber = contactList.get(position);

        // getContactObject must return a ContactObject or this cast throws; the row shows
        // getActualNumber, while PopupContact reports getE164 for the same entry.
        final ContactObject contactViewModel= (ContactObject) phoneNumber.getContactObject();
        holder.getNameView().setText(contactViewModel.getName());
        holder.getNumberView().setText(phoneNumber.getActualNumber());
        return convertView;
    }


    /**
     * Caches the name and number text views of one row so that recycling skips findViewById.
     */
    public class ContactViewHolder {

        public TextView getNameView() {
            return nameView;
        }

        private TextView nameView;

        public TextView getNumberView() {
            return numberView;
        }

        private TextView numberView;

        public ContactViewHolder(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.name);
            numberView = (TextView) itemView.findViewById(R.id.number);
        }
    }
}
