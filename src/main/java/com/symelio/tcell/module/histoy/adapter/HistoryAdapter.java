/*
 * Supplies the rows of the call history list. For each recent call it shows the contact's name and
 * photo (or the bare number when no contact is linked), the call type and a recent date or time.
 * The editable flag, set through setEditable, decides both the icon on each row's button and what
 * a tap does: open DetailHistoryActivity for that number and call type, or remove the call through
 * ContactsManager. Rows come only from the calls field, which filterList replaces before asking
 * the view to redraw.
 */
package com.symelio.tcell.module.histoy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.module.histoy.DetailHistoryActivity;
import com.symelio.tcell.sip.SipHandler;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.contacts.model.RecentCalls;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HistoryAdapter extends ArrayAdapter {
    public ArrayList<RecentCalls> calls;
    public Activity activity;
    /**
     * Read by getView when a row is bound and again by the click listener at tap time. setEditable
     * does not redraw anything, so button icons change only once rows are rebound.
     */
    public boolean editable = false;

    public HistoryAdapter(Activity activity, ArrayList<RecentCalls> calls) {
        super(activity, 0);
        this.calls = calls;
        this.activity = activity;
    }

    public void filterList(ArrayList<RecentCalls> filteredList) {
        calls = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (calls != null) {return calls.size();}

        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        HistoryViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_history_item, parent, false);
            holder = new HistoryViewHolder(view);

            view.setTag(holder);
        }
        else {
            holder = (HistoryViewHolder) view.getTag();
        }

        RecentCalls calls = this.calls.get(position);
        PhoneNumber number = calls.getPhoneNumber();

        // The phone number may have no linked contact; the contact's name and photo are used only
        // when one is present.
        ContactObject contactObject = (ContactObject) number.getContactObject();
        if (contactObject != null) {
            holder.nameText.setText(contactObject.getName());
            if (contactObject.getPhotoUri() != null) {
                holder.profileImage.setImageURI(Uri.parse(contactObject.getPhotoUri()));
            }
            else {
                // Every branch sets an image, so a recycled row never keeps the previous row's
                // photo.
                holder.profileImage.setImageResource(R.color.lightgrey);
            }
        }
        else {
            holder.profileImage.setImageResource(R.color.lightgrey);
            // Without a contact, this one fixed E.164 value is labelled with the customer care
            // string; every other number is shown as its actual number.
            if (number.getE164().equals("992000000000")) {
                holder.nameText.setText(R.string.customer_care);
            }
            else {
                holder.nameText.setText(number.getActualNumber());
            }
        }

        holder.callTypeText.setText(SipHandler.getSipHandler().getCallTypeMessage(calls.getCallType()));

        String time = AppHelper.getHelper().getRecentDateOrTime(calls.getTimestamp());
        holder.timeText.setText(time);

        holder.callTypeIcon.setImageResource(SipHandler.getSipHandler().getCallType(calls.getCallType()));

        if (editable) {
            holder.infoButton.setImageResource(R.drawable.btn_delete);
        }
        else {
            holder.infoButton.setImageResource(R.drawable.btn_info);
        }

        // A new listener is set on each bind because views are reused. It captures this row's call
        // and number, so a recycled view never acts on an earlier row. It also reads editable when
        // tapped, not when bound.
        holder.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable) {
                    // Only the manager is told; this method neither edits calls nor calls
                    // notifyDataSetChanged.
                    ContactsManager.getManager().removeRecentCall(calls);
                }
                else {
                    Intent intent = new Intent(activity, DetailHistoryActivity.class);
                    // DetailHistoryActivity receives the E.164 number under "number" and the call
                    // type under "type".
                    intent.putExtra("number", number.getE164());
                    intent.putExtra("type", calls.getCallType());
                    activity.startActivity(intent);
                }
            }
        });

        return view;
    }

    public void setEditable(boolean enabled) {
        editable = enabled;
    }

    public class HistoryViewHolder {
        public CircleImageView profileImage;
        public TextView nameText;
        public TextView callTypeText;
        public TextView timeText;
        public ImageView callTypeIcon;
        public ImageView infoButton;

        public HistoryViewHolder(@NonNull View itemView) {
            profileImage = itemView.findViewById(R.id.profileimg);
            nameText = itemView.findViewById(R.id.name);
            callTypeText = itemView.findViewById(R.id.lblCallType);
            timeText = itemView.findViewById(R.id.time);
            callTypeIcon = itemView.findViewById(R.id.callType);
            infoButton = itemView.findViewById(R.id.infoBut);
        }
    }
}
