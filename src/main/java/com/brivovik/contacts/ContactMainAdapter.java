/*
 * Binds a list of contacts to list rows showing a name and an avatar. The adapter keeps its own
 * contacts reference instead of using the ArrayAdapter storage, so getCount and getView both read
 * that list. setList only swaps the reference, leaving the caller to call notifyDataSetChanged.
 */
package com.brivovik.contacts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivovik.contacts.model.ContactObject;

import java.util.ArrayList;

public class ContactMainAdapter extends ArrayAdapter {

    public ArrayList<ContactObject> contacts;
    public LayoutInflater inflater;
    public int itemLayoutId;

    public ContactMainAdapter(Context context, ArrayList<ContactObject> objects) {
        // Resource 0 and no items, so the superclass storage stays empty and is never used to
        // build rows.
        super(context, 0);
        this.contacts = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemLayoutId = R.layout.list_contact_item;

    }

    @Override
    public int getCount() {
        // A null list, as before the first load, shows zero rows.
        if (contacts != null) return contacts.size();
        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A recycled view is reused only when it is a RelativeLayout carrying a holder tag;
        // anything else is inflated fresh and tagged.
        if (view == null || view.getTag() == null || (view instanceof RelativeLayout == false)) {
            view = inflater.inflate(itemLayoutId, parent, false);
            holder = new ViewHolder();
            holder.avatarImage= view.findViewById(R.id.avatarImage);
            holder.nameText = view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContactObject object = contacts.get(position);
        holder.nameText.setText(object.getName());

        // A null or empty photo URI gets the default avatar; otherwise the URI is loaded, and the
        // default is applied if no drawable results.
        if (object.getPhotoUri() == null || object.getPhotoUri().equals("")) {
            holder.avatarImage.setImageResource(R.drawable.avatar_large);
        } else {
            holder.avatarImage.setImageURI(Uri.parse(contacts.get(position).getPhotoUri()));
            // fall back to the default avatar when the photo URI no longer resolves
            Drawable drawable = holder.avatarImage.getDrawable();
            if (drawable == null) {
                holder.avatarImage.setImageResource(R.drawable.avatar_large);
            }
        }
        return view;
    }

    public void setList(ArrayList<ContactObject> objects) {
        this.contacts = objects;
    }

    public class ViewHolder {
        public TextView nameText;
        public ImageView avatarImage;
    }

}
