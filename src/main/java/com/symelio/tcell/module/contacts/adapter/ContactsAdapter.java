/*
 * Shows a mixed list of contacts and letter separators in a RecyclerView, and supplies fast-scroll
 * sections built from a separate list of names. The items list holds ContactObject rows and String
 * separator rows: getItemViewType tags them 1 and 2, onCreateViewHolder picks the layout and
 * holder from that tag, and onBindViewHolder fills the row. filterList swaps the items list, and a
 * contact row's click reads the current items list to open ContactDetailActivity. getSections must
 * run before getPositionForSection, because it builds the position list that the latter reads.
 */
package com.symelio.tcell.module.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelio.tcell.R;
import com.symelio.tcell.module.contacts.ContactDetailActivity;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.network.helper.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SectionIndexer {



    /**
     * Mixed rows: a ContactObject is a contact and a String is a separator heading; any other
     * element type gets view type 0.
     */
    private ArrayList<Object> items;
    private Context context;
    /**
     * Only getSections reads this list, and the positions it records are indexes into this list,
     * not into items.
     */
    private ArrayList<String> contactNames;
    /**
     * Null until getSections runs; afterwards entry k is the index in contactNames of the first
     * name whose upper-cased first letter is section k.
     */
    private ArrayList<Integer> sectionPositions;

    public ContactsAdapter(ArrayList<Object> items, Context context,
                                ArrayList<String> contactNames) {
        this.items = items;
        this.contactNames = contactNames;
        this.context = context;
    }

    /**
     * Keeps the passed list itself rather than a copy, so row clicks and later binds resolve
     * against this new list.
     */
    public void filterList(ArrayList<Object> filterdNames) {
        this.items = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // With items empty no lookup is made and 0 is returned.
        if (getItemCount() > 0) {
            Object obj = items.get(position);
            if (obj instanceof ContactObject) {
                return 1;
            } else if (obj instanceof String) {
                return 2;
            }
        }

        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Type 1 gets a contact row and type 2 a separator row; type 0 reaches the final return
        // and yields null.
        switch (type) {
            case 1:
                View contactPerson = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.contact_item, viewGroup, false);
                return new ConatctViewHolder(contactPerson);
            case 2:
                View newColumn = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.contact_seperator, viewGroup, false);
                return new SeparatorViewHolder(newColumn);
            default:
                break;
        }

        return null;

    }

    /**
     * Reads the list built by getSections, so getSections must have run first; section is an index
     * into the array that getSections returned.
     */
    public int getPositionForSection(int section) {
        return sectionPositions.get(section);
    }

    /**
     * Every position reports section 0.
     */
    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * Walks contactNames in order and keeps the first index of each new upper-cased first letter.
     * For example, anna, Alex, bob give sections A, B with positions 0, 2, since Alex repeats A.
     * Each name needs at least one character for charAt(0). With contactNames null it returns
     * null, and sectionPositions is left as a new empty list.
     */
    public Object[] getSections() {
        List<String> sections = new ArrayList<>(26);
        sectionPositions = new ArrayList<>(26);
        if (contactNames != null) {
            for (int i = 0, size = contactNames.size(); i < size; i++) {
                String section = String.valueOf(contactNames.get(i).charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    sectionPositions.add(i);
                }
            }
            return sections.toArray(new String[0]);
        } else {
            return null;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Switches on the holder's own type, which getItemViewType gave for this position, so the
        // casts below match the item at that position.
        switch (viewHolder.getItemViewType()) {
            case 1:
                ConatctViewHolder contactViewHolder = (ConatctViewHolder) viewHolder;
                ContactObject aObject = (ContactObject) items.get(position);
                contactViewHolder.setPhoto(aObject.getPhotoUri());
                contactViewHolder.setName(aObject.getName());
                Logger.data(aObject.getName() + " :: isRegistered :: " + aObject.isRegistered());
                // Registered contacts get the primary colour and others black; both branches set a
                // colour because holders are reused and would otherwise keep the previous row's
                // colour.
                if (aObject.isRegistered()) {
                    contactViewHolder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    contactViewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
                }
                break;
            case 2:
                SeparatorViewHolder separatorViewHolder = (SeparatorViewHolder) viewHolder;
                String separator = (String) items.get(position);
                separatorViewHolder.setSeparatorText(separator);
                break;
        }
    }

    @Override
    public long getItemId(int i) {
        // The adapter position itself serves as the item id.
        return i;
    }

    /**
     * Holds one contact row; the click listener is attached once here and looks up the row's
     * position only when tapped, so it follows the holder when it is reused for another contact.
     */
    class ConatctViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView photo;
        private TextView name;

        private ConatctViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.profileimg);
            name = itemView.findViewById(R.id.name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only contact rows carry this listener, so the item is cast to ContactObject;
                    // its contact id and phone-book id go to the detail screen as extras.
                    ContactObject contactObject = (ContactObject) items.get(getPosition());
                    Intent intent = new Intent(context, ContactDetailActivity.class);
                    intent.putExtra("contactId", contactObject.getContactId());
                    intent.putExtra("contactIdInPhoneBook", contactObject.getContactIdInPhoneBook());
                    context.startActivity(intent);
                }
            });

        }

        /**
         * A null photo string shows the light grey colour resource instead, which also replaces
         * the image left from the holder's previous row.
         */
        private void setPhoto(String photoId) {
            if (photoId != null) {
                photo.setImageURI(Uri.parse(photoId));
            } else {
                photo.setImageResource(R.color.lightgrey);
            }
        }

        private void setName(String name) {
            this.name.setText(name);
        }
    }

    /**
     * Holds a separator row, whose text is the String item itself.
     */
    class SeparatorViewHolder extends RecyclerView.ViewHolder {
        private TextView separatorText;

        SeparatorViewHolder(@NonNull View itemView) {
            super(itemView);
            separatorText = itemView.findViewById(R.id.seperatorText);
        }

        public void setSeparatorText(String text) {
            separatorText.setText(text);
        }
    }
}
